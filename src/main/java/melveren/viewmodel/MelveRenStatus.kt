/*
 * Where the love-video call stands: loading, a public or private call in audio or video, or NONE
 * once the call has ended (collectors then drop events).
 */
package melveren.viewmodel

enum class MelveRenStatus {
    NONE,
    LOADING,
    PUBLIC_AUDIO,
    PUBLIC_VIDEO,
    PRIVATE_AUDIO,
    PRIVATE_VIDEO
}
