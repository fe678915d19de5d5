/*
 * Holds server-set rules that decide whether the logged-in member qualifies, and maps a consume
 * grade to its chat badge drawable. valid() can only pass for a member flagged as matchmaker. It
 * then grants on the first role flag set on both sides, then on the last digit of the parsed
 * member id, then on the whole id being in white_list.
 */
package com.obrovan.core.liveroom.ui.chat.bean

import base.AliPayRepository
import app.account.AccountInfoManager
import app.resources.ChatDrawableRes
import arrays.ArrayUtils
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.obrovan.core.common.utils.AppContextHolder
import res.ResourceColorUtil
import common.RoomConfig

class HoldManGuest : AliPayRepository() {
    var is_trump: Boolean? = false
    var is_teach: Boolean? = false
    var is_matchmaker: Boolean? = false
    var member_id_suffix: Array<Int>? = null
    var white_list: Array<Int>? = null


    /**
     * Returns false when there is no member. A role flag grants only when both the member and this
     * object set it, so a null flag never grants.
     */
    fun valid(): Boolean {
        val member = AccountInfoManager.getMember()
        if (member != null && member.is_matchmaker) {
            if (member.is_trump && is_trump == true) {
                return true
            }
            if (member.is_teach && is_teach == true) {
                return true
            }
            if (member.is_matchmaker && is_matchmaker == true) {
                return true
            }

            if (TextUtils.isEmpty(member.id)) {
                return false
            }
            // For id "1234567", memberIdNumber is 1234567 and lastDigit is 7, so a suffix list that
            // contains 7 grants. An empty id already returned false above.
            val memberIdNumber = RoomConfig.parseInt(
                member.id,
                RoomConfig.Options.DEFAULT.get(),
            )
            // the last digit of the member id is matched against the configured suffixes
            if (null != member_id_suffix && member_id_suffix!!.isNotEmpty()) {
                val lastDigit = memberIdNumber % 10
                if (null != member_id_suffix && ArrayUtils.contains(member_id_suffix!!, lastDigit)) {
                    return true
                }
            }

            // The white list is checked against the whole parsed id, not its last digit.
            if (null != white_list && white_list!!.isNotEmpty()) {
                if (ArrayUtils.contains(white_list!!, memberIdNumber)) {
                    return true
                }
            }
        }

        return false
    }

    companion object {

        fun getConsumeGradeDrawable(consumeGrade: Int): Drawable? {
            // Grades outside 1 to 5 return null here, so the else branch below is never reached.
            if (consumeGrade <= 0 || consumeGrade > 5) return null

            val drawableId = when (consumeGrade) {
                1 -> ChatDrawableRes.consume_grade_1
                2 -> ChatDrawableRes.consume_grade_2
                3 -> ChatDrawableRes.consume_grade_3
                4 -> ChatDrawableRes.consume_grade_4
                5 -> ChatDrawableRes.consume_grade_5
                else -> 0
            }

            return ResourceColorUtil.getDrawable(
                AppContextHolder.getContext().resources,
                drawableId,
                null
            )
        }
    }
}
