/*
 * The floating red-envelope badge on the main screen. It shows while a live room has a red
 * envelope (setCheckBeans) and the current tab allows it; showFragment / hideFragment switch it
 * on and off (animate only asks for a fade).
 */
package com.daltavia.ui.red_envelope

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daltavia.ui.live.video.bean.BoostRedPackageCheckBean

class HomeRedEnvelopeFragment : Fragment() {
    private var checkBean: BoostRedPackageCheckBean? = null
    private var tabId: String? = null
    private var shown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val size = (56 * context.resources.displayMetrics.density).toInt()
        return TextView(context).apply {
            text = "红包"
            gravity = Gravity.CENTER
            setTextColor(Color.YELLOW)
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.RED)
            }
            layoutParams = ViewGroup.LayoutParams(size, size)
            visibility = if (shown) View.VISIBLE else View.GONE
        }
    }

    fun setCheckBeans(bean: BoostRedPackageCheckBean?) {
        checkBean = bean
    }

    fun setTabCupId(tabId: String?) {
        this.tabId = tabId
    }

    fun showFragment(animate: Boolean) {
        shown = true
        view?.let { v ->
            v.visibility = View.VISIBLE
            if (animate) {
                v.alpha = 0f
                v.animate().alpha(1f).start()
            }
        }
    }

    fun hideFragment(animate: Boolean) {
        shown = false
        view?.visibility = View.GONE
    }

    fun clear() {
        checkBean = null
        hideFragment(false)
    }
}
