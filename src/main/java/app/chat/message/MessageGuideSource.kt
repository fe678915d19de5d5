/*
 * Mirrors MessageGuideRepo method for method. It offers the same message-guide reads as a separate
 * data-source contract.
 */
package app.chat.message

import com.obrovan.data.message.bean.BosomFriendBean
import com.daltavia.ui.home.bean.MessageGuideTip
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.message.bean.IntimacySortResponse

/**
 * 消息引导数据源。
 */
interface MessageGuideSource {
    suspend fun getVideoBannerData(): VideoBannerModel.DataBean?
    suspend fun getGuideTipSettings(): GuideTipSettings
    /**
     * Returns a plain Boolean, while the other reads return objects that may be null.
     */
    suspend fun checkMessageGuide(): Boolean
    suspend fun getMessageGuideTip(): MessageGuideTip?
    suspend fun getIntimacySort(): IntimacySortResponse?
    suspend fun getBosomFriend(requestType: Int, targetId: String): BosomFriendBean?
}
