/*
 * Draws the eye to the pay agreement box when the member presses pay without ticking it: the view
 * shakes sideways a few times.
 */
package agreement

import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

object AgreementHighlighter {

    @JvmStatic
    fun highlight(view: View?) {
        view ?: return
        val shake = TranslateAnimation(0f, 12f * view.resources.displayMetrics.density, 0f, 0f)
        shake.duration = 500
        shake.interpolator = CycleInterpolator(3f)
        view.startAnimation(shake)
    }
}
