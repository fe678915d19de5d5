/*
 * Views of layout item_chat_avatar_text_btn_msg: a room chat row with the member's avatar beside a system text and its bottom button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrovan.core.uikit.view.avatar.Avatar
import me.daltavia.R

class ItemChatAvatarTextBtnMsgBinding(val root: View) {
    val avatar: Avatar = root.requireViewById(R.id.chat_avatar_text_avatar)
    val tvContent: TextView = root.requireViewById(R.id.chat_avatar_text_content)
    val tvBottomBtn: TextView = root.requireViewById(R.id.chat_avatar_text_bottom)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemChatAvatarTextBtnMsgBinding {
            val view = inflater.inflate(R.layout.item_chat_avatar_text_btn_msg, parent, false)
            if (attachToParent) parent?.addView(view)
            return ItemChatAvatarTextBtnMsgBinding(view)
        }
    }
}
