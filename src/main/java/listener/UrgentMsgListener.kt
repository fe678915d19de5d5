/*
 * Picks the control messages ("ControlMsg", their content a ControlMsg in JSON) out of what the
 * message cache hands out and gives them to [onControl]; they are consumed, since no list shows
 * them. Other messages pass.
 */
package listener

import com.google.gson.Gson
import com.obrovan.data.message.bean.ControlMsg
import com.obrovan.data.message.db.table.MessageEntity
import interceptor.MessageInterceptor

class UrgentMsgListener(private val onControl: (ControlMsg) -> Unit) : MessageInterceptor<MessageEntity?> {
    override fun intercept(message: MessageEntity?): Boolean {
        if (message?.msgType != "ControlMsg") return false
        val control = try {
            Gson().fromJson(message.msgContent, ControlMsg::class.java)
        } catch (e: RuntimeException) {
            null
        } ?: return true
        onControl(control)
        return true
    }
}
