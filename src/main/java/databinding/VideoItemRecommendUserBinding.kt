/*
 * Binds R.layout.video_item_recommend_user, a recommended-member card of the video list: avatar with
 * its decoration, SVGA effect, live ring and online dot; name, VIP, real-person and medal badges; age,
 * place, tags and label; online state; the match button; the liked-me or monologue line; the live
 * cover; the moment strip (momentStub: the ViewStub until inflated, then the strip it became).
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.daltavia.ui.me.view.MemberOnlineStatusTextView
import com.obrovan.core.uikit.view.UiKitSVGAImageView
import com.obrovan.core.uikit.view.UiKitWaveView
import me.daltavia.R

/**
 * Every lookup runs as a property initializer, in declaration order, when the constructor runs.
 * Construction either finds all views or throws IllegalArgumentException from requireViewById at
 * the first missing id, and later views are not searched.
 */
class VideoItemRecommendUserBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The card's click target is the root itself, the same object getRoot returns.
     */
    val cardClick: View = rootView
    /**
     * requireViewById's generic result is cast at the assignment, so a view of another class under
     * an id throws ClassCastException.
     */
    val liveContainer: View = rootView.requireViewById(R.id.liveContainer)
    val imgAvatar: ImageView = rootView.requireViewById(R.id.imgAvatar)
    val liveBadgeIndicator: UiKitWaveView = rootView.requireViewById(R.id.liveBadgeIndicator)
    val avatarDecorate: ImageView = rootView.requireViewById(R.id.avatarDecorate)
    val svgView: UiKitSVGAImageView = rootView.requireViewById(R.id.svgView)
    val onlineDot: View = rootView.requireViewById(R.id.onlineDot)
    val liveBadgeIcon: ImageView = rootView.requireViewById(R.id.liveBadgeIcon)
    val tvNickname: TextView = rootView.requireViewById(R.id.tvNickname)
    val btnDetail: ImageView = rootView.requireViewById(R.id.btnDetail)
    val imgRealPerson: ImageView = rootView.requireViewById(R.id.imgRealPerson)
    val imgMedalSuit: ImageView = rootView.requireViewById(R.id.imgMedalSuit)
    val tvAge: TextView = rootView.requireViewById(R.id.tvAge)
    val layoutLocation: View = rootView.requireViewById(R.id.layoutLocation)
    val tvDistance: TextView = rootView.requireViewById(R.id.tvDistance)
    val tagsView: TextView = rootView.requireViewById(R.id.tagsView)
    val onlineStatusView: View = rootView.requireViewById(R.id.onlineStatusView)
    val onlineStatus: MemberOnlineStatusTextView = rootView.requireViewById(R.id.onlineStatus)
    val tvLabel: TextView = rootView.requireViewById(R.id.tvLabel)
    val layoutMatch: View = rootView.requireViewById(R.id.layoutMatch)
    val btnMatch: TextView = rootView.requireViewById(R.id.btnMatch)
    val likeBg: View = rootView.requireViewById(R.id.likeBg)
    val ivLike: ImageView = rootView.requireViewById(R.id.ivLike)
    val tvMonologue: TextView = rootView.requireViewById(R.id.tvMonologue)
    val btnLive: View = rootView.requireViewById(R.id.btnLive)
    val liveCover: ImageView = rootView.requireViewById(R.id.liveCover)
    val liveLoading: View = rootView.requireViewById(R.id.liveLoading)
    val trackView: View = rootView.requireViewById(R.id.trackView)
    /**
     * Starts as the ViewStub. When the stub is inflated, the listener replaces it with the
     * inflated view, so callers read the stub before inflation and the strip after. Example:
     * momentStub is a ViewStub right after inflate; once inflate() is called on it, momentStub is
     * the view that call returned.
     */
    var momentStub: View = rootView.requireViewById<ViewStub>(R.id.momentStub).apply {
        // A ViewStub holds one inflate listener, so setting another on it later replaces this one,
        // and momentStub would then stay the stub.
        setOnInflateListener { _, inflated -> momentStub = inflated }
    }
        /**
         * Only the listener above writes the field.
         */
        private set

    override fun getRoot(): View = rootView

    companion object {
        /**
         * parent is given to the inflater only for layout params. The view is added when
         * attachToParent is true and parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            VideoItemRecommendUserBinding(inflater.inflate(R.layout.video_item_recommend_user, parent, false).also {
                if (attachToParent) parent?.addView(it)
            })
    }
}
