/*
 * One image card of the "me" tab: background and title images, the button's text and colours,
 * the page it opens, the text it is tracked under, and its theme (-1 light, 1 dark, 0 default).
 */
package com.daltavia.ui.me.bean

data class MeImgItemData(
    val backgroundImg: String? = null,
    val titleImg: String? = null,
    val buttonText: String? = null,
    val buttonTextColor: String? = null,
    val buttonBgColor: String? = null,
    val buttonStrokeColor: String? = null,
    val jumpUrl: String? = null,
    val trackContent: String? = null,
    val themeType: Int = 0
) {
    // The names the card adapter (MeImgItemsAdapter) reads the same values under.
    val bgImg: String? get() = backgroundImg
    val btText: String? get() = buttonText
    val btTextColor: String? get() = buttonTextColor
    val btBgColor: String? get() = buttonBgColor
    val btStrokeColor: String? get() = buttonStrokeColor

    // The names the vest drawer's image cards (VestMeImgItemsFragment) read the page and its theme under.
    val h5Url: String? get() = jumpUrl
    val h5Theme: Int get() = themeType
}
