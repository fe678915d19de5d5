/*
 * Binds R.layout.conversation_fun (merged into the conversation list header): the liked-me /
 * say-hello entry row and the recent visitors entry row.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.daltavia.ui.message.view.ConversationFunItemView
import me.daltavia.R

class ConversationFunBinding private constructor(
    private val rootView: View,
    val likedMeView: ConversationFunItemView,
    val recentVisitorView: ConversationFunItemView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ConversationFunBinding {
            inflater.inflate(R.layout.conversation_fun, parent, true)
            return ConversationFunBinding(
                parent, parent.requireViewById(R.id.liked_me_view), parent.requireViewById(R.id.recent_visitor_view)
            )
        }
    }
}
