/*
 * Room card in one wide column with the host's plain avatar, no wreath (Youyu build): the base card.
 */
package app.findfriend

import android.content.Context
import com.daltavia.ui.home.bean.FindFriendRoomBean

class PlainAvatarRoomItem(context: Context, list: List<FindFriendRoomBean>?, isFirstLevelTab: Boolean) :
    BaseRoomItem(context, list, isFirstLevelTab)
