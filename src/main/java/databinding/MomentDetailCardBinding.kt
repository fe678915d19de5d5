/*
 * Views of a moment's detail card (layout moment_detail_card).
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.business.moment.view.MomentCardFooterView
import com.daltavia.business.moment.view.MomentCardHeaderView
import com.daltavia.business.moment.view.MomentTagButton
import com.daltavia.business.moment.view.MomentVideoView
import com.daltavia.business.moment.view.MultiImageViewLayout
import com.daltavia.business.moment.view.VestAppImageLayout
import me.daltavia.R

/**
 * Every property resolves during construction in declaration order. requireViewById throws at the
 * first id the given view lacks, and a view of another class fails the cast at that property, so
 * header_view and footer_view must be the custom header and footer classes.
 */
class MomentDetailCardBinding(val root: View) {
    val headerView: MomentCardHeaderView = root.requireViewById(R.id.header_view)
    val imageLayout: VestAppImageLayout = root.requireViewById(R.id.image_layout)
    val multiImageLayout: MultiImageViewLayout = root.requireViewById(R.id.multi_image_layout)
    val cvVideoRoot: View = root.requireViewById(R.id.cv_video_root)
    val videoView: MomentVideoView = root.requireViewById(R.id.video_view)
    val topicLayout: View = root.requireViewById(R.id.topic_layout)
    val topicButton: MomentTagButton = root.requireViewById(R.id.topic_button)
    val themeButton: MomentTagButton = root.requireViewById(R.id.theme_button)
    val locationLayout: View = root.requireViewById(R.id.location_layout)
    val iconView: ImageView = root.requireViewById(R.id.icon_view)
    val locationText: TextView = root.requireViewById(R.id.location_text)
    val footerView: MomentCardFooterView = root.requireViewById(R.id.footer_view)

    companion object {
        // Inflates against parent with attachToRoot false so the parent's layout params apply,
        // adds the view only when attachToParent is true and parent is non-null, then binds. With
        // a null parent the root keeps no layout params from inflation.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MomentDetailCardBinding {
            val view = inflater.inflate(R.layout.moment_detail_card, parent, false)
            if (attachToParent) parent?.addView(view)
            return MomentDetailCardBinding(view)
        }
    }
}
