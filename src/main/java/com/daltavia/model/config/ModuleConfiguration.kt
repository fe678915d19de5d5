/*
 * Per-module switches from the server's module configuration, kept in ConfigHolder.
 */
package com.daltavia.model.config

import base.BaseBean

class ModuleConfiguration : BaseBean() {

    /** Chat tickets: whether the first-purchase banner may show on the ticket exchange. */
    var chat_ticket_config: ChatTicketConfig? = null

    class ChatTicketConfig : BaseBean() {
        var firstBuyEnable: Boolean = false
    }
}
