/*
 * Reacts to the mic-link flag from the view model. When a link starts, it requests the RTC stream,
 * stores the new state on the fragment, posts a LiveLinkStateBean and moves
 * livePresenterTaskContainer next to the anchor view. emit only forwards to updateLiveLinkState,
 * whose two waits spread each change over about two seconds.
 */
package com.daltavia.feature.live.matchroom

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.event.EventBusManager
import com.obrovan.core.liveroom.event.LiveLinkStateBean
import me.daltavia.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 *  - 处理"连麦状态变化时 UI 的联动与布局位置切换"。
 *  - 根据是否连麦（hasMics）来调整：
 *      1) 开始连麦时 switchCdnToRtc
 *      2) livePresenterTaskContainer 的布局约束
 *      3) LiveLinkStateBean 事件通知
 *  - liveLinkContainer 正在显示时不做处理。
 *
 * 使用点：
 *  - viewModel.observeHasMics() 的下游消费者
 */
internal class LiveLinkStateCollector(
    private val owner: LiveMatchRoomFragment
) : FlowCollector<Boolean> {

    /**
     * 直接把数据转发给 updateLiveLinkState 处理。
     *
     * @param value 是否正在连麦
     */
    override suspend fun emit(value: Boolean) {
        updateLiveLinkState(value)
    }

    /**
     * 核心逻辑：
     *  - 若 liveLinkContainer 正在显示，直接返回。
     *  - 若开始连麦，则 switchCdnToRtc；随后延时消抖。
     *  - 若连麦状态未变化，直接返回。
     *  - 更新 misOnLiveLink，并调用 cutLiveLinkState。
     *  - 延时发送 LiveLinkStateBean。
     *  - 根据是否连麦切换  livePresenterTaskContainer 的约束位置。
     *
     * @param onLiveLink 是否在连麦
     */
    suspend fun updateLiveLinkState(onLiveLink: Boolean) {
        if (owner.binding.liveLinkContainer.visibility == View.VISIBLE) {
            return
        }

        if (onLiveLink) {
            // Runs before the wait and the equality check, so a true value requests the RTC switch
            // even when a link is already stored.
            owner.viewModel.switchCdnToRtc("live_link")
        }

        delay(500L)
        // Checked after the 500 ms wait: stored false and value true goes on, while a repeated
        // true returns here.
        if (owner.misOnLiveLink == onLiveLink) {
            return
        }

        owner.misOnLiveLink = onLiveLink
        owner.cutLiveLinkState()

        delay(1500L)
        EventBusManager.getDefault().post(LiveLinkStateBean(owner.misOnLiveLink))

        val container = owner.binding.livePresenterTaskContainer
        // The cast needs the container's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams

        // Each branch unsets the pair the other sets. Linked puts the container after the anchor
        // view, bottom-aligned; unlinked puts it under the anchor, at the parent's start.
        if (owner.misOnLiveLink) {
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams.bottomToBottom = R.id.live_link_anchor
            layoutParams.startToEnd = R.id.live_link_anchor
        } else {
            layoutParams.topToBottom = R.id.live_link_anchor
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        }
        // Assigning the params back makes the view request layout, so the new constraints apply.
        container.layoutParams = layoutParams
    }
}
