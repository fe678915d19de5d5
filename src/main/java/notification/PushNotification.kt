/*
 * A notification shown by a push vendor's SDK: who sent it, its texts, link and the intent URI it
 * opens when tapped.
 */
package notification

data class PushNotification(
    val identity: MessageIdentity,
    val title: String,
    val content: String,
    val url: String,
    val intentUri: String
)
