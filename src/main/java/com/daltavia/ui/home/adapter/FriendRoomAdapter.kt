/*
 * Binds recommended room cards, showing the room name, the host's avatar and nickname, a
 * live-status animation, an optional ranking badge and one of several tags. Each card also gets a
 * relation label and a border that is either an animated effect or a static image. containsRoom
 * merges fresh data into an existing room with the same id instead of treating it as new. Every
 * bind sets each optional view both ways, because item views are reused across rooms.
 */
package com.daltavia.ui.home.adapter

import android.content.Context
import android.view.View
import ui.binding.FriendRoomItemBinding
import com.obrovan.core.liveroom.repo.datasource.server.response.BackgroundThemeBean
import com.daltavia.ui.home.bean.FindFriendRoomBean
import display.DensityUtils
import effect.EffectPlayScope
import image.ImageLoader
import java.util.Locale
import me.daltavia.R
import live.group.ktv.BaseRecyclerAdapter

class FriendRoomAdapter(
    context: Context,
    list: List<FindFriendRoomBean>?,
    private val isFirstLevelTab: Boolean) : BaseRecyclerAdapter<FindFriendRoomBean>(context, list) {

    override fun getItemLayoutId(): Int {
        return R.layout.item_find_friend_room
    }

    /**
     * Matches on room_id. On a match it copies recom_id and guest_list from the incoming item into
     * the stored bean and returns true, so the stored entry keeps its place but shows the new
     * guests. Without a match the base class decides.
     */
    override fun containsRoom(item: FindFriendRoomBean): Boolean {
        getDataList()?.let {
            if (it.isNotEmpty()) {
                it.forEach { bean ->
                    val roomCheck = bean.room_id == item.room_id
                    if (roomCheck) {
                        // 同步推荐 id
                        bean.recom_id = item.recom_id
                        // 覆盖原本 guest 数据
                        bean.guest_list = item.guest_list
                        return true
                    }
                }
            }
        }
        return super.containsRoom(item)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, data: FindFriendRoomBean?) {
        val binding = FriendRoomItemBinding.bind(holder.itemView)

        // These are the room_id of the first and second entries, or null when the list is too
        // short.
        val firstRoomId = getDataList()?.takeIf { it.isNotEmpty() }?.get(0)?.room_id
        val secondRoomId = getDataList()?.takeIf { it.size > 1 }?.get(1)?.room_id

        // 一级 tab 中与前两个房间 id 相同时展示
        binding.ivTopFlag.visibility =
            if (isFirstLevelTab && !util.StringUtils.isEmpty(data?.room_id) && (data?.room_id == firstRoomId || data?.room_id == secondRoomId)) View.VISIBLE else View.GONE
        // 根据类型展示字段样式
        binding.liveStatusSvg.setSvg(
            if (data?.isAudioType() == true) {
                // Audio KTV rooms get the KTV animation and other audio rooms the audio one.
                // Everything else, including a null item, gets the default animation.
                if (data.isKtv()) "live_status_ktv.svga"
                else "live_status_white_audio.svga"
            } else "live_status_white_new.svga"
        )

        // TopN 榜单
        if (!util.StringUtils.isEmpty(data?.topN_content)) {
            binding.rankLayout.visibility = View.VISIBLE
            binding.rankSvg.setSvg("rank_list.svga")
            // Splits on the middle dot, so "Weekly·a1" gives the name "Weekly" and the code "A1".
            // Text without a dot becomes the name, with an empty code.
            val topList = data?.topN_content?.split("·")
            binding.tvRankCode.text = if ((topList?.size ?: 0) > 1) topList?.get(1)?.uppercase(Locale.getDefault()) else ""
            binding.tvRankName.text = if ((topList?.size ?: 0) > 0) topList?.get(0) else ""
        } else binding.rankLayout.visibility = View.GONE

        // 展示标签
        binding.tvTagName.text = data?.tag_name ?: ""
        // Only one tag shows, in priority order: the label image, then the advantage text, then
        // the song-request tag when ksong_apply is 1, otherwise none.
        when {
            // 房间标签
            util.StringUtils.isEmpty(data?.label_url)
                .not() -> {
                binding.ksongTag.visibility = View.GONE
                binding.tvAdvantageTag.visibility = View.GONE
                binding.ivLabel.visibility = View.VISIBLE
                ImageLoader.load(binding.ivLabel, data?.label_url)
            }
            // 定向推荐
            util.StringUtils.isEmpty(data?.advantage_tag)
                .not() -> {
                binding.ksongTag.visibility = View.GONE
                binding.ivLabel.visibility = View.GONE
                binding.tvAdvantageTag.visibility = View.VISIBLE
                binding.tvAdvantageTag.text = data?.advantage_tag ?: ""
            }
            // 点歌房
            data?.ksong_apply == 1 -> {
                binding.ivLabel.visibility = View.GONE
                binding.tvAdvantageTag.visibility = View.GONE
                binding.ksongTag.visibility = View.VISIBLE
            }
            else -> {
                binding.ksongTag.visibility = View.GONE
                binding.tvAdvantageTag.visibility = View.GONE
                binding.ivLabel.visibility = View.GONE
            }
        }

        ImageLoader.load(binding.ivAvatar, data?.member?.avatar_url, round = DensityUtils.dp2px(10))
        binding.tvRoomName.text = data?.room_name ?: ""
        binding.tvNickname.text = data?.member?.nickname ?: ""
        binding.tvRelationTag.apply {
            if (util.StringUtils.isEmpty(data?.relation_tag)) {
                visibility = View.GONE
            } else {
                text = data?.relation_tag.orEmpty()
                visibility = View.VISIBLE
            }
        }

        // Reset first so a reused view never keeps an old border image; only the png branch shows
        // it again.
        binding.ivBorder.visibility = View.GONE
        val backgroundTheme = data?.border_style
        when {
            !util.StringUtils.isEmpty(backgroundTheme?.effectUrl) -> {
                // 加载边框特效
                binding.borderEffectView.playEffect { applyEffectUrl(backgroundTheme, this) }
            }
            !util.StringUtils.isEmpty(backgroundTheme?.png_url) -> {
                binding.borderEffectView.stopEffect()
                binding.ivBorder.visibility = View.VISIBLE
                ImageLoader.load(binding.ivBorder, backgroundTheme?.png_url)
            }
            else -> {
                // 没有背景时移除旧的效果
                binding.borderEffectView.stopEffect()
            }
        }
    }

    companion object {
        /**
         * Feeds the theme's effectUrl to the effect scope as a single-element mutable list.
         */
        private fun applyEffectUrl(item: BackgroundThemeBean?, scope: EffectPlayScope) {
            scope.setEffectUrls(mutableListOf(item?.effectUrl))
        }
    }

}
