/*
 * One speaker's volume (0 to 255) in a volume indication; uid 0 is the local user.
 */
package app.rtc.model

class UserVolume {
    var uid: Int = 0
    var volume: Int = 0
    var vad: Int = 0
}
