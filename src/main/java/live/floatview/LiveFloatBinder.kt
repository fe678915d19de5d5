/*
 * Puts a call into its float window: the bean, the countdown it starts with (the bean's, or 30 s),
 * and the view's content. isResume keeps the countdown already running.
 */
package live.floatview

import com.daltavia.ui.live.love_video.bean.LoveCallFloatBean
import com.daltavia.ui.live.love_video.view.BaseCallFloatView

object LiveFloatBinder {
    @JvmStatic
    fun bind(view: BaseCallFloatView, bean: LoveCallFloatBean?, isResume: Boolean) {
        view.floatBean = bean
        if (!isResume) view.autoHideCountdown = bean?.countdown?.takeIf { it > 0 } ?: 30L
        view.render(bean)
    }
}
