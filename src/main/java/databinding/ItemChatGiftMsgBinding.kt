/*
 * Views of layout item_chat_gift_msg: a room chat gift row: the sender's avatar, who sent what to whom, and the gift icon.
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

class ItemChatGiftMsgBinding(val root: View) {
    val container: LinearLayout = root.requireViewById(R.id.chat_gift_container)
    val avatar: Avatar = root.requireViewById(R.id.chat_gift_avatar)
    val text: TextView = root.requireViewById(R.id.chat_gift_text)
    val giftIcon: ImageView = root.requireViewById(R.id.chat_gift_icon)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemChatGiftMsgBinding {
            val view = inflater.inflate(R.layout.item_chat_gift_msg, parent, false)
            if (attachToParent) parent?.addView(view)
            return ItemChatGiftMsgBinding(view)
        }
    }
}
