/*
 * Holds a member's display fields and answers questions about the member's sex and birthday.
 */
package com.daltavia.ui.message.bean

import com.obrovan.core.liveroom.ui.chat.bean.NamePlate
import com.daltavia.utils.LogUtils2
import java.util.Date
import datetime.DateUtils

data class MemberUiBean(
    val id: String?,
    val nickname: String?,
    val vip: Boolean = false,
    val online: Int?,
    val noble_name: String?,
    val is_friend: Boolean?,
    val nameplate: NamePlate?,
    val is_happy_take: Int?,
    val birthday: Date?,
    val sex: Int?,
    val age: Int?,
    val city: String?,
    var mLocation: String?
) {

    /**
     * sex 1 means female and 0 means male. A null sex becomes -1, so both checks return false.
     */
    fun isFemale(): Boolean = (sex?:-1) == 1

    fun isMale(): Boolean = (sex?:-1) == 0

    fun isTodayBirthday(): Boolean {
        val memberBirthday = DateUtils.format(birthday, "MM-dd")
        val today = DateUtils.format(Date(), "MM-dd")
        LogUtils2.log("SingleGroupListAdapter", "isTodayBirthday :: memberBirthday = $memberBirthday, today = $today")
        // Only month and day are compared, so a birthday of 1990-05-04 matches on any 05-04. If
        // either formatted value is null, the result is false.
        return today?.let { memberBirthday?.let { mmbd -> return today == mmbd } } ?: false
    }
}
