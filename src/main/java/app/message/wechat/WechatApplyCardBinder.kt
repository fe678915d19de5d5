/*
 * Fills a MsgButtonCardView for an exchange request. The text depends on who sent it, and the
 * state label depends on the bean's status. When the other side's request still awaits a reply,
 * the card gets pending styles. The attached listener only shows the same toast for either button.
 */
package app.message.wechat

import android.view.View
import com.obrovan.data.message.bean.ExchangeWechat
import com.daltavia.ui.message.view.MsgButtonCardView
import toast.ToastUtil

object WechatApplyCardBinder {

    fun bindApplyCard(view: MsgButtonCardView, bean: ExchangeWechat?, isMe: Boolean) {
        val msgCardContentStyle = MsgButtonCardView.defaultContentStyle()
        var msgCardBottomStyle = MsgButtonCardView.defaultBottomStyle()
        var msgCardLineStyle = MsgButtonCardView.defaultLineStyle()
        val msgCardTextContent = if (isMe) "申请和对方交换微信" else "对方想和你交换微信"
        val msgCardLeftButton = "同意"
        var msgCardState: String? = null
        // Checks run in order: ACCEPT, then REFUSE, then sender. A null bean fails both status
        // checks and falls through to the sender-based branches.
        if (ExchangeWechat.Status.ACCEPT.statusValue() == bean?.status) {
            msgCardState = "已同意"
        } else if (ExchangeWechat.Status.REFUSE.statusValue() == bean?.status) {
            msgCardState = "已拒绝"
        } else if (isMe) {
            msgCardState = "待同意"
        } else {
            // Only a received, undecided request swaps in the pending bottom and line styles and
            // clears the state label to an empty string.
            msgCardBottomStyle = MsgButtonCardView.pendingBottomStyle()
            msgCardLineStyle = MsgButtonCardView.pendingLineStyle()
            msgCardState = ""
        }
        view
            .setMsgCardContentStyle(msgCardContentStyle)
            .setMsgCardBottomStyle(msgCardBottomStyle)
            .setMsgCardLineStyle(msgCardLineStyle)
            .setMsgCardTextContent(msgCardTextContent)
            .setMsgCardLeftButton(msgCardLeftButton)
            .setMsgCardState(msgCardState)
            .setOnClickViewListener(WechatApplyCardListener())
            .apply {
                visibility = View.VISIBLE
            }
    }

    class WechatApplyCardListener : MsgButtonCardView.OnClickViewListener() {
        override fun onLeftClick() {
            ToastUtil.show("该功能已下线，谢谢使用~")
        }

        override fun onRightClick() {
            ToastUtil.show("该功能已下线，谢谢使用~")
        }
    }
}
