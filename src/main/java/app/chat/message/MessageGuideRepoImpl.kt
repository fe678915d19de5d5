/*
 * MessageGuideRepo over the app's ApiService and MessageMiscApi; a read gives null when its request
 * fails. The guide tip settings and the message guide check have no endpoint: the settings read
 * fails (nothing is synced) and the check answers false.
 */
package app.chat.message

import app.api.ApiService
import app.message.api.MessageMiscApi
import com.obrovan.data.message.bean.BosomFriendBean
import com.daltavia.ui.home.bean.MessageGuideTip
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.message.bean.IntimacySortResponse
import network.ApiCall

class MessageGuideRepoImpl(private val api: ApiService, private val miscApi: MessageMiscApi) : MessageGuideRepo {

    override suspend fun getVideoBannerData(): VideoBannerModel.DataBean? =
        ApiCall(api.messageOperation).await()?.body()?.data

    override suspend fun getGuideTipSettings(): GuideTipSettings = SyncResult.Failure()

    override suspend fun checkMessageGuide(): Boolean = false

    override suspend fun getMessageGuideTip(): MessageGuideTip? =
        ApiCall(api.newMaleGuideInfo).await()?.body()?.data

    override suspend fun getIntimacySort(): IntimacySortResponse? =
        miscApi.fetchSortConfig().await()?.body()?.data

    override suspend fun getBosomFriend(requestType: Int, targetId: String): BosomFriendBean? =
        ApiCall(api.getBosomFriendToastList(requestType, 0, targetId)).await()?.body()?.data
}
