/*
 * Result of the one-key login pre-fetch of the phone number: the SDK code (0 or 7000 on success),
 * its message and the masked number shown on the guide screen.
 */
package com.daltavia.ui.login.bean

import java.io.Serializable

data class PhoneInfoData(
    val code: Int = -1,
    val msg: String? = null,
    val securityPhone: String? = null,
    // Carrier of the SIM: "CM", "CU" or "CT".
    val operator: String? = null,
) : Serializable
