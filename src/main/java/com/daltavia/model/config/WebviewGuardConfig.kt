/*
 * Carries the list of allow rules for webview guarding.
 */
package com.daltavia.model.config

import base.BaseModel

class WebviewGuardConfig : BaseModel() {
    @JvmField
    var allow_rules: List<String>? = null
}
