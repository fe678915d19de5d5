/*
 * Builds a UI bean that holds the message's hint card, which is null when there is no message,
 * together with a fixed UI style.
 */
package app.message.hintcard

import com.daltavia.ui.message.bean.MessageUIBean
import item.MessageConverter

class HintCardMessageConverter : MessageConverter<MessageUIBean> {
    override fun convert(data: MessageUIBean): MessageUIBean {
        val hintCard = data.mMessage?.hintCard
        val uiStyle = getUiStyle(data)
        return data.copy(mHintCard = hintCard, mUiStyle = uiStyle)
    }

    /**
     * Ignores its argument and always returns 3.
     */
    fun getUiStyle(data: MessageUIBean): Int? {
        return 3
    }
}
