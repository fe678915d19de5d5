/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the settings of the YSD music vendor.
 */
package io.agora.mccex.model

import io.agora.mccex.constants.ChargeMode

class YsdVendorConfigure(
    appId: String,
    appKey: String,
    token: String,
    userId: String,
    deviceId: String,
    chargeMode: ChargeMode,
    urlTokenExpireTime: Long
) : VendorConfigure(appId, appKey, token, userId, deviceId, chargeMode, urlTokenExpireTime)
