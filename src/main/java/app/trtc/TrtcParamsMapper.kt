/*
 * Adapts a possibly null TRTC parameter object into RtcParams; a null receiver or field gives 0,
 * empty strings, the anchor role or null.
 */
package app.trtc

import app.rtc2.TRTCParams as RtcParams
import com.tencent.trtc.TRTCCloudDef

/**
 * 将 TRTCCloudDef.TRTCParams 转换为 RtcParams
 */
fun TRTCCloudDef.TRTCParams?.convertParams(): RtcParams {
    return RtcParams(
        this?.sdkAppId ?: 0,
        this?.userId ?: "",
        this?.userSig,
        this?.strRoomId ?: "",
        this?.role ?: TRTCCloudDef.TRTCRoleAnchor,
        this?.streamId ?: "",
        this?.userDefineRecordId,
        this?.privateMapKey,
        this?.businessInfo
    )
}
