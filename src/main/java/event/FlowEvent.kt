/*
 * Marks the step a member's flow has reached: post records the step as the current action (ActionLog),
 * so a payment that follows it is attributed to that step.
 */
package event

import zj.ActionLog

object FlowEvent {

    enum class EventKey {
        VIDEO_AUDIO_MIC;

        val key: String get() = name.lowercase()
    }

    @JvmStatic
    fun get(): FlowEvent = this

    fun post(key: EventKey) = ActionLog.record(key.key)
}
