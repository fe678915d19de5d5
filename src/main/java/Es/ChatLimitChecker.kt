/*
 * Whether the member's current call or mic keeps them from an action of going live: a 1v1 call in
 * progress or a seat on a mic in another room blocks it, with a toast that says why.
 */
package Es

import app.delegate.ActivityStateChecker
import com.obrovan.core.common.utils.ToastUtil
import zs.LiveCreateAction

object ChatLimitChecker {

    /** True when [action] is blocked (a toast is shown then); false lets it go on. */
    @JvmStatic
    fun checkAction(action: LiveCreateAction): Boolean {
        val context = ActivityStateChecker.getAppContext()
        val reason = when {
            ActivityStateChecker.inMelveRen(context) -> "您正在1v1通话中"
            ActivityStateChecker.isInLiveMic(context) -> "您正在其他直播间连麦中"
            else -> return false
        }
        ToastUtil.show("$reason，暂时无法${action.label}")
        return true
    }
}
