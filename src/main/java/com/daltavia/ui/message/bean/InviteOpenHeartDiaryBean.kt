/*
 * Carries one heart-diary invite message, with count_down defaulting to 60. Its action string
 * decides which case applies: open, answer_yes, answer_no, apply or feedback.
 */
package com.daltavia.ui.message.bean

import androidx.annotation.Keep

@Keep
data class InviteOpenHeartDiaryBean(
    val scene_id: String?,
    val target_id: String?,
    val action: String?,
    val count_down: Long = 60L,
    val display: HeartDiaryDialogInfoBean?,
) {
    //是否请求打开
    fun isOpen(): Boolean {
        // Each check is an exact, case-sensitive match, so a null action makes every check return
        // false.
        return action == "open"
    }

    //是否打开应约
    fun isAnswerYes(): Boolean {
        return action == "answer_yes"
    }

    //是否打开拒绝
    fun isAnswerNo(): Boolean {
        return action == "answer_no"
    }

    //是否申请
    fun isApply(): Boolean {
        return action == "apply"
    }

    //是否反馈
    fun isFeedback(): Boolean {
        return action == "feedback"
    }
}
