/*
 * Handles the invisibility mask guide: dismissing only hides the mask, while confirming hides it
 * and clicks the b8 row, running that row's normal click handler.
 */
package com.galtenix.me.drawer

import android.view.View
import com.daltavia.ui.me.widget.FragMeLineItem
import com.daltavia.ui.message.view.MaskGuideView
import me.daltavia.R

class MaskGuideListener(val fragment: VestMeSelfFragment) : MaskGuideView.Listener {

    override fun onDismiss() {
        fragment.mView?.findViewById<MaskGuideView>(R.id.ww)?.visibility = View.GONE
    }

    override fun onConfirm() {
        fragment.mView?.findViewById<MaskGuideView>(R.id.ww)?.visibility = View.GONE
        fragment.mView?.findViewById<FragMeLineItem>(R.id.b8)?.performClick()
    }

}
