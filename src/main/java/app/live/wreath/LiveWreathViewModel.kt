/*
 * Turns garland messages from the IM data source into UI events. Collection starts in init and
 * lives in viewModelScope. Collector parses each payload's JSON into a CustomMsg, then pushes
 * receive events as BrandReplaceUIBean to brandReplaceFlow and wear events as member ids to
 * wreathIdFlow. Both flows have no replay, so events that arrive before the UI collects are lost.
 */
package app.live.wreath

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import chat.ChatPayloadImpl
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.live.brand.BrandReplaceUIBean
import im.ImDataSource
import json.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveWreathViewModel(private val imDataSource: ImDataSource) : ViewModel() {
    private val tag = LiveWreathViewModel::class.java.simpleName

    private val brandReplaceChannel = MutableSharedFlow<BrandReplaceUIBean>()
    val brandReplaceFlow: SharedFlow<BrandReplaceUIBean> get() = brandReplaceChannel

    private val wreathIdChannel = MutableSharedFlow<String>()
    val wreathIdFlow: SharedFlow<String> get() = wreathIdChannel

    init {
        observeWreathEvents()
    }

    private fun observeWreathEvents() {
        viewModelScope.launch {
            launch {
                imDataSource.getWreathFlow().collect(Collector(this@LiveWreathViewModel))
            }
        }
    }

    /**
     * Every value from getWreathFlow must be a ChatPayloadImpl; any other type throws on the cast
     * and ends the collection.
     */
    class Collector(
        private val viewmodel: LiveWreathViewModel,
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            collectMessage(value as ChatPayloadImpl)
        }

        private suspend fun collectMessage(
            payload: ChatPayloadImpl
        ) {
            val context = Dispatchers.IO
            // JSON parsing runs in the context returned by Dispatchers.IO, and the collector resumes in
            // its own context afterwards; a null result is skipped by the run below.
            val custom =
                withContext(context) { JsonUtils.fromJson(payload.content, CustomMsg::class.java) }
            custom?.run {
                when (this.msgType) {
                    CustomMsgType.RECEIVE_GARLAND -> {
                        this.receive_garland?.also { garland ->
                            val uiBean = BrandReplaceUIBean()
                            uiBean.content = garland.content
                            uiBean.decorate = garland.decorate
                            uiBean.giftId = garland.gift_id
                            // The avatar comes from the message's member, not from the garland,
                            // and stays null when member is absent.
                            uiBean.targetAvatarUrl = this.member?.avatar_url
                            uiBean.price = garland.price
                            uiBean.svgName = garland.svga_name
                            uiBean.medalSuit = garland.medal_suit

                            // With no buffer, emit suspends until every current subscriber takes
                            // the value, so a slow subscriber delays handling of the next IM
                            // message.
                            viewmodel.brandReplaceChannel.emit(uiBean)
                        }
                    }

                    CustomMsgType.WEAR_GARLAND -> {
                        // A wear message without a member id emits nothing.
                        this.member?.id?.also { id ->
                            viewmodel.wreathIdChannel.emit(id)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
