/*
 * Whether a 1v1 love-call live is running or has been stopped (the settlement page shows the stop
 * information once it is Stopped).
 */
package melveren

enum class MelveRenLiveStatus {
    Living,
    Stopped
}
