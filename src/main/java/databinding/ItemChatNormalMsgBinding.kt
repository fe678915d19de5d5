/*
 * Views of layout item_chat_normal_msg: a room chat row: avatar, the text bubble (medals, nickname, content) and its bottom line with a button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obrovan.core.uikit.view.avatar.Avatar
import me.daltavia.R

/**
 * The public constructor also accepts a view inflated elsewhere; each property is resolved once at
 * construction, and requireViewById throws IllegalArgumentException for a missing id.
 */
class ItemChatNormalMsgBinding(val root: View) {
    val avatarView: Avatar = root.requireViewById(R.id.chat_msg_avatar)
    val layoutContent: LinearLayout = root.requireViewById(R.id.chat_msg_content_layout)
    val tvContent: TextView = root.requireViewById(R.id.chat_msg_content)
    val layoutBottom: LinearLayout = root.requireViewById(R.id.chat_msg_bottom_layout)
    val tvBottomContent: TextView = root.requireViewById(R.id.chat_msg_bottom_content)
    val tvBottomBtn: TextView = root.requireViewById(R.id.chat_msg_bottom_btn)

    companion object {
        // With @JvmOverloads, Java callers get inflate(inflater), inflate(inflater, parent) and
        // the three-argument form, the dropped arguments taking null and false.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemChatNormalMsgBinding {
            // The parent supplies layout params, but attaching is left to the next line.
            val view = inflater.inflate(R.layout.item_chat_normal_msg, parent, false)
            // A null parent skips the add without error.
            if (attachToParent) parent?.addView(view)
            return ItemChatNormalMsgBinding(view)
        }
    }
}
