/*
 * The message tab's guide-tip settings as synced: on success the names of the intimacy sort
 * options (ConversationViewModel.syncActiveStatus).
 */
package app.chat.message

typealias GuideTipSettings = SyncResult<List<String>?>
