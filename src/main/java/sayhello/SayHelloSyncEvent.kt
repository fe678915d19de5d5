/*
 * Event (EventBus): a web page greeted a moment's member; the native lists show the greeting too.
 */
package sayhello

class SayHelloSyncEvent(
    val momentId: String?,
    val memberId: String?,
    val avatarUrl: String? = null,
    val sex: Int = 0,
    val sayHelloTime: Long = 0L
)
