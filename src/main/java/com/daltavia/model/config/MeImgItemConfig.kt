/*
 * One entry of the configuration's me_img_items_config: an image card of the "me" tab, shown when
 * enabled or when the member is on its white list.
 */
package com.daltavia.model.config

class MeImgItemConfig {
    var isEnable: Boolean = false
    var inWhiteList: Boolean = false
    /** 1 light, 2 dark, other values the default theme. */
    var h5_theme: Int = 0
    var bg_img: String? = null
    var title_img: String? = null
    var button_text: String? = null
    var button_text_color: String? = null
    var button_bg_color: String? = null
    var button_stroke_color: String? = null
    var h5_url: String? = null
    var track_content: String? = null
}
