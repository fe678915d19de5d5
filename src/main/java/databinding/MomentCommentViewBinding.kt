/*
 * Views of a moment comment row (layout moment_comment_view, MomentCommentView).
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * Resolves the six comment views from an existing row view at construction; requireViewById throws
 * at the first id, in declaration order, that the row lacks.
 */
class MomentCommentViewBinding(val root: View) {
    val commentTitle: TextView = root.requireViewById(R.id.comment_title)
    val container: View = root.requireViewById(R.id.container)
    val avatar: ImageView = root.requireViewById(R.id.comment_avatar)
    val nickname: TextView = root.requireViewById(R.id.comment_nickname)
    val content: TextView = root.requireViewById(R.id.comment_content)
    val time: TextView = root.requireViewById(R.id.comment_time)

    companion object {
        // A static entry point for Java callers that does exactly what the constructor does.
        @JvmStatic
        fun bind(view: View): MomentCommentViewBinding = MomentCommentViewBinding(view)
    }
}
