/*
 * Presenter of a moment's say-hello button: greets a member (source: 1 from the list, 2 straight into
 * the chat) and tells which group of the square say-hello experiment this user is in.
 */
package contract

interface SayHelloPresenter {
    fun requestSayHello(memberId: String?, source: Int = 1, isToConversation: Boolean = false)

    fun isAbGroup(group: String): Boolean
}
