/*
 * A closed set of channel states; only StoppedState is a singleton, and only TextState holds text
 * that can change after creation.
 */
package config

sealed class ChannelState {
    class IdleState : ChannelState()
    class ErrorState(val msg: String) : ChannelState()
    class WarningState(val msg: String) : ChannelState()
    class DelayedState(val id: String, val delay: Long) : ChannelState()
    object StoppedState : ChannelState()
    /** A channel join has started with this config. */
    class JoinState(val config: JoinConfig) : ChannelState()

    class TextState : ChannelState() {
        var text: String? = null
    }
}
