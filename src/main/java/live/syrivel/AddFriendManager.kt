/*
 * Sends a friend request by gift: the configured add-friend rose goes to the target member with the
 * caller's scene type. The listener hears onBeforeSend first, then onSuccess with the consume record
 * on a reply with a body, or onFail (with a toast) otherwise.
 */
package live.syrivel

import android.content.Context
import app.api.ApiResultHandler
import util.ContextUtils
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.widget.GiftSendListener
import com.daltavia.ui.me.bean.V2Member
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddFriendManager {

    /**
     * Nothing is sent without a gift or a target. pageName and titleSource name the page the request
     * comes from and are not sent; member is the profile shown there (the same person as target).
     */
    fun addFriend(
        context: Context, gift: Gift?, target: LiveMember?, pageName: String?, member: V2Member?,
        titleSource: String?, listener: GiftSendListener?, recomId: String?, packageGift: Int, sceneType: String?
    ) {
        if (gift == null || target == null) return
        listener?.onBeforeSend(gift, target.convertToMember())
        ApiResultHandler.appealService.sendGiftWithScene(
            gift.gift_id, target.member_id ?: member?.id, sceneType, "", 1, "", 0, packageGift, 0L,
            recomId, "", ""
        ).enqueue(object : Callback<GiftConsumeRecord> {
            override fun onResponse(call: Call<GiftConsumeRecord>, response: Response<GiftConsumeRecord>) {
                val record = response.body()
                if (response.isSuccessful && record != null) {
                    listener?.onSuccess(target.member_id ?: "", record)
                } else {
                    listener?.onFail()
                }
            }

            override fun onFailure(call: Call<GiftConsumeRecord>, t: Throwable) {
                if (ContextUtils.isValid(AppContextHolder.get())) {
                    ApiResultHandler.showExceptionToast(AppContextHolder.get(), "请求失败", t)
                }
                listener?.onFail()
            }
        })
    }
}
