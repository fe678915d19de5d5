/*
 * Binds R.layout.friends_dialog, the friends bottom sheet: tab bar, sort button, search icon, the
 * included search bar and the pager.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.obrovan.core.uikit.view.UiKitTabLayout
import me.daltavia.R

/**
 * Holds every child view of the friends layout; each field is non-null once built, because bind
 * forces each lookup with !! and throws NullPointerException on the first missing id.
 */
class FriendsDialogBinding private constructor(
    private val rootView: View,
    val tabLayout: UiKitTabLayout,
    val sortView: View,
    val btnSortShow: ImageView,
    val searchIcon: View,
    val searchLayout: FriendsSearchBinding,
    val viewPager: ViewPager
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FriendsDialogBinding {
            // Inflating with attachToParent false lets parent supply layout params without adding
            // root; adding, if asked for, happens on the next line.
            val root = inflater.inflate(R.layout.friends_dialog, parent, false)
            // With attachToParent true but a null parent, nothing is added and root stays
            // detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The search_layout child is handed to FriendsSearchBinding.bind, so searchLayout's own
         * fields are looked up inside that nested view only.
         */
        @JvmStatic
        fun bind(root: View) = FriendsDialogBinding(
            root, root.findViewById<UiKitTabLayout>(R.id.tab_layout)!!, root.findViewById<View>(R.id.sort_view)!!,
            root.findViewById<ImageView>(R.id.btn_sort_show)!!, root.findViewById<View>(R.id.search_icon)!!,
            FriendsSearchBinding.bind(root.findViewById<View>(R.id.search_layout)!!), root.findViewById<ViewPager>(R.id.view_pager)!!
        )
    }
}
