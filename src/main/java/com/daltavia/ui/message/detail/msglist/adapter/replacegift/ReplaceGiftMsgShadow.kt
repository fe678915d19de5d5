/*
 * The chat's message-list piece for replace-gift messages ("ReplaceGiftProps"), bundled by
 * AdapterEventShadow beside the gift and intimacy pieces. The first commit gives it no handling of
 * its own (the message list already drops the replace-type messages the member sent), so it only
 * follows the screen's lifecycle.
 */
package com.daltavia.ui.message.detail.msglist.adapter.replacegift

import com.daltavia.ui.message.detail.BaseMessageUI
import com.daltavia.ui.message.detail.BaseShadow

class ReplaceGiftMsgShadow(host: BaseMessageUI) : BaseShadow<BaseMessageUI>(host)
