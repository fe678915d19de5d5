/*
 * Views of layout ui_screens_apply, an application list page (wallet/fragment/BaseApplyFragment): the
 * refresh layout around the list, the empty-view holder and the loading view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.view.common.Loading
import com.daltavia.view.common.RefreshLayout
import me.daltavia.R

class ApplyBinding(val root: View) {
    val refreshLayout: RefreshLayout = root.requireViewById(R.id.apply_refresh_layout)
    val recyclerView: RecyclerView = root.requireViewById(R.id.apply_recycler_view)
    val emptyView: FrameLayout = root.requireViewById(R.id.apply_empty_view)
    val loadingView: Loading = root.requireViewById(R.id.apply_loading_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ApplyBinding {
            val view = inflater.inflate(R.layout.ui_screens_apply, parent, false)
            if (attachToParent) parent?.addView(view)
            return ApplyBinding(view)
        }
    }
}
