/*
 * Views of layout item_chat_image_msg: a room chat picture row: avatar, the header line (medals, nickname) and the picture in its bubble.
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

class ItemChatImageMsgBinding(val root: View) {
    val avatar: Avatar = root.requireViewById(R.id.chat_image_avatar)
    val bubble: LinearLayout = root.requireViewById(R.id.chat_image_bubble)
    val text: TextView = root.requireViewById(R.id.chat_image_text)
    val image: ImageView = root.requireViewById(R.id.chat_image_picture)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemChatImageMsgBinding {
            val view = inflater.inflate(R.layout.item_chat_image_msg, parent, false)
            if (attachToParent) parent?.addView(view)
            return ItemChatImageMsgBinding(view)
        }
    }
}
