/*
 * Room card that shows the host's photo and badge without the room name line (Youxian build).
 */
package app.findfriend

import android.content.Context
import android.view.View
import com.daltavia.ui.home.bean.FindFriendRoomBean
import me.daltavia.R

class AvatarOnlyRoomItem(context: Context, list: List<FindFriendRoomBean>?, isFirstLevelTab: Boolean) :
    BaseRoomItem(context, list, isFirstLevelTab) {

    override fun bindItem(holder: BaseViewHolder, data: FindFriendRoomBean?) {
        super.bindItem(holder, data)
        holder.itemView.findViewById<View>(R.id.viewIdRoomName)?.visibility = View.GONE
    }
}
