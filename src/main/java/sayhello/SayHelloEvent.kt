/*
 * Event (EventBus): a greeting from a moment card; conversationId is filled in once the server
 * has opened the conversation.
 */
package sayhello

class SayHelloEvent(
    val momentId: String?,
    val memberId: String?,
    conversationId: String?,
    val sayHelloTime: Long
) {
    var conversationId: String? = conversationId
        private set

    fun updateConversationId(id: String?) {
        conversationId = id
    }
}
