/*
 * Switches of the live room's features. useLocalLiveRoom: whether the room chat reads the room from
 * the local store instead of the room service; no setting names this switch, so the room service's
 * room (the one the room page entered) is read.
 */
package feature

object LiveFeatures {
    @JvmStatic
    fun current(): LiveFeatures = this

    fun useLocalLiveRoom(): Boolean = false
}
