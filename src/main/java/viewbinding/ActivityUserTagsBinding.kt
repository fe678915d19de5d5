/*
 * Binds R.layout.activity_user_tags: the title bar (skip on the right), the tag group list and
 * the submit button of the register tags page.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.daltavia.view.common.TitleBar2
import me.daltavia.R

class ActivityUserTagsBinding private constructor(
    private val rootView: View,
    val titleBar: TitleBar2,
    val recyclerView: RecyclerView,
    val submitButton: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityUserTagsBinding {
            val root = inflater.inflate(R.layout.activity_user_tags, null, false)
            return ActivityUserTagsBinding(
                root, root.findViewById<TitleBar2>(R.id.title_bar)!!,
                root.findViewById<RecyclerView>(R.id.recycler_view)!!, root.findViewById<TextView>(R.id.submit_button)!!
            )
        }
    }
}
