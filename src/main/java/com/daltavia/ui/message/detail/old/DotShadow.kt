/*
 * Reports page analytics for the chat detail screen, driven by the host's lifecycle callbacks.
 * Each onResume runs refreshDot, which sets the action-log page, timing name and page title, then
 * tracks a personal_msg_expose event for the current conversation. The conversation may still be
 * missing at the first resume, so onCreate also collects the view model's non-null conversation
 * flow. That collector runs refreshDot once on the first emission, guarded by pendingInitialLoad.
 * onPause ends the page timing and onDestroy clears the page.
 */
package com.daltavia.ui.message.detail.old

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import lifecycle.LifecycleService
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.message.detail.BaseMessageUI
import com.daltavia.ui.message.detail.BaseShadow
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import live.gift.scene.LoggerProvider
import service.ServiceLocator
import zj.ActionLog
import zj.ChatDetailConfig
import zj.SensorsReferTracker
import zj.SensorsTracker

class DotShadow(host: BaseMessageUI) : BaseShadow<BaseMessageUI>(host) {

    private val tag: String = DotShadow::class.java.simpleName
    private var sensorTimeName: String? = null
    /**
     * Stays true until the flow collector has run refreshDot once; later emissions only log.
     */
    private var pendingInitialLoad = true

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Timing name comes from the launching intent; when it is absent, onPause and refreshDot
        // both fall back to ChatDetailConfig.title.
        sensorTimeName = host.intent?.getStringExtra("sensor_time_name")
        LoggerProvider.logger.i(tag, "message_sensor -> onCreate :: mSensorTimeName = $sensorTimeName")
        // The collection runs in the host's lifecycleScope, so it is cancelled when the host is
        // destroyed.
        host.lifecycleScope.launch {
            host.mViewModel.conversationBeanFlow().filterNotNull().collect(StickyConversationObserver(this@DotShadow))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        SensorsTracker.clearPage()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pairs with the LifecycleService.onResume call made inside refreshDot on every resume.
        ServiceLocator.get(LifecycleService::class.java)?.onPause(host)
        SensorsTracker.endPage(
            SensorsTracker.buildPageModel(sensorTimeName ?: ChatDetailConfig.title)
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refreshDot()
    }

    private fun refreshDot() {
        LoggerProvider.logger.i(tag, "dot :: bean == null ? = ${host.mViewModel.currentConversation() == null}")

        ServiceLocator.get(LifecycleService::class.java)?.onResume(host)

        ActionLog.setPage(ActionLog.Page.CONVERSATION)
        SensorsTracker.setSensorTimeName(sensorTimeName ?: ChatDetailConfig.title)

        host.mViewModel.currentConversation()?.apply {
            // 会话来源为 37 时额外上报一次带 ruby 来源的曝光
            if (conversationSource == 37) {
                SensorsTracker.track(
                    event = "personal_msg_expose",
                    model = SensorsModel.build()
                        .title(ChatDetailConfig.title)
                        .personal_msg_expose_session_ID(conversationId)
                        .personal_msg_expose_target_user_ID(this.otherSideMember()?.id)
                        .message_session_ruby_source(37)
                )
            }
        }
        // Title priority is system message, then the AI assistant chat, otherwise the configured
        // chat title; with no conversation loaded, the configured title is used.
        if (host.mViewModel.currentConversation()?.isSystemMsgType == true) {
            SensorsTracker.setPageTitle("系统消息")
        } else if (host.mViewModel.currentConversation()?.isAiAssistantLu == true) {
            SensorsTracker.setPageTitle("小鹿聊天")
        } else {
            SensorsTracker.setPageTitle(ChatDetailConfig.title)
        }
        SensorsReferTracker.source = SensorsReferTracker.Source.CONVERSATION.value
        // Sent on every refresh, so a source-37 conversation produces two exposure events per
        // refresh; with no conversation, the session ID is an empty string.
        SensorsTracker.track(
            "personal_msg_expose",
            SensorsModel.build()
                .title(ChatDetailConfig.title)
                .personal_msg_expose_session_ID(
                    host.mViewModel.currentConversation()?.conversationId ?: ""
                )
                .personal_msg_expose_target_user_ID(
                    host.mViewModel.currentConversation()?.otherSideMember()?.id
                )
                .personal_msg_expose_refer_event(SensorsTracker.referEvent)
                .personal_msg_expose_refer_page(SensorsTracker.referPage)
        )
    }

    /**
     * Collector for the conversation flow; it keeps the shadow to reach its private tag,
     * pendingInitialLoad and refreshDot.
     */
    class StickyConversationObserver(private val shadow: DotShadow) : FlowCollector<ConversationUIBean> {
        override suspend fun emit(value: ConversationUIBean) {
            observerSticky(value)
        }

        private fun observerSticky(it: ConversationUIBean) {
            LoggerProvider.logger.i(shadow.tag, "observerSticky :: ")
            if (!shadow.pendingInitialLoad) {
                return
            }
            shadow.refreshDot()
            // Cleared only after refreshDot, so just the first non-null conversation triggers this
            // extra refresh.
            shadow.pendingInitialLoad = false
        }
    }
}
