/*
 * Drawable resources of the chat and live message pieces, under the names their callers use.
 */
package app.resources

import me.daltavia.R

object ChatDrawableRes {
    /** Badge of the single-team peach medal, lit and greyed out. */
    val peachColor = R.drawable.chat_medal_peach_color
    val peachGray = R.drawable.chat_medal_peach_gray
    /** Background of the rank medal. */
    val rankBg = R.drawable.chat_medal_rank_bg
    /** Mic icons of a stage seat by sex (male for sex 0), open and muted. */
    val maleRes = R.drawable.stage_mic_male
    val maleMuteRes = R.drawable.stage_mic_male_mute
    val femaleRes = R.drawable.stage_mic_female
    val femaleMuteRes = R.drawable.stage_mic_female_mute
    /** The same mic icons as a stage seat list names them, for the own seat and the others. */
    val MALE_SELF_ICON = maleRes
    val MALE_SELF_MUTE_ICON = maleMuteRes
    val MALE_OTHER_ICON = maleRes
    val MALE_OTHER_MUTE_ICON = maleMuteRes
    val FEMALE_SELF_ICON = femaleRes
    val FEMALE_SELF_MUTE_ICON = femaleMuteRes
    val FEMALE_OTHER_ICON = femaleRes
    val FEMALE_OTHER_MUTE_ICON = femaleMuteRes
    /** Background of the own seat's mic area. */
    val SELF_MIC_BACKGROUND = R.drawable.stage_self_mic_bg
    /** Icon of an empty audio mic slot: meeting rooms' and the other rooms'. */
    val emptyMeetingSeat = R.drawable.stage_empty_meeting_seat
    val emptySeat = R.drawable.stage_empty_seat
    /** Chat badges of the consume grades 1 to 5. */
    val consume_grade_1 = R.drawable.chat_consume_grade_1
    val consume_grade_2 = R.drawable.chat_consume_grade_2
    val consume_grade_3 = R.drawable.chat_consume_grade_3
    val consume_grade_4 = R.drawable.chat_consume_grade_4
    val consume_grade_5 = R.drawable.chat_consume_grade_5

    // Buttons and bubble of the room's system chat lines (MappedMsgCollector)
    val bg_upgrade_btn = R.drawable.chat_bg_upgrade_btn
    val bg_renew_btn = R.drawable.chat_bg_renew_btn
    val bg_view_btn = R.drawable.chat_bg_view_btn
    val bg_gold_btn = R.drawable.chat_bg_gold_btn
    val bg_agree_btn = R.drawable.chat_bg_agree_btn
    val bg_cp_friend_msg = R.drawable.chat_bg_cp_friend_msg
    val ic_cp_friend_left_top = R.drawable.chat_ic_cp_friend_left_top
    val ic_cp_friend_right_bottom = R.drawable.chat_ic_cp_friend_right_bottom

    // The chat list's rows: default bubble, picture bubble, bottom button and gift icon placeholder
    val BOX_CHAT_MESSAGE = R.drawable.chat_box_message
    val lib_im_bg_chat_audio_bubble = R.drawable.chat_bg_audio_bubble
    val BTN_OPEN_MESSAGE_VIP = R.drawable.chat_btn_open_vip
    val default_gift_icon = R.drawable.chat_default_gift_icon
}
