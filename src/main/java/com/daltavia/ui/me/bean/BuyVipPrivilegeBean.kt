/*
 * The VIP-privilege offer (V3Configuration.buy_vip_privilege): it is offered to members who registered
 * at or after the offer was created (create_time); with no create_time it is offered to everyone.
 */
package com.daltavia.ui.me.bean

object BuyVipPrivilegeBean {
    /** Both times are "yyyy-MM-dd HH:mm:ss" strings, so they compare as text. */
    @JvmStatic
    fun isPayVip(createTime: String?, member: CurrentMember?): Boolean {
        if (createTime.isNullOrEmpty()) return true
        val registerAt = member?.register_at ?: return false
        return registerAt >= createTime
    }
}
