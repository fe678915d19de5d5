/*
 * Pairs each language code with its localized loading-message text.
 */
package com.telnolio.playlink.ui.fragment.utils

import annotations.Inject

@Inject
enum class LanguageConverter(val language: String, val converter: String) {
    EN("en", "Loading..."),
    ZH("zh", "加载中...")
}
