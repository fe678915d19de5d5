/*
 * A presenter tool that opens online support. Its state is set once in onInit to a visible default
 * and is never driven by any flow. The full view, the small icon and onClick all lead to
 * openOnlineService, which opens the customer-service web page and records a tracking event.
 */
package com.daltavia.ui.live.business.tools

import android.content.Context
import android.view.View
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.LiveRoomScene
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import me.daltavia.R
import app.route.JumpUtils
import zj.SensorsTracker

/**
 * 在线支持工具
 *
 * 仅持有 UI 状态，无外部流。默认可见。
 */
class OnlineServiceTool : BasePresenterTool<OnlineServiceTool.UiState>() {

    override val toolType = PresenterToolType.ONLINE_SERVICE

    data class UiState(
        val visible: Boolean = true
    )

    override fun onInit() {
        /**
         * Without this initial state the tool would have none to bind, because nothing else in
         * this class calls setState.
         */
        setState(UiState())
    }

    override fun isVisible(state: UiState) = state.visible

    override fun View.onBind(state: UiState, scene: LiveRoomScene) {
        visibility = if (state.visible) View.VISIBLE else View.GONE
    }

    fun openOnlineService(context: Context) {
        // Navigation happens before the tracking event, and both run on every click.
        JumpUtils.goGhbCustomerService(context, true)
        SensorsTracker.event("互动工具", "在线支持")
    }

    override fun onClick(context: Context) {
        openOnlineService(context)
    }

    override fun getSortOrder() = 12

    override fun createView(context: Context): View {
        val view = context.createPresenterView(
            iconRes = R.drawable.ic_online_service,
            text = context.getString(R.string.online_service),
            onItemClick = { openOnlineService(context) }
        )
        view.id = R.id.tool_online_service
        return view
    }

    override fun createSmallView(context: Context): View {
        val view = context.createIconView(R.drawable.ic_online_service_small) {
            openOnlineService(context)
        }
        view.id = R.id.small_tool_online_service
        return view
    }
}
