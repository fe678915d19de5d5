/*
 * Spins a view continuously by running a repeating linear 0 to 360 integer animation and adding
 * each value to a stored base angle. start builds the animator on first use. stop either returns
 * the view to zero or freezes it at the reached angle, and a later start continues from that
 * angle. release cancels the animation and drops the view reference. The running flag gates both
 * start and the update callback.
 */
package rotate

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class RotationSpinner(view: View) : ValueAnimator.AnimatorUpdateListener {
    @JvmField
    var durationMillis: Long = 18000L

    @JvmField
    var animator: ValueAnimator? = null

    @JvmField
    var view: View? = view

    @JvmField
    var running = false

    @JvmField
    var currentAngle = 0

    @JvmField
    var baseAngle = 0

    //设置速度
    fun setDuration(durationMillis: Long) {
        this.durationMillis = durationMillis
    }

    //开始转动
    fun start() {
        if (running) {
            return
        }
        // The animator is reused across stop and start, and it is rebuilt only after release has
        // set it to null.
        if (animator == null) {
            createAnimator()
        }
        animator!!.start()
        running = true
    }

    //停止转动
    fun stop(resetRotation: Boolean) {
        if (animator != null && view != null && running) {
            animator!!.cancel()
            if (resetRotation) {
                view!!.rotation = 0f
                resetRotation()
            } else {
                // The restarted animator begins again at 0, so the stopped angle becomes the new
                // offset. For example, stopping at 90 with base 0 makes the next start show 90,
                // then 91, and so on.
                baseAngle = currentAngle
                view!!.rotation = baseAngle.toFloat()
            }
            running = false
        }
    }

    fun createAnimator() {
        animator = ValueAnimator.ofInt(0, 360)
        animator!!.interpolator = LinearInterpolator()
        animator!!.duration = durationMillis
        animator!!.repeatCount = ValueAnimator.INFINITE
        animator!!.addUpdateListener(this)
    }

    /**
     * 停止
     */
    fun release() {
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
        }
        animator = null
        view = null
        running = false
    }

    /**
     * 恢复角度
     */
    fun resetRotation() {
        baseAngle = 0
        currentAngle = baseAngle
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Drops any update that arrives after stop or release has cleared running.
        if (!running) {
            return
        }
        // With a nonzero base, currentAngle can grow past 360, for example base 300 plus 200 gives
        // 500, which still renders as a valid rotation.
        currentAngle = animation.animatedValue as Int + baseAngle
        if (view != null) {
            view!!.rotation = (currentAngle.toFloat())
        }
    }
}
