/*
 * EventBus event that makes BlockViewModel show the receive-ticket dialog.
 */
package app.message.block

import base.BaseHost

internal class ReceiveTickerEvent : BaseHost()
