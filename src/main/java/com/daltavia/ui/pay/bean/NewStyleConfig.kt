/*
 * Look of the styled first-pay dialogs: background and button images, rolling prompt lines, the
 * success-cases page, and two switches (1 = on) for the agreement line and the question mark.
 */
package com.daltavia.ui.pay.bean

import base.BaseModel

data class NewStyleConfig(
    val background_image: String? = null,
    val rolling_prompt: List<String>? = null,
    val success_cases_url: String? = null,
    val btn_image: String? = null,
    val agree_privacy_switch: Int? = null,
    val question_mark_switch: Int? = null,
) : BaseModel()
