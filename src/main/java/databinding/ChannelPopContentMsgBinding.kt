/*
 * Views of layout channel_pop_content_msg: the pop-up over a chat emoji with its collect button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import me.daltavia.R

/**
 * Only the collect button is exposed; requireViewById throws at construction if the layout lacks
 * it.
 */
class ChannelPopContentMsgBinding(val root: View) {
    val collectButton: TextView = root.requireViewById(R.id.channel_pop_collect_button)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ChannelPopContentMsgBinding {
            val view = inflater.inflate(R.layout.channel_pop_content_msg, parent, false)
            if (attachToParent) parent?.addView(view)
            return ChannelPopContentMsgBinding(view)
        }
    }
}
