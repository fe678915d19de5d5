/*
 * Binds R.layout.fragment_live_group_list, a small team's online or member list: the paged list in
 * its refresh layout, and the empty area (container, request-to-speak hint).
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.daltavia.view.common.RefreshLayout
import me.daltavia.R

/**
 * The three empty-area fields are nullable, so callers must check each before use.
 */
class FragmentLiveGroupListBinding private constructor(
    private val rootView: View,
    val refreshLayout: RefreshLayout,
    val recyclerView: RecyclerView,
    val emptyContainer: FrameLayout?,
    val emptyView: View?,
    val emptyText: TextView?
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLiveGroupListBinding {
            val root = inflater.inflate(R.layout.fragment_live_group_list, parent, false)
            // A null parent with attachToParent true is skipped through ?. and the root stays
            // unattached.
            if (attachToParent) parent?.addView(root)
            // refresh_layout and recycler_view go through requireViewById and throw if absent. The
            // empty-area views use findViewById and are simply null when the layout lacks them.
            return FragmentLiveGroupListBinding(
                root, root.requireViewById(R.id.refresh_layout), root.requireViewById(R.id.recycler_view),
                root.findViewById(R.id.empty_container), root.findViewById(R.id.empty_view), root.findViewById(R.id.empty_text)
            )
        }
    }
}
