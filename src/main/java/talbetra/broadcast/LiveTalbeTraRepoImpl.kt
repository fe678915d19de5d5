/*
 * Implements the large-gift repository in three ways. It picks the live room source from config,
 * filters IM global messages into broadcast beans, and passes box claim and lookup straight to the
 * data source. Global messages are keyed by msgType: one type is parsed whole from the message
 * body, another is assembled field by field, and all others are dropped.
 */
package talbetra.broadcast

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxBean
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxReceiveBean
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBoxBean
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBroadCastBean
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBtnBean
import com.obrovan.data.live.bean.LiveRoom
import json.JsonUtils
import config.LiveConfig
import im.ImDataSource
import live.datasource.local.LiveRoomRepository
import app.liveroom.api.LiveRoomService

class LiveTalbeTraRepoImpl(private val dataSource: TalbeTraDataSource,
                            private val liveServerDataSource: LiveRoomService,
                            private val imDataSource: ImDataSource,
                            private val liveLocalDataSource: LiveRoomRepository)
    : TalbeTraRepo {

    override fun getLiveRoom(): StateFlow<LiveRoom?> {
        // In local mode the room comes from the local repository; otherwise the server-backed
        // service supplies it.
        if (LiveConfig.getConfig().isLocalMode()) {
            return liveLocalDataSource.getLiveRoom()
        }
        return liveServerDataSource.observeLiveRoom()
    }

    override fun observeGlobalMsg(): Flow<TalbeTraBroadCastBean> {
        // mapNotNull drops every message that maps to null, so this flow never emits null despite
        // its nullable element type.
        return imDataSource.observeGlobalMsg().mapNotNull {
            val jsonObject = it.jsonObject
            // This type is decoded from the raw body text rather than the parsed object, so its
            // JSON must match TalbeTraBroadCastBean's fields.
            if (jsonObject?.opt("msgType") == "HORIZONTAL_SCROLL_WORLD_BOARDCAST") {
                JsonUtils.JsonConverter.fromJson(it.body, TalbeTraBroadCastBean::class.java)
            } else if (jsonObject != null && jsonObject.opt("msgType") == "LIVE_CONNECT_BLESSING_BAG_WORLD_BOOST") {
                // 由消息字段组装飘屏数据
                TalbeTraBroadCastBean().apply {
                    // The assembled banner always shows a button of type 1. optInt and optString
                    // return 0 and empty text for missing keys, so a message without duration
                    // yields duration 0.
                    this.show_btn = true
                    this.duration = jsonObject.optInt("duration")
                    this.bg_default = jsonObject.optString("background")
                    this.content = jsonObject.optString("content")
                    this.btn = TalbeTraBtnBean().apply {
                        this.type = 1
                        this.text = jsonObject.optString("button_title")
                        this.img = jsonObject.optString("button_url")
                    }
                    this.gift_box = TalbeTraBoxBean().apply {
                        this.room_id = jsonObject.optString("room_id")
                        this.mode = jsonObject.optInt("mode")
                    }
                    this.roomId = jsonObject.optString("room_id")
                }
            } else {
                null
            }
        }
    }


    override suspend fun getReceive(boxId: String, liveId: String, roomId: String, chatRoomId: String, mode: String, from: String) : LargeBoxReceiveBean {
        return dataSource.getReceive(boxId, liveId, roomId, chatRoomId, mode, from)
    }

    override suspend fun getHorizontal(boxId: String, liveId: String, roomId: String, mode: String) : LargeBoxBean {
        return dataSource.getHorizontal(boxId, liveId, roomId, mode)
    }

}
