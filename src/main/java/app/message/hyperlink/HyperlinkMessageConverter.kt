/*
 * Produces a copy of a message bean whose hyperlink is taken from the wrapped message and whose UI
 * type is chosen by resolveLinkIcon.
 */
package app.message.hyperlink

import com.daltavia.ui.message.bean.MessageUIBean
import item.MessageConverter

/**
 * 卡片消息转换器
 */
class HyperlinkMessageConverter : MessageConverter<MessageUIBean> {
    override fun convert(data: MessageUIBean): MessageUIBean {
        val linked = data.copy(mHyperLink = data.mMessage?.hyperlink)
        return linked.copy(mUIType = resolveLinkIcon(linked))
    }

    // 链接类型为 3 时按是否自己发送区分 UI 类型，其余使用普通卡片类型
    fun resolveLinkIcon(data: MessageUIBean): Int? {
        // Link type 3 gives 37 when mIsMeSend is true and 38 when it is false or null; any other
        // type or a null link gives 36.
        return if (data.mHyperLink?.link_type == 3) {
            if(data.mIsMeSend == true) {
                37
            } else {
                38
            }
        } else {
            36
        }
    }
}
