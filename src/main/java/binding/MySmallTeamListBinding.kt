/*
 * Binds R.layout.my_small_team_list, the "my small teams" screen: title bar, refresh layout and its list.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.daltavia.view.common.RefreshLayout
import com.daltavia.view.common.TitleBar2
import me.daltavia.R

/**
 * All three child fields are nullable because bind passes on each findViewById result unchecked; a
 * missing id leaves that field null, so callers must handle null.
 */
class MySmallTeamListBinding private constructor(
    private val rootView: View,
    val titleBar: TitleBar2?,
    val refreshLayout: RefreshLayout?,
    val recyclerView: RecyclerView?
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MySmallTeamListBinding {
            val root = inflater.inflate(R.layout.my_small_team_list, parent, false)
            // A null parent keeps root detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each lookup's view type is inferred from the matching constructor parameter, so no type
         * arguments are written here.
         */
        @JvmStatic
        fun bind(root: View) = MySmallTeamListBinding(
            root, root.findViewById(R.id.title_bar), root.findViewById(R.id.refresh_layout),
            root.findViewById(R.id.recycler_view)
        )
    }
}
