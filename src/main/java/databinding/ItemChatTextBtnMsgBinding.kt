/*
 * Views of layout item_chat_text_btn_msg: a room chat system row: its coloured text, the corner marks and the bottom button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * Every view is required: construction fails with IllegalArgumentException from requireViewById if
 * any of the five ids is absent from root.
 */
class ItemChatTextBtnMsgBinding(val root: View) {
    val layoutContent: FrameLayout = root.requireViewById(R.id.chat_text_btn_layout)
    val tvContent: TextView = root.requireViewById(R.id.chat_text_btn_content)
    val tvBottomBtn: TextView = root.requireViewById(R.id.chat_text_btn_bottom)
    val ivLeftTop: ImageView = root.requireViewById(R.id.chat_text_btn_left_top)
    val ivRightBottom: ImageView = root.requireViewById(R.id.chat_text_btn_right_bottom)

    companion object {
        // The default arguments mean inflate(inflater) alone yields an unattached row with no
        // parent layout params.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemChatTextBtnMsgBinding {
            // Inflated against parent so its layout params apply, but never attached by the
            // inflater itself.
            val view = inflater.inflate(R.layout.item_chat_text_btn_msg, parent, false)
            // Attaching happens only when both attachToParent is true and parent is non-null.
            if (attachToParent) parent?.addView(view)
            return ItemChatTextBtnMsgBinding(view)
        }
    }
}
