/*
 * The flow card's pop-up over the room: a plain text tip (the bubble layout srp) that closes on an
 * outside touch. The presenter's flow-card tool asks for it when an effect is stopped early.
 */
package flowcard

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import me.daltavia.R

class FlowCardPopup(context: Context, text: CharSequence?) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.srp, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    init {
        contentView.findViewById<TextView>(R.id.NW)?.text = text
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
    }
}
