/*
 * Shuts down the floating-view managers in turn, checking the first two before acting and
 * destroying the chat and love-call views unconditionally.
 */
package live.gift.scene

import roomfloat.RoomFloatViewManager
import app.live.chat.ChatFloatViewManager
import app.overlay.LoveCallFloatViewManager
import live.floatview.LiveVideoFloatViewManager

/**
 * 关闭直播相关的全局悬浮窗，清理其残留状态。
 */
object LiveStateReset {

    /**
     * JvmStatic lets Java callers invoke this directly on the class.
     */
    @JvmStatic
    fun resetLiveStates() {
        if (RoomFloatViewManager.isShowing()) {
            RoomFloatViewManager.hide(false)
        }
        if (LiveVideoFloatViewManager.hasFloatView()) {
            LiveVideoFloatViewManager.destroyFloatView()
        }
        ChatFloatViewManager.destroy()
        LoveCallFloatViewManager.destroy()
    }

}
