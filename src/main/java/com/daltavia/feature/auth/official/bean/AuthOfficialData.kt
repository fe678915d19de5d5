/*
 * Server answer of GET v3/auths/official: the certification state for a scene and the page that
 * performs it.
 */
package com.daltavia.feature.auth.official.bean

import java.io.Serializable

data class AuthOfficialData(
    val scene: String? = null,
    val status: String? = null,
    val url: String? = null
) : Serializable
