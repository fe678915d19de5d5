/*
 * Reuses the moment-detail intent handling unchanged and only narrows which pushes match: a push
 * matches when its tag is 2.
 */
package app.notify.strategy

import com.daltavia.ui.message.bean.PushMsg
import notify.dispatch.NotifyTracker
import notify.dispatch.NotifyEnum

internal class TagStrategy(
    notifyEnum: NotifyEnum,
    intentKey: String,
    track: NotifyTracker
) : MomentDetailStrategy(notifyEnum, intentKey, track) {
    override fun matchType(push: PushMsg): Boolean = push.tag == 2
}
