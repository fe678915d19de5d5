/*
 * Room card adapter of the party grids. bindItem fills one card through hooks that the styled
 * variants override: the card background (by position from getBackgroundResIds), the live badge
 * animation (pickStatusSvga) and its colour, the host avatar, and the lock icon. The plain card
 * shows the host's photo, the room name, the host's place and the online count.
 */
package app.findfriend

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.ui.home.bean.FindFriendRoomBean
import com.daltavia.view.common.LiveVideoSvgView
import image.ImageLoader
import live.group.ktv.BaseRecyclerAdapter
import me.daltavia.R

open class BaseRoomItem(
    context: Context,
    list: List<FindFriendRoomBean>?,
    val isFirstLevelTab: Boolean,
) : BaseRecyclerAdapter<FindFriendRoomBean>(context, list) {

    open fun getItemLayoutRes(): Int = R.layout.item_room_grid

    override fun getLayoutId(): Int = getItemLayoutRes()

    /** Card backgrounds cycled by position; none keeps the layout's own. */
    open fun getBackgroundResIds(): IntArray = IntArray(0)

    override fun bindItem(holder: BaseViewHolder, data: FindFriendRoomBean?) {
        val itemView = holder.itemView
        val ids = getBackgroundResIds()
        if (ids.isNotEmpty()) {
            val position = holder.bindingAdapterPosition.takeIf { it >= 0 } ?: 0
            itemView.findViewById<View>(R.id.viewIdRootLayout)?.setBackgroundResource(ids[position % ids.size])
        }
        applyRootBackground(itemView, data)
        ImageLoader.load(itemView.findViewById<ImageView>(R.id.viewIdAvatarImage), data?.member?.avatar_url)
        itemView.findViewById<TextView>(R.id.viewIdRoomName)?.text = data?.room_name ?: ""
        itemView.findViewById<TextView>(R.id.tv_location)?.text = data?.member?.location ?: ""
        itemView.findViewById<TextView>(R.id.viewIdOnlineNum)?.text = (data?.online_num ?: 0).toString()
        itemView.findViewById<LiveVideoSvgView>(R.id.viewIdLiveSvga)?.setSvg(pickStatusSvga(data))
        applyCategoryColor(itemView, data)
        bindAvatar(holder, data, itemView.findViewById(R.id.viewIdAvatar))
        updateLockIcon(itemView, data)
    }

    open fun applyRootBackground(itemView: View, data: FindFriendRoomBean?) {}

    open fun pickStatusSvga(data: FindFriendRoomBean?): String = "live_status_white_new.svga"

    open fun applyCategoryColor(itemView: View, data: FindFriendRoomBean?) {}

    /** The plain card wears no wreath. */
    open fun bindAvatar(holder: BaseViewHolder, data: FindFriendRoomBean?, avatarView: View?) {}

    open fun updateLockIcon(itemView: View, data: FindFriendRoomBean?) {
        itemView.findViewById<ImageView>(R.id.viewIdLock)?.visibility = if (data?.is_lock == true) View.VISIBLE else View.GONE
    }
}
