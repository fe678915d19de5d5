/*
 * The RTC vendor a room's "which" field names; value (also as code) is that field's text.
 */
package rtc.support

enum class VideoVendor(val value: String) {
    AGORA("1"),
    MID_TENCENT("2");

    val code: String get() = value

    companion object {
        @JvmStatic
        fun fromValue(value: String?): VideoVendor = values().firstOrNull { it.value == value } ?: AGORA
    }
}
