/*
 * Binds R.layout.auth_center, the verification center: background, title bar and the styled and
 * default verification layouts (one of them is shown, by the flavour's auth ui style).
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.daltavia.ui.me.view.AuthCenterRewardLayout
import com.galtenix.auth.VestAuthLayout
import com.daltavia.view.common.TitleBar2
import me.daltavia.R

class AuthCenterBinding private constructor(
    private val rootView: View,
    val backgroundView: View,
    val titleBar: TitleBar2,
    val styledAuthLayout: VestAuthLayout,
    val defaultAuthLayout: AuthCenterRewardLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AuthCenterBinding {
            val root = inflater.inflate(R.layout.auth_center, null, false)
            return AuthCenterBinding(
                root, root.findViewById<View>(R.id.auth_center_background)!!, root.findViewById<TitleBar2>(R.id.title_bar)!!,
                root.findViewById<VestAuthLayout>(R.id.styled_auth_layout)!!,
                root.findViewById<AuthCenterRewardLayout>(R.id.default_auth_layout)!!
            )
        }
    }
}
