/*
 * Base of the live-invite pop-up activities (LiveInviteDialogActivity). It holds the invite text
 * shown on the card, a main-thread handler for the auto-close timer, and the screen position and
 * width of the float anchor on the main screen (MainActivity records them as its float view lays
 * out, and resets the position to the default offset when it stops), where the card's avatar goes
 * when the pop-up shrinks. Subclasses hand in the avatar and dialog views and how to hide them.
 */
package com.daltavia.ui.live.video

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember

abstract class BaseLiveInviteDialog : AppCompatActivity() {

    companion object {
        private var floatX: Int = 0
        private var floatY: Int = 0
        private var floatWidth: Int = 0

        /** Position used while no float anchor is on screen. */
        fun getDefaultOffset(): Int = 0

        fun setFloatPosition(x: Int, y: Int) {
            floatX = x
            floatY = y
        }

        fun getFloatX(): Int = floatX

        fun getFloatY(): Int = floatY

        fun getFloatWidth(): Int = floatWidth

        fun setFloatWidth(width: Int) {
            floatWidth = width
        }
    }

    /** Runs the auto-close timer; subclasses clear and drop it in onDestroy. */
    protected var handler: Handler? = Handler(Looper.getMainLooper())

    private var message: String? = null

    fun getMessage(): String? = message

    fun setMessage(message: String?) {
        this.message = message
    }

    /** The signed-in member the pop-up is shown to. */
    fun getCurrentMember(): CurrentMember? = ExtCurrentMember.mine(this)

    abstract fun getAvatarView(): View

    abstract fun getDialogView(): View?

    abstract fun hideDialog()
}
