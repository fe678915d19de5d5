/*
 * Copies a MessageUIBean, putting its message's exchangeWechat into mWechat and a numeric send
 * code into isMeSend.
 */
package app.message.wechat

import com.daltavia.ui.message.bean.MessageUIBean
import item.MessageConverter

class WechatCardConverter : MessageConverter<MessageUIBean> {
    override fun convert(data: MessageUIBean): MessageUIBean {
        val wechat = data.mMessage?.exchangeWechat
        val isMeSend = getMeSendCode(data)
        return data.copy(
            isMeSend = isMeSend,
            mWechat = wechat
        )
    }

    /**
     * Null mIsMeSend counts as not true, so it yields 60.
     */
    fun getMeSendCode(data: MessageUIBean): Int? = if (data.mIsMeSend == true) 59 else 60
}
