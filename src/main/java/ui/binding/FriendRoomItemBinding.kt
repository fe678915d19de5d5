/*
 * Binds R.layout.item_find_friend_room, a recommended room card: top flag, live-status and rank
 * animations, rank name and code, tag, label / advantage / song-request badges, the host's photo,
 * room name, nickname, relation tag and the border (image or effect).
 */
package ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.daltavia.view.common.LiveVideoSvgView
import com.obrovan.core.effect.view.view.EffectPlayerView
import com.obrovan.core.uikit.view.stateview.StateTextView
import me.daltavia.R

/**
 * Wraps a card root that is already inflated. There is no inflate, so bind is the only way to
 * build one.
 */
class FriendRoomItemBinding private constructor(
    private val rootView: View,
    val ivTopFlag: View,
    val liveStatusSvg: LiveVideoSvgView,
    val rankLayout: RelativeLayout,
    val rankSvg: LiveVideoSvgView,
    val tvRankName: TextView,
    val tvRankCode: TextView,
    val tvTagName: TextView,
    val ivLabel: ImageView,
    val tvAdvantageTag: TextView,
    val ksongTag: ImageView,
    val ivAvatar: ImageView,
    val tvRoomName: TextView,
    val tvNickname: TextView,
    val tvRelationTag: StateTextView,
    val ivBorder: ImageView,
    val borderEffectView: EffectPlayerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Arguments resolve left to right in constructor order. requireViewById throws
         * IllegalArgumentException for the first missing ID, and a view of the wrong class fails
         * with ClassCastException. Field names and IDs differ: rankLayout comes from layout_top_n,
         * rankSvg from svg_top_n, tvRankName from tv_top_n_title, tvRankCode from tv_top_n_rank,
         * ivTopFlag from view_top_tag and borderEffectView from effect_border. Search by ID when
         * editing the layout.
         */
        @JvmStatic
        fun bind(root: View) = FriendRoomItemBinding(
            root, root.requireViewById(R.id.view_top_tag), root.requireViewById(R.id.svg_live_status),
            root.requireViewById(R.id.layout_top_n), root.requireViewById(R.id.svg_top_n),
            root.requireViewById(R.id.tv_top_n_title), root.requireViewById(R.id.tv_top_n_rank),
            root.requireViewById(R.id.tv_tag_name), root.requireViewById(R.id.iv_label),
            root.requireViewById(R.id.tv_advantage_tag), root.requireViewById(R.id.iv_ksong_apply),
            root.requireViewById(R.id.iv_avatar), root.requireViewById(R.id.tv_room_name),
            root.requireViewById(R.id.tv_nickname), root.requireViewById(R.id.tv_relation_tag),
            root.requireViewById(R.id.iv_border), root.requireViewById(R.id.effect_border)
        )
    }
}
