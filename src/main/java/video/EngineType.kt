/*
 * The RTC vendor behind the app's engine layer.
 */
package video

enum class EngineType {
    AGORA,
    TRTC,
}
