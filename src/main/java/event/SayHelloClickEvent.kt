/*
 * Event (EventBus): a say-hello button was tapped in group B of the square say-hello experiment; the
 * host answers with a SayHelloApiEvent carrying the same moment, position and time.
 */
package event

class SayHelloClickEvent(
    val momentId: String?,
    val memberId: String?,
    val conversationId: String?,
    val position: Int,
    val avatarUrl: String?,
    val sex: Int,
    val sayHelloTime: Long
)
