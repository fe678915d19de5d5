/*
 * Fills a message UI bean's type code and blind-date request by returning a copy. The type is 24
 * when the current member sent it and 25 otherwise, and the request comes from the wrapped
 * message.
 */
package ui.message.blinddate

import com.daltavia.ui.message.bean.MessageUIBean
import item.MessageConverter

class BlindDateMessageConverter : MessageConverter<MessageUIBean> {

    override fun convert(data: MessageUIBean): MessageUIBean {
        val mMessageType = getMessageType(data)
        // A null mMessage leaves the request null.
        val mVideoBlindDate = data.mMessage?.videoBlindDateRequest
        return data.copy(
            mMessageType = mMessageType,
            mVideoBlindDate = mVideoBlindDate
        )
    }

    override fun getMessageType(data: MessageUIBean): Int? {
        // 24: blind date message sent by me, 25: sent by the other side
        return when {
            // Only an explicit true counts as sent by me; null or false gives 25.
            data.mIsMeSend == true -> 24
            else -> 25
        }
    }
}
