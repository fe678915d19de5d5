/*
 * Switches of the MelveRen video features. The friction video (one-to-one video with friction
 * matching) is off until the program turns it on; while it is on, the conversation list leaves
 * out the "loving_1v1" conversations.
 */
package app.relation2

object MelveRenManager {
    @Volatile
    private var frictionVideoEnabled = false

    @JvmStatic
    fun isFrictionVideoEnabled(): Boolean = frictionVideoEnabled

    @JvmStatic
    fun setFrictionVideoEnabled(enabled: Boolean) {
        frictionVideoEnabled = enabled
    }
}
