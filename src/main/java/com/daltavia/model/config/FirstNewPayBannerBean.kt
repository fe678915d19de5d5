/*
 * Carries first-payment promotion settings as a BaseBean. It has five nullable strings for banner
 * and icon resources. It also has eight integer settings, for the live room, gift dialog and chat,
 * that all default to 0 until assigned.
 */
package com.daltavia.model.config

import base.BaseBean

class FirstNewPayBannerBean : BaseBean() {
    var first_pay_air: String? = null
    var first_pay_icon: String? = null
    var pay_banner: String? = null
    var screen_pay_banner: String? = null
    var banner_url: String? = null
    var live_room_pop_first_pay_page = 0

    var open_first_pay_count_live = 0

    var open_gift_dialog_count = 0

    var open_first_pay_count_chat = 0

    var open_chat_sku_count_chat = 0

    var open_conversation_count = 0

    var open_send_conversation_count = 0

    var open_gift_count = 0
}
