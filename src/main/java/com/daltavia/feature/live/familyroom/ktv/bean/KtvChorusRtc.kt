/*
 * What joining a chorus returns: the chorus channel and the token to join it with.
 */
package com.daltavia.feature.live.familyroom.ktv.bean

import java.io.Serializable

data class KtvChorusRtc(val channel_id: String? = null, val token: String? = null, val uid: String? = null) : Serializable
