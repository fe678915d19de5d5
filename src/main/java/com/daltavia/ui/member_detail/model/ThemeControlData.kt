/*
 * The skin (theme) of the member-detail page now shown: its id (0 = no skin), the text and tag
 * colours ("#RRGGBB"), the background image and the two SVGA effects (played once, looped). The
 * page resets it before it loads another member; views read it when they draw.
 */
package com.daltavia.ui.member_detail.model

object ThemeControlData {
    @JvmField
    var theme_id: Int = 0

    @JvmField
    var textColor: String? = null

    @JvmField
    var home_tag_back_color: String? = null

    @JvmField
    var home_back_url: String? = null

    @JvmField
    var home_once_svga_url: String? = null

    @JvmField
    var home_loop_svga_url: String? = null

    @JvmStatic
    fun getTextColor(): String? = textColor

    @JvmStatic
    fun resetThemeControlData() {
        theme_id = 0
        textColor = null
        home_tag_back_color = null
        home_back_url = null
        home_once_svga_url = null
        home_loop_svga_url = null
    }
}
