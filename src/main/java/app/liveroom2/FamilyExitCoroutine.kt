/*
 * Handles a family room's collapse or exit tap by picking, in order, one outcome: minimize into a
 * floating window, show a minimize dialog, or ask the user to confirm leaving.
 */
package app.liveroom2

import com.daltavia.event.EventBusManager
import com.obrovan.core.liveroom.ui.floatwindow.EventLiveFloatWindow
import event.MicStateEvent
import live.floatwindow.FloatWindowPermission
import live.monitor.MethodTimer
import com.obrovan.core.liveroom.utils.LiveRoomUtils

internal suspend fun LiveRoomViewModel.FamilyExitCoroutine(
    isFamilyRoomMinimizeEnable: Boolean,
    isFam20650Enable: Boolean,
) {
    when {
        isFamilyRoomMinimizeEnable && FloatWindowPermission.getInstance().hasOverlayPermission() -> {
            // 点击收回按钮时，启动悬浮窗，不退出直播间
            requestMinimizeFloatWindows = false
            isShouldMinimize = true
            // A null room state skips the floating-window event, but minimizeRoom still runs.
            getLiveRoomState().value?.let { room ->
                MethodTimer.stopTiming("android_from_click_to_rtc_first_frame")
                EventBusManager.getDefault().post(
                    EventLiveFloatWindow(
                        roomInfo.id,
                        room,
                        false,
                        true,
                        roomInfo.interrupt,
                        roomInfo.unlock,
                        coupleFloat
                    )
                )
            }
            minimizeRoom("family_room_minimize")
        }
        // Reached only without overlay permission; isFam20650Enable shows the dialog regardless of
        // shouldPrompt(false).
        isFamilyRoomMinimizeEnable && (isFam20650Enable || FloatWindowPermission.getInstance().shouldPrompt(false)) -> {
            showMinimizeDialogFlow.emit(true)
        }
        else -> {
            // Uses 退出 if the current room is exit-only or the user isn't the owner, else 关闭; a
            // null room counts as not exit-only.
            exitConfirmFlow.emit(
                MicStateEvent(
                    "您确定要${
                        if (getCurrentRoom()?.let { LiveRoomUtils.isExitOnly(it) } == true || !isOwner()) "退出" else "关闭"
                    }吗?",
                    true
                )
            )
        }
    }
}
