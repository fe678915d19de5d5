/*
 * Binds find-friend room entries into the item_find_friend_room layout on top of
 * BaseRecyclerAdapter. addOrUpdateRoom merges fresh recommendation and guest data into a room
 * already listed under the same id, otherwise it defers to the base class. bindRoomView fills one
 * item: a status animation, an optional rank banner split from topN_content, one of three mutually
 * exclusive badges, the avatar, names, a relation tag, and a border shown either as an animated
 * effect or as a static image. firstLevelTab is fixed at construction.
 */
package app.findfriend

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obrovan.core.effect.view.view.EffectPlayerView
import com.obrovan.core.liveroom.repo.datasource.server.response.BackgroundThemeBean
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.daltavia.ui.home.bean.FindFriendRoomBean
import com.daltavia.view.common.LiveVideoSvgView
import util.StringUtils
import density.DensityUtils
import effect.EffectPlayScope
import image.ImageLoader
import java.util.Locale
import textutil.TextUtil
import live.group.ktv.BaseRecyclerAdapter
import me.daltavia.R

class FindFriendRoomAdapter : BaseRecyclerAdapter<FindFriendRoomBean> {
    /**
     * Set once by the constructor and only read in bindRoomView.
     */
    @JvmField
    val firstLevelTab: Boolean

    constructor(context: Context, list: List<FindFriendRoomBean>?, isFirstLevelTab: Boolean) : super(context, list) {
        firstLevelTab = isFirstLevelTab
    }

    override fun getLayoutId(): Int {
        return R.layout.item_find_friend_room
    }

    override fun addOrUpdateRoom(data: FindFriendRoomBean): Boolean {
        // Linear scan of the current list. The first room whose room_id equals the incoming one
        // has only recom_id and guest_list replaced; its other fields stay, and true returns
        // without reaching the base method. With duplicate ids only the first match changes, and
        // with no list or no match the base class decides.
        getDataList()?.forEach { liveRoom ->
            val isSameId = liveRoom.room_id == data.room_id
            if (isSameId) {
                liveRoom.recom_id = data.recom_id
                liveRoom.guest_list = data.guest_list
                return true
            }
        }

        return super.addOrUpdateRoom(data)
    }

