/*
 * Declares suspend reads for message-guide data: the video banner, the guide tip settings, the
 * guide tip, the intimacy sort, and bosom-friend details looked up by request type and target.
 */
package app.chat.message

import com.obrovan.data.message.bean.BosomFriendBean
import com.daltavia.ui.home.bean.MessageGuideTip
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.message.bean.IntimacySortResponse

interface MessageGuideRepo {
    suspend fun getVideoBannerData(): VideoBannerModel.DataBean?
    suspend fun getGuideTipSettings(): GuideTipSettings
    suspend fun checkMessageGuide(): Boolean
    suspend fun getMessageGuideTip(): MessageGuideTip?
    suspend fun getIntimacySort(): IntimacySortResponse?
    suspend fun getBosomFriend(requestType: Int, targetId: String): BosomFriendBean?
}
