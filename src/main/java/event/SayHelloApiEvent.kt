/*
 * Event (EventBus): a greeting's answer for a member (the conversation it opened), or, with the
 * moment, position and click time of a SayHelloClickEvent, the go-ahead for that button to greet.
 */
package event

class SayHelloApiEvent(
    val memberId: String? = null,
    val conversationId: String? = null,
    val momentId: String? = null,
    val position: Int = -1,
    val sayHelloTime: Long = -1L
)
