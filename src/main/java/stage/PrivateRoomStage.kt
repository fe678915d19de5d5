/*
 * The stage of a private (one-to-one) live room as the viewer sees it: not joined yet, or joined.
 */
package stage

class PrivateRoomStage {
    sealed class StageState {
        /** The viewer has not joined the private stage. */
        object Idle : StageState()

        /** The viewer is on the private stage. */
        open class Joined : StageState()
    }
}
