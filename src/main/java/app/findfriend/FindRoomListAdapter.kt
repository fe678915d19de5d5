/*
 * Binds find-friend room entries into list rows on top of BaseRecyclerAdapter, which holds
 * dataList and hands each row to bindItem. mergeExistingRoom lets an incoming room refresh a row
 * already in dataList instead of adding a second row for the same room_id. bindItem fills every
 * view on each call, setting visibility in both directions, so a row that earlier showed another
 * room keeps no stale state. The avatar part is left to bindAvatarWreath, which clears any running
 * wreath before applying the new one.
 */
package app.findfriend

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obrovan.core.uikit.view.avatar.AvatarView
import com.obrovan.core.uikit.view.avatar.UikitAvatarView
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.daltavia.ui.home.bean.FindFriendRoomBean
import com.daltavia.view.common.LiveVideoSvgView
import display.DensityUtils
import image.ImageLoader
import live.group.ktv.BaseRecyclerAdapter
import live.group.ktv.BaseRecyclerAdapter.BaseViewHolder
import me.daltavia.R
import util.StringUtils

class FindRoomListAdapter(
    context: Context,
    list: List<FindFriendRoomBean>?,
    val isFirstLevelTab: Boolean
) : BaseRecyclerAdapter<FindFriendRoomBean>(context, list) {

    override fun getLayoutId(): Int = R.layout.layoutFindRoomList

    /**
     * Scans dataList in order and, at the first entry with the same room_id, copies only recom_id
     * and guest_list into it and returns true, leaving its other fields as they were. With a null
     * or empty list, or no match, the decision goes to the base class.
     */
    override fun mergeExistingRoom(item: FindFriendRoomBean): Boolean {
        dataList?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    if (it[i].room_id == item.room_id) {
                        it[i].recom_id = item.recom_id
                        it[i].guest_list = item.guest_list
                        return true
                    }
                }
            }
        }
        return super.mergeExistingRoom(item)
    }

    override fun bindItem(holder: BaseViewHolder, data: FindFriendRoomBean?) {
        val itemView = holder.itemView
        // Room ids of the first and second entries, or null when the list is too short; with a
        // one-item list room_id2 is null.
        val room_id1 = if (!dataList.isNullOrEmpty()) {
            dataList?.get(0)?.room_id
        } else {
            null
        }

        val room_id2 = if ((dataList?.size ?: 0) > 1) {
            dataList?.get(1)?.room_id
        } else {
            null
        }
        val topMarkView = itemView.findViewById<View>(R.id.viewIdTopMark)
        if (isFirstLevelTab && !StringUtils.isEmpty(data?.room_id) && data?.room_id == room_id1) {
        } else if (isFirstLevelTab && !StringUtils.isEmpty(data?.room_id) && data?.room_id == room_id2) {
        }
        topMarkView?.visibility = View.GONE

        //背景图片.
        ImageLoader.loadImage(
            itemView.findViewById(R.id.viewIdBackground),
            data?.backend_url,
            DensityUtils.dp2px(10f)
        )

        // The status animation defaults to the video one; audio rooms switch it, for example an
        // audio room with isKtv true gets live_status_ktv.svga, and one with isKtv false gets
        // live_status_white_audio.svga.
        var svga = "live_status_white_new.svga"
        if (data != null && data.isAudioType()) {
            svga = if (data.isKtv()) {
                "live_status_ktv.svga"
            } else {
                "live_status_white_audio.svga"
            }
        }

        itemView.findViewById<LiveVideoSvgView>(R.id.viewIdLiveSvga)?.setSvg(svga)

        //房间标签
        itemView.findViewById<TextView>(R.id.viewIdTagName)?.text = data?.tag_name ?: ""

        // Only one of label image, advantage tag or K-song badge shows, in that priority, and each
        // branch hides the other two. For example a room with both label_url and advantage_tag set
        // shows just the label image; one with neither and ksong_apply 1 shows just the K-song
        // badge.
        if (!StringUtils.isEmpty(data?.label_url)) {
            itemView.findViewById<ImageView>(R.id.viewIdKsongApply)?.visibility = View.GONE
            itemView.findViewById<StateTextView>(R.id.viewIdAdvantageTag)?.visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.viewIdLabel)?.visibility = View.VISIBLE
            ImageLoader.loadImage(itemView.findViewById(R.id.viewIdLabel), data?.label_url)
        } else if (!StringUtils.isEmpty(data?.advantage_tag)) {
            itemView.findViewById<ImageView>(R.id.viewIdKsongApply)?.visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.viewIdLabel)?.visibility = View.GONE
            itemView.findViewById<StateTextView>(R.id.viewIdAdvantageTag)?.visibility = View.VISIBLE
            itemView.findViewById<StateTextView>(R.id.viewIdAdvantageTag)?.setText(data?.advantage_tag ?: "")
        } else if (data?.ksong_apply == 1) {
            itemView.findViewById<ImageView>(R.id.viewIdLabel)?.visibility = View.GONE
            itemView.findViewById<StateTextView>(R.id.viewIdAdvantageTag)?.visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.viewIdKsongApply)?.visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.viewIdKsongApply)?.visibility = View.GONE
            itemView.findViewById<StateTextView>(R.id.viewIdAdvantageTag)?.visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.viewIdLabel)?.visibility = View.GONE
        }

        //头像
        itemView.findViewById<AvatarView>(R.id.viewIdAvatar)?.loadAvatar(data?.member?.avatar_url)
        bindAvatarWreath(holder, data)

        //是否设置关系标签
        itemView.findViewById<StateTextView>(R.id.viewIdRelationTag)?.let {
            // The text is set only when there is a tag to show; an empty tag just hides the view.
            it.visibility = if (StringUtils.isEmpty(data?.relation_tag)) {
                View.GONE
            } else {
                it.text = data?.relation_tag ?: ""
                View.VISIBLE
            }
        }

        //是否加锁
        if (data?.is_lock == true) {
            // The lock icon shows only when is_lock is exactly true; false or a missing value
            // hides it.
            itemView.findViewById<ImageView>(R.id.viewIdLock)?.visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.viewIdLock)?.visibility = View.GONE
        }

        //昵称
        itemView.findViewById<TextView>(R.id.viewIdNickname)?.text = data?.member?.nickname ?: ""

        //房间名字
        itemView.findViewById<TextView>(R.id.viewIdRoomName)?.text = data?.room_name ?: ""
    }

    /**
     * Stops the wreath effect left from the previous binding first, then sets wreath, decorate and
     * medal suit from the member's brand. When member or brand is missing, null is passed for each
     * of them.
     */
    fun bindAvatarWreath(holder: BaseViewHolder, data: FindFriendRoomBean?) {
        val avatarView: UikitAvatarView =
            holder.itemView.findViewById<UikitAvatarView>(R.id.viewIdAvatar) ?: return
        avatarView.stopWreathEffect()
        val svgName = data?.member?.brand?.svga_name
        val decorate = data?.member?.brand?.decorate
        avatarView.setWreath(
            AvatarWreath(
                svgaName = svgName,
                decorate = decorate,
                source = "ktv(好声音)直播列表项-用户头像"
            )
        )
        val medalSuit = data?.member?.brand?.medal_suit
        avatarView.setMedalSuit(medalSuit)
    }
}
