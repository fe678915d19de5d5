/*
 * What the certification page reports back, posted to v3/auths/official/result.
 */
package com.daltavia.feature.auth.official.bean

import java.io.Serializable

data class AuthOfficialReult(
    val scene: String? = null,
    val certify_id: String? = null,
    val passed: Boolean = false
) : Serializable
