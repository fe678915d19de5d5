/*
 * Shows a VIP privileges management page with two entries, one for auto-renewal management and one
 * for the message bubble shop. onCreate must inflate the binding before initView and the setup
 * methods use it. Each entry opens its screen and then records an element click under the current
 * page.
 */
package com.daltavia.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.interfaces.NoDoubleClickListener
import viewbinding.ActivityVipManagerCenterBinding
import zj.SensorsTracker

class VipManagerCenterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVipManagerCenterBinding

    private fun initView() {
        // The left image of the title bar closes this page.
        binding.titleBar.setMiddleTitle("会员特权管理").setLeftImg(0).getLeftImg().setOnClickListener {
            finish()
        }
    }

    private fun setGoToBubblePage() {
        // The listener is created with 1000, the same value the renewal entry uses.
        binding.bubbleEntry.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                startActivity(Intent(this@VipManagerCenterActivity,MsgBubbleShopActivity::class.java))
                SensorsTracker.trackElementClick(
                    SensorsTracker.currentPage(),
                    "气泡商城"
                )
            }
        })
    }
    private fun setGoToVipPage() {
        // The expiry time is read once at setup. It may be null, and it is forwarded unchanged to
        // the renewal screen under the same key.
        val deadline = intent?.getStringExtra("pref_vip_expire_time")
        binding.renewalEntry.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                startActivity(Intent(this@VipManagerCenterActivity,com.daltavia.ui.pay.AutoRenewalManagerActivity::class.java).apply {
                    putExtra("pref_vip_expire_time",deadline)
                })
                SensorsTracker.trackElementClick(
                    SensorsTracker.currentPage(),
                    "自动续费管理"
                )
            }
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipManagerCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setGoToVipPage()
        setGoToBubblePage()
    }

    /**
     * Recorded on every resume, so returning from either entry screen logs another page view.
     */
    override fun onResume() {
        super.onResume()
        SensorsTracker.trackPageView("会员特权管理")
    }
}
