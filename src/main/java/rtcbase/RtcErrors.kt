/*
 * Texts for the RTC engine's error codes, as a room shows them when it leaves the channel.
 */
package rtcbase

object RtcErrors {
    @JvmStatic
    fun getErrorMsg(code: Int): String = when (code) {
        2 -> "参数错误"
        3 -> "RTC 引擎未就绪"
        17 -> "加入频道被拒绝"
        101, 102 -> "无效的 App ID 或频道名"
        109, 110 -> "Token 无效或已过期"
        123 -> "当前用户被服务器禁止"
        1003 -> "摄像头启动失败"
        else -> "RTC 错误（$code）"
    }
}
