/*
 * EventBus event that makes BlockViewModel re-sync message block status.
 */
package app.message.block

import event.BaseHost

internal class SyncMsgEvent : BaseHost()
