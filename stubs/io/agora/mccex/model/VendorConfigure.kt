/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the music vendor's account settings handed to initialize.
 */
package io.agora.mccex.model

open class VendorConfigure(
    val appId: String,
    val appKey: String,
    val token: String,
    val userId: String,
    val deviceId: String,
    val chargeMode: io.agora.mccex.constants.ChargeMode,
    val urlTokenExpireTime: Long
)
