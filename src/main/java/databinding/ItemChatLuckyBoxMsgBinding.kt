/*
 * Views of layout item_chat_lucky_box_msg: a room chat gift row of a lucky box or bag: the sender's avatar, the gift icon and the text on a rounded background.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obrovan.core.uikit.view.avatar.Avatar
import me.daltavia.R

class ItemChatLuckyBoxMsgBinding(val root: View) {
    val container: LinearLayout = root.requireViewById(R.id.chat_lucky_container)
    val avatar: Avatar = root.requireViewById(R.id.chat_lucky_avatar)
    val text: TextView = root.requireViewById(R.id.chat_lucky_text)
    val giftIcon: ImageView = root.requireViewById(R.id.chat_lucky_gift_icon)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemChatLuckyBoxMsgBinding {
            val view = inflater.inflate(R.layout.item_chat_lucky_box_msg, parent, false)
            if (attachToParent) parent?.addView(view)
            return ItemChatLuckyBoxMsgBinding(view)
        }
    }
}
