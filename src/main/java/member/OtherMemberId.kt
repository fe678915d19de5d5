/*
 * The member on the other side of an open chat screen.
 */
package member

import com.daltavia.ui.message.detail.BaseMessageUI

val BaseMessageUI.otherMemberId: String?
    get() = (this as? com.daltavia.ui.message.MessageUI)?.otherMemberId ?: mViewModel.getTargetId()
