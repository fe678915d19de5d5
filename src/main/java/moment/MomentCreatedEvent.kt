/*
 * EventBus event: the member published a moment (its id when known).
 */
package moment

class MomentCreatedEvent(val momentId: String? = null) {
    override fun toString(): String = "MomentCreatedEvent(momentId=$momentId)"
}
