/*
 * Room card whose host avatar wears the host's wreath and medal suit (Sihua build).
 */
package app.findfriend

import android.content.Context
import android.view.View
import com.daltavia.ui.home.bean.FindFriendRoomBean
import com.obrovan.core.uikit.view.avatar.UikitAvatarView
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath

class WreathRoomItem(context: Context, list: List<FindFriendRoomBean>?, isFirstLevelTab: Boolean) :
    BaseRoomItem(context, list, isFirstLevelTab) {

    /**
     * A recycled card may still carry the last member's wreath, so this resets it and sets the new
     * one.
     */
    override fun bindAvatar(holder: BaseViewHolder, data: FindFriendRoomBean?, avatarView: View?) {
        // Any view that is not a UikitAvatarView, or no view at all, leaves the card as the base
        // one draws it.
        val avatar = avatarView as? UikitAvatarView ?: return
        avatar.stopWreathEffect()
        val brand = data?.member?.brand
        // A member with no brand still gets this call, with null fields passed on.
        avatar.setWreath(AvatarWreath(svgaName = brand?.svga_name, decorate = brand?.decorate, source = "派对直播列表项-用户头像"))
        avatar.setMedalSuit(brand?.medal_suit)
    }
}
