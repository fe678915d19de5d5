/*
 * Looks up display text for an RTC error code. Two private code tables are merged once, when the
 * object is first initialised, into one public map.
 */
package rtc.support

/**
 * RTC 错误码与文案映射
 */
object ErrorMessages {

    /**
     * General SDK codes 0 to 21. The gaps (8, 16) have no entry, so they yield an empty message.
     */
    private val SDK_ERRORS: Map<Int, String> = mapOf(
        0 to "没有错误",
        1 to "一般性的错误(没有明确归类的错误原因)",
        2 to "API调用了无效的参数",
        3 to "SDK的模块没有准备好",
        4 to "SDK不支持该功能",
        5 to "调用被拒绝",
        6 to "传入的缓冲区大小不足以存放返回的数据",
        7 to "SDK尚未初始化，就调用其API",
        9 to "没有操作权限",
        10 to "API调用超时",
        11 to "请求被取消",
        12 to "调用频率太高",
        13 to "SDK内部绑定到网络socket失败",
        14 to "网络不可用",
        15 to "没有网络缓冲区可用",
        17 to "加入频道被拒绝",
        18 to "离开频道失败",
        19 to "资源已被占用",
        20 to "SDK放弃请求，可能由于请求次数太多",
        21 to "Windows下特定的防火墙设置导致SDK初始化失败然后崩溃"
    )

    /**
     * Engine and device codes from 101 upward. They share no key with the SDK table, so the merge
     * order changes no value.
     */
    private val ENGINE_ERRORS: Map<Int, String> = mapOf(
        101 to "指定的App ID无效",
        102 to "指定的频道名无效",
        109 to "当前使用的 Channel Key过期，不再有效。",
        110 to "指定的 Channel Key无效",
        111 to "网络连接中断",
        112 to "网络连接丢失",
        113 to "用户不在频道内",
        114 to "数据太大",
        115 to "码率受限",
        116 to "数据流/通道过多",
        117 to "数据流发送超时",
        1001 to "加载媒体引擎失败",
        1002 to "启动媒体引擎开始通话失败",
        1003 to "启动摄像头失败",
        1004 to "启动视频渲染模块失败",
        1005 to "音频设备模块出现一般性错误",
        1006 to "使用java资源出现错误",
        1007 to "设置的采样频率出现错误",
        1008 to "初始化播放设备出现错误",
        1009 to "启动播放设备出现错误",
        1010 to "停止播放设备出现错误",
        1011 to "初始化录音设备时出现错误",
        1012 to "启动录音设备出现错误",
        1013 to "停止录音设备出现错误",
        1015 to "运行时播放出现错误。",
        1017 to "运行时录音错误",
        1018 to "录音失败",
        1022 to "初始化loopback设备错误",
        1023 to "启动loopback设备错误",
        1501 to "摄像头没有使用权限",
        1027 to "没有录音权限"
    )

    @JvmField
    val MESSAGES: Map<Int, String> = SDK_ERRORS + ENGINE_ERRORS

    /**
     * Returns the mapped text, or an empty string for an unknown code such as 8 or 1016, so
     * callers never get null.
     */
    @JvmStatic
    fun getErrorMessage(code: Int): String = MESSAGES[code].orEmpty()
}
