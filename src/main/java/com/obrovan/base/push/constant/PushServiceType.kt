/*
 * Lists the supported push channels, each with a string key and an integer code; only VIVO
 * overrides toString, and GETUI is the default.
 */
package com.obrovan.base.push.constant

enum class PushServiceType(val value: String, val v2: Int) {
    GETUI("getui", 2),

    VIVO("vivo", 6) {
        override fun toString(): String {
            return "ViPush"
        }
    },

    HUAWEI("hw", 3),

    HONOR("honor", 7, ),

    XIAOMI("xiaomi", 4),

    OPPO("oppo", 5),

    FCM("fcm", 9),

    JIGUANG("jiguang", 8)
    ;

    companion object {
        @JvmField
        val defaultType = GETUI
    }
}
