/*
 * The server's picture-capture settings per room kind (v3 config rtc_collect_picture_config and
 * config rtc_collect_picture_config_new): capture size and bitrate, whether the beauty preview
 * shows, which picture processor may be used from which app version, and to which members
 * (white list, exclude list, last two digits of the member id).
 */
package com.daltavia.ui.live.base.model

class RtcPictureConfig {
    var one_to_one: CollectPictureConfig? = null
    var pk_video: CollectPictureConfig? = null
    var pk_video_hall: CollectPictureConfig? = null
    var three_video: CollectPictureConfig? = null
    var three_video_party: CollectPictureConfig? = null
    var three_video_private: CollectPictureConfig? = null
    var seven_video: CollectPictureConfig? = null
    var seven_video_angel: CollectPictureConfig? = null

    class CollectPictureConfig {
        var width: Int? = null
        var height: Int? = null
        var bitrate: Int? = null
        var preview: Boolean? = null
        var min_version: String? = null
        var bytedance_min_version: String? = null
        var use_white_list = false
        var white_list: List<String>? = null
        var exclude_list: List<String>? = null
        var number_control: NumberControl? = null
    }

    class NumberControl {
        var start_num: Int? = null
        var end_num: Int? = null
    }
}
