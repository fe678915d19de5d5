/*
 * What a 1v1 love-call room's stage shows, as its view model's UI state carries it: nothing yet,
 * loading, an open or private audio or video call, or Refresh when the stage (seats, roses, income,
 * reward text) is to be drawn again.
 */
package melveren

enum class MelveRenStatus {
    NONE,
    LOADING,
    PUBLIC_AUDIO,
    PUBLIC_VIDEO,
    PRIVATE_AUDIO,
    PRIVATE_VIDEO,
    Refresh
}
