/*
 * Supplies the status-style variant of the find-friend room item by overriding hooks of
 * BaseRoomItem. It picks a status animation file and a location text colour from the room's audio
 * type and category. It rebuilds the avatar's wreath and medal from the member's brand, and always
 * hides the lock icon. It also names the item layout and the three background drawables.
 */
package app.findfriend

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obrovan.core.uikit.view.avatar.UikitAvatarView
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath
import com.daltavia.ui.home.bean.FindFriendRoomBean
import live.group.ktv.BaseRecyclerAdapter
import me.daltavia.R

/**
 * 发现页间接排列样式的列表数据适配器
 */
class FindFriendRoomStatusAdapter(context: Context, list: List<FindFriendRoomBean>?, isFirstLevelTab: Boolean) : BaseRoomItem(context, list, isFirstLevelTab) {
    /**
     * The three background drawables, returned unchanged by getBackgroundResIds; as a JvmField,
     * Java callers read it as a plain field.
     */
    @JvmField
    val statusIcons = intArrayOf(
            R.drawable.room_item_bg_first,
            R.drawable.room_item_bg_second,
            R.drawable.room_item_bg_third
    )

    /**
     * Audio type wins over category: audio KTV rooms get the KTV file and other audio rooms the
     * white audio file. Only non-audio rooms reach the category table, where null data or an
     * unknown category falls to the white new file.
     */
    override fun pickStatusSvga(data: FindFriendRoomBean?): String {
        return if (data?.isAudioType() == true) {
            if (data.isKtv()) {
                "live_status_ktv.svga"
            } else "live_status_white_audio.svga"
        } else {
            when (data?.category) {
                "video_room", "makefriend_many", "makefriend_openly" -> {
                    "live_status_pink.svga"
                }
                "ktv", "chat" -> {
                    "live_status_blue.svga"
                }
                "good_voice" -> {
                    "live_status_green.svga"
                }
                else -> "live_status_white_new.svga"
            }
        }
    }

    override fun applyCategoryColor(itemView: View, data: FindFriendRoomBean?) {
        val atLocationWhere = itemView.findViewById<TextView?>(R.id.tv_location)
        // Null data or a category outside both groups leaves the colour untouched, so a recycled
        // view keeps the colour of its previous room.
        when (data?.category) {
            "video_room", "makefriend_many", "makefriend_openly" -> {
                atLocationWhere?.setTextColor(Color.parseColor("#FF56B6"))
            }
            "ktv", "chat", "good_voice" -> {
                atLocationWhere?.setTextColor(Color.parseColor("#00C1DB"))
            }
        }
    }

    override fun bindAvatar(holder: BaseRecyclerAdapter.BaseViewHolder, data: FindFriendRoomBean?, avatarView: View?) {
        (avatarView as? UikitAvatarView)?.apply {
            // The running wreath is stopped before the new one is set, so a reused avatar view
            // does not keep animating the previous member's wreath.
            stopWreathEffect()
            setWreath(AvatarWreath(svgaName = data?.member?.brand?.svga_name, decorate = data?.member?.brand?.decorate, source = "ktv(好声音)直播列表项-用户头像"))
            setMedalSuit(data?.member?.brand?.medal_suit)
        }
    }

    override fun updateLockIcon(itemView: View, data: FindFriendRoomBean?) {
        itemView.findViewById<ImageView?>(R.id.iv_lock)?.visibility = View.GONE
    }

    override fun getItemLayoutRes(): Int = R.layout.item_find_friend_room_status
    override fun getBackgroundResIds(): IntArray = statusIcons
}
