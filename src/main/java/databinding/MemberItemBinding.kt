/*
 * Binds R.layout.member_item, a family member row: avatar, nickname, score and the more button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.obrovan.core.uikit.view.stateview.StateTextView
import me.daltavia.R

/**
 * The constructor is private, so instances come only from bind or inflate, and both resolve every
 * child before construction.
 */
class MemberItemBinding private constructor(
    private val rootView: View,
    val avatar: ImageView,
    val nickname: TextView,
    val score: TextView,
    val more: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each requireViewById takes its view type from the matching constructor parameter and
         * throws when the id is absent, so a returned binding holds all four children. Arguments
         * evaluate left to right, so avatar is checked first and the first missing id stops the
         * rest.
         */
        @JvmStatic
        fun bind(root: View) = MemberItemBinding(root, root.requireViewById(R.id.avatar), root.requireViewById(R.id.nickname), root.requireViewById(R.id.score), root.requireViewById(R.id.more))

        /**
         * Inflates with attachToRoot false so the parent still supplies layout params, then adds
         * the view only when asked. With a null parent the add is skipped silently, whatever
         * attachToParent says.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.member_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
