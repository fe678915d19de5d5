/*
 * The input bar of the live room's bottom-tools bar (live_input_ll in live_bottom_tools_fragment):
 * a horizontal row that hosts the message-input fragment. disableEmojiHintView turns off the emoji
 * hint pop-up of any UiKitEmojiHintView inside it, now and for hint views added later.
 */
package com.daltavia.ui.live.business.belnelia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obrovan.core.uikit.emoji.view.UiKitEmojiHintView

class LiveBottomInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var emojiHintDisabled = false
        private set

    fun disableEmojiHintView() {
        emojiHintDisabled = true
        hideHints(this)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (emojiHintDisabled && child != null) hideHints(child)
    }

    private fun hideHints(view: View) {
        if (view is UiKitEmojiHintView) {
            view.visibility = View.GONE
            view.isEnabled = false
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) hideHints(view.getChildAt(i))
        }
    }
}
