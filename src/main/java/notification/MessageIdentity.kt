/*
 * Identifies one vendor push: its message id and the campaign (task) it belongs to.
 */
package notification

data class MessageIdentity(val messageId: String, val taskId: String)
