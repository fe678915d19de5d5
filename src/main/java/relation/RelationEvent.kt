/*
 * EventBus event with which the chat title bar asks for a relation step with the other member:
 * action "follow" or "super_like".
 */
package relation

class RelationEvent {
    var action: String? = null
}
