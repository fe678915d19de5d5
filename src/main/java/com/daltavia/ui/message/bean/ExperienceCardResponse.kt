/*
 * The new member's one-to-one experience card (v3/new_user/experience_1v1_card).
 */
package com.daltavia.ui.message.bean

data class ExperienceCardResponse(
    var duration: String? = null,
    var num: Int = 0,
    var expire_time: String? = null,
    /** The answer of experience_1v1_card: the audio and video cards (each in the shape above), */
    var audio_experience_card: ExperienceCardResponse? = null,
    var video_experience_card: ExperienceCardResponse? = null,
    /** how many cards the member holds, whether one is in use, the new-UI flag and the task texts. */
    var card_num: Int? = null,
    var hit_exp: Boolean? = null,
    var is_new_ui: Boolean? = null,
    var video_live_task_desc: String? = null,
    var audio_live_task_desc: String? = null,
)
