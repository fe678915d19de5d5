/*
 * Peach button config: show_peach_button is an int switch, plus icon URLs and a group friend URL.
 */
package com.obrovan.core.liveroom.ui.chat.bean

import base.AliPayRepository

class PeachConfigBean : AliPayRepository() {
    var show_peach_button: Int = 0
    var sige_url: String? = null //图标url
    var cupid_sige_url: String? = null // swag的图标 url
    var cupid_to_other_url: String? = null //swag给别人的url
    var group_friend_url: String? = null
}
