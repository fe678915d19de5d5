/*
 * Family-room red packet settings of the live v3 config: the switch and the pop dialog's daily
 * limit and delay (seconds).
 */
package com.obrovan.core.liveroom.config

class RalveZoConfig {
    var isEnable: Boolean = false
    var dialog: Dialog? = null

    class Dialog {
        var every_day_show_count: Int = 0
        var delay_show_time: Int = 0
    }
}
