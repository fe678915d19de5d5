/*
 * Turns the HorizontalScrollApi calls into LargeBoxReceiveBean and LargeBoxBean by awaiting each
 * call and copying body fields across, so callers never handle the network response type.
 */
package talbetra.broadcast

import network.ApiCall
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxBean
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxReceiveBean

/**
 * 横向滚动宝箱数据源
 */
class LiveTalbeTraDataSourceImpl(val dataSource: HorizontalScrollApi) : TalbeTraDataSource {

    override suspend fun getReceive(boxId: String, liveId: String, roomId: String, chatRoomId: String, mode: String, from: String) : LargeBoxReceiveBean {
        val call = dataSource.getReceive(boxId, liveId, roomId, chatRoomId, mode, from)
        // A null response or body leaves the text fields null and status 0 instead of failing in
        // this mapping.
        val resp = ApiCall.await(call, needBody = true)
        return LargeBoxReceiveBean().apply {
            this.title = resp?.body()?.title
            this.gift_url = resp?.body()?.gift_url
            this.status = resp?.body()?.status ?: 0
            this.toast = resp?.body()?.toast
            this.thanks_text = resp?.body()?.thanks_text
            this.nickname = resp?.body()?.nickname
            // Keeps the raw response body as well, so readers can reach fields this bean does not
            // copy.
            this.rawBody = resp?.rawBody()
        }
    }

    override suspend fun getHorizontal(boxId: String, liveId: String, roomId: String, mode: String) : LargeBoxBean{
        val call = dataSource.getBox(boxId, liveId, roomId, mode)
        val resp = ApiCall.await(call, needBody = true, false)
        return LargeBoxBean().apply {
            this.status = resp?.body()?.status ?: 0
            this.icon = resp?.body()?.icon
            this.title = resp?.body()?.title
            this.toast = resp?.body()?.toast
            this.avatar = resp?.body()?.avatar
            // success stays null when no response came back, which is distinct from false for an
            // unsuccessful one.
            this.success = resp?.isSuccessful
        }
    }

}
