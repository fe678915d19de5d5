/*
 * The place the gift backpack is opened from (matchmaker, room, chat room, live): the gift panel
 * that shows the backpack sets it, and the package-gift list request (GiftListCache) sends it.
 */
package com.daltavia.ui.gift.widget

object GiftBackPackManager {

    class BackPackBean(
        val cupid_id: String? = null,
        val room_id: String? = null,
        val chat_room_id: String? = null,
        val live_id: String? = null
    )

    @Volatile
    private var backPackBean: BackPackBean? = null

    @JvmStatic
    fun getBackPackBean(): BackPackBean? = backPackBean

    @JvmStatic
    fun setBackPackBean(bean: BackPackBean?) {
        backPackBean = bean
    }
}
