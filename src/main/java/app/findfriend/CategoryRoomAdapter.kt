/*
 * Room row adapter whose look depends on the room's category string. It fills the background,
 * category colour and avatar hooks of BaseRoomItem. Each category maps to a background drawable
 * and a live-status badge colour. An unknown or null category matches no branch, so neither value
 * is set and the view keeps what it already had. The avatar hook clears the old wreath effect and
 * then applies the member's brand decorations.
 */
package app.findfriend

import android.content.Context
import android.graphics.Color
import android.view.View
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath
import com.obrovan.core.uikit.view.avatar.UikitAvatarView
import com.obrovan.core.uikit.view.stateview.StateLinearLayout
import com.daltavia.ui.home.bean.FindFriendRoomBean
import live.group.ktv.BaseRecyclerAdapter.BaseViewHolder
import me.daltavia.R

class CategoryRoomAdapter(
    context: Context,
    list: List<FindFriendRoomBean>?,
    isFirstLevelTab: Boolean,
) : BaseRoomItem(context, list, isFirstLevelTab) {
    override fun getItemLayoutRes(): Int = R.layout.layoutCategoryRoom

    /**
     * Both finders return null when the layout lacks the view, and each caller then skips the
     * change.
     */
    fun findRootLayout(view: View): View? = view.findViewById(R.id.viewIdRootLayout)
    fun findLiveStatusLayout(view: View): StateLinearLayout? =
        view.findViewById(R.id.viewIdLiveStatusLayout)

    /**
     * Several categories share drawableDefault; only makefriend_many, chat and ktv get their own
     * drawable, for example "chat" uses drawableChat.
     */
    override fun applyRootBackground(itemView: View, data: FindFriendRoomBean?) {
        when (data?.category) {
            "makefriend_many" -> {
                findRootLayout(itemView)?.setBackgroundResource(R.drawable.drawableMakefriendMany)
            }
            "makefriend_openly" -> {
                findRootLayout(itemView)?.setBackgroundResource(R.drawable.drawableDefault)
            }
            "good_voice" -> {
                findRootLayout(itemView)?.setBackgroundResource(R.drawable.drawableDefault)
            }
            "chat" -> {
                findRootLayout(itemView)?.setBackgroundResource(R.drawable.drawableChat)
            }
            "video_room" -> {
                findRootLayout(itemView)?.setBackgroundResource(R.drawable.drawableDefault)
            }
            "ktv" -> {
                findRootLayout(itemView)?.setBackgroundResource(R.drawable.drawableKtv)
            }
        }
    }

    /**
     * Sets the badge's normal background colour by category, for example "chat" gives #77BDFF and
     * "ktv" gives #FFA600.
     */
    override fun applyCategoryColor(itemView: View, data: FindFriendRoomBean?) {
        when (data?.category) {
            "makefriend_many" -> {
                findLiveStatusLayout(itemView)?.normalBackgroundColor =
                    Color.parseColor("#B291FF")
            }
            "makefriend_openly" -> {
                findLiveStatusLayout(itemView)?.normalBackgroundColor =
                    Color.parseColor("#FF74AB")
            }
            "good_voice" -> {
                findLiveStatusLayout(itemView)?.normalBackgroundColor =
                    Color.parseColor("#FF74AB")
            }
            "chat" -> {
                findLiveStatusLayout(itemView)?.normalBackgroundColor =
                    Color.parseColor("#77BDFF")
            }
            "video_room" -> {
                findLiveStatusLayout(itemView)?.normalBackgroundColor =
                    Color.parseColor("#FF74AB")
            }
            "ktv" -> {
                findLiveStatusLayout(itemView)?.normalBackgroundColor =
                    Color.parseColor("#FFA600")
            }
        }
    }

    /**
     * Only runs when the given view is a UikitAvatarView; null or any other view type returns at
     * once. The old wreath is stopped before the new wreath, decorate and medal suit are set from
     * the member's brand, with null values when brand is missing.
     */
    override fun bindAvatar(holder: BaseViewHolder, data: FindFriendRoomBean?, avatarViewAny: View?) {
        val avatarView = avatarViewAny as? UikitAvatarView ?: return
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
