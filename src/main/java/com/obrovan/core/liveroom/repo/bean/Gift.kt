/*
 * A gift of the live room's gift list, as the return-gift popup (gift4.GiftReturnBean) lists them
 * and the room chat's gift rows show it: its name, icon, price (roses) and kind (4 blind box,
 * 5 lucky bag, 6 crystal).
 */
package com.obrovan.core.liveroom.repo.bean

class Gift {
    var id: Int = 0
    var name: String? = null
    var icon_url: String? = null
    var price: Int = 0
    var gift_type: Int = 0
}
