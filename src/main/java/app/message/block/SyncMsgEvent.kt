/*
 * EventBus event that makes BlockViewModel re-sync message block status.
 */
package app.message.block

import base.BaseHost

internal class SyncMsgEvent : BaseHost()