    override fun bindRoomView(holder: BaseRecyclerAdapter.BaseViewHolder, data: FindFriendRoomBean?) {
        val view = holder.itemView
        val liveRooms = getDataList()
        val firstRoomId = if (!liveRooms.isNullOrEmpty()) liveRooms[0].room_id else null
        val secondRoomId = if ((liveRooms?.size ?: 0) > 1) liveRooms!![1].room_id else null
        view.findViewById<View>(R.id.view_top_tag)?.visibility =
                if (firstLevelTab && !StringUtils.isEmpty(data?.room_id) && (data?.room_id == firstRoomId || data?.room_id == secondRoomId)) {
                    View.GONE
                } else {
                    View.GONE
                }
        // Category is not consulted here, so every non-audio room gets the white new file.
        val svgaName = if (data?.isAudioType() == true) {
            if (data.isKtv()) "live_status_ktv.svga" else "live_status_white_audio.svga"
        } else {
            "live_status_white_new.svga"
        }
        view.findViewById<LiveVideoSvgView?>(R.id.svg_live_status)?.setSvg(svgaName)

        if (!TextUtil.isEmpty(data?.topN_content)) {
            // 排名文案以 "·" 分隔
            val topContentList = data?.topN_content?.split("·")
            view.findViewById<RelativeLayout>(R.id.layout_top_n)
                    ?.apply { visibility = View.VISIBLE }

            view.findViewById<LiveVideoSvgView>(R.id.svg_top_n)?.apply { setSvg("rank_list.svga") }

            view.findViewById<TextView>(R.id.tv_top_n_rank)?.text = if ((topContentList?.size ?: 0) > 1) topContentList?.get(1)?.uppercase(Locale.getDefault()) else ""

            view.findViewById<TextView>(R.id.tv_top_n_title)?.text = if ((topContentList?.size ?: 0) > 0) topContentList?.get(0) else ""
        } else {
            view.findViewById<RelativeLayout>(R.id.layout_top_n)
                    ?.apply { visibility = View.GONE }
        }

        view.findViewById<TextView>(R.id.tv_tag_name)?.apply { text = data?.tag_name ?: "" }

        // Badge priority is the label_url image, then advantage_tag text, then the ksong apply
        // icon when ksong_apply is 1. Every branch hides the other two views, so a recycled item
        // never shows two badges or a stale one.
        if (!StringUtils.isEmpty(data?.label_url)) {
            view.findViewById<ImageView>(R.id.iv_ksong_apply)?.apply { visibility = View.GONE }
            view.findViewById<TextView>(R.id.tv_advantage_tag)?.apply { visibility = View.GONE }
            view.findViewById<ImageView>(R.id.iv_label)
                    ?.apply { visibility = View.VISIBLE }
            ImageLoader.loadImage(view.findViewById(R.id.iv_label), data?.label_url)
        } else if (!StringUtils.isEmpty(data?.advantage_tag)) {
            view.findViewById<ImageView>(R.id.iv_ksong_apply)?.apply { visibility = View.GONE }
            view.findViewById<ImageView>(R.id.iv_label)
                    ?.apply { visibility = View.GONE }
            view.findViewById<TextView>(R.id.tv_advantage_tag)
                    ?.apply { visibility = View.VISIBLE }
                    ?.text = data?.advantage_tag ?: ""

        } else if (data?.ksong_apply == 1) {
            view.findViewById<ImageView>(R.id.iv_label)?.apply { visibility = View.GONE }
            view.findViewById<TextView>(R.id.tv_advantage_tag)?.apply { visibility = View.GONE }
            view.findViewById<ImageView>(R.id.iv_ksong_apply)
                    ?.apply { visibility = View.VISIBLE }
        } else {
            view.findViewById<ImageView>(R.id.iv_ksong_apply)?.apply { visibility = View.GONE }
            view.findViewById<TextView>(R.id.tv_advantage_tag)?.apply { visibility = View.GONE }
            view.findViewById<ImageView>(R.id.iv_label)?.apply { visibility = View.GONE }
        }

        //头像
        ImageLoader.loadImage(view.findViewById(R.id.iv_avatar), data?.member?.avatar_url, DensityUtils.dp2px(10).toFloat())

        //房间名称
        view.findViewById<TextView>(R.id.tv_room_name)?.apply { text = data?.room_name ?: "" }

        //用户昵称
        view.findViewById<TextView>(R.id.tv_nickname)?.apply { text = data?.member?.nickname ?: "" }

        // 用户状态标签
        view.findViewById<StateTextView>(R.id.tv_relation_tag)?.apply {
            // The text is written only when a tag exists; an empty tag just hides the view and
            // leaves its old text in place.
            this.visibility = if (StringUtils.isEmpty(data?.relation_tag)) {
                View.GONE
            } else {
                text = data?.relation_tag ?: ""
                View.VISIBLE
            }
        }

        // The static border starts hidden and only the png branch below shows it again, so a
        // recycled item does not keep an earlier image.
        view.findViewById<ImageView>(R.id.iv_border)?.visibility = View.GONE

        val themeBean = data?.border_style
        // An effect URL takes priority over png_url, and iv_border stays hidden in that case. Both
        // other branches stop the effect player so that an animation from a previous bind does not
        // keep running.
        if (!StringUtils.isEmpty(themeBean?.effectUrl)) {
            view.findViewById<EffectPlayerView>(R.id.effect_border)?.playEffect { effectPlayUrl(themeBean) }
        } else if (!StringUtils.isEmpty(themeBean?.png_url)) {
            view.findViewById<EffectPlayerView>(R.id.effect_border)?.stopEffect()
            val borderView = view.findViewById<ImageView>(R.id.iv_border)
            borderView?.visibility = View.VISIBLE

            ImageLoader.loadImage(borderView, themeBean?.png_url)
        } else {
            view.findViewById<EffectPlayerView>(R.id.effect_border)?.stopEffect()
        }
    }

    companion object {
        /**
         * Runs inside the EffectPlayScope given to playEffect and passes su_2.ss applied to the
         * theme's effectUrl to setUrls.
         */
        fun EffectPlayScope.effectPlayUrl(themeBean: BackgroundThemeBean?) {
            setUrls(listOfNotNull(themeBean?.effectUrl))
        }
    }
}
