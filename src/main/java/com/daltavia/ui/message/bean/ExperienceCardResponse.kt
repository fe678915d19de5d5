/*
 * The new member's one-to-one experience card (v3/new_user/experience_1v1_card).
 */
package com.daltavia.ui.message.bean

data class ExperienceCardResponse(
    var duration: String? = null,
    var num: Int = 0,
    var expire_time: String? = null
)
