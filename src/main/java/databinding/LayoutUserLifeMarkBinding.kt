/*
 * Views of the "me" tab's life-mark block (layout layout_user_life_mark): the member's moment row, the
 * empty-state content and the publish button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.ui.me.view.MediaListLayout
import me.daltavia.R

class LayoutUserLifeMarkBinding(val root: View) {
    val mediaListLayout: MediaListLayout = root.requireViewById(R.id.media_list_layout)
    val contentLayout: View = root.requireViewById(R.id.content_layout)
    val btPublish: View = root.requireViewById(R.id.bt_publish)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutUserLifeMarkBinding =
            LayoutUserLifeMarkBinding(inflater.inflate(R.layout.layout_user_life_mark, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
