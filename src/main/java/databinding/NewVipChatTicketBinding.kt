/*
 * Views of layout ui_screens_new_vip_chat_ticket: the chat-ticket VIP banner item: ticket image, title and subtitle.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * ticket image, title and subtitle resolve during construction. new_vip_tv_title is the same id
 * the other NewVip layouts use for their title.
 */
class NewVipChatTicketBinding(val root: View) {
    val ivTicket: ImageView = root.requireViewById(R.id.new_vip_iv_ticket)
    val tvTitle: TextView = root.requireViewById(R.id.new_vip_tv_title)
    val tvSubtitle: TextView = root.requireViewById(R.id.new_vip_tv_subtitle)

    companion object {
        // The defaults make inflate(inflater) return a detached view with no parent layout params.
        // attachToParent adds it only when parent is non-null.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): NewVipChatTicketBinding {
            val view = inflater.inflate(R.layout.ui_screens_new_vip_chat_ticket, parent, false)
            if (attachToParent) parent?.addView(view)
            return NewVipChatTicketBinding(view)
        }
    }
}
