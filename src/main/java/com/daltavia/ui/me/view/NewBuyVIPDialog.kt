/*
 * The VIP privilege dialog (shown instead of the purchase page when buy_vip_privilege.open is 1).
 * Minimal host: one button that opens the VIP purchase page on the chosen privilege (current) with
 * the launch source (launchVip).
 */
package com.daltavia.ui.me.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.daltavia.ui.me.ProductVipsActivity

class NewBuyVIPDialog : DialogFragment() {
    private var current: Int = 0
    var launchVip: String? = null

    /** The launch source the purchase page reports. */
    @JvmName("updateLaunchVip")
    fun setLaunchVip(launchVip: String?) {
        this.launchVip = launchVip
    }

    fun setcurrent(current: Int) {
        this.current = current
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "开通会员"
            setPadding(48, 48, 48, 48)
            setOnClickListener {
                val intent = Intent(context, ProductVipsActivity::class.java)
                    .putExtra("current", current)
                    .putExtra("launch_vip", launchVip)
                startActivity(intent)
                dismissAllowingStateLoss()
            }
        }
}
