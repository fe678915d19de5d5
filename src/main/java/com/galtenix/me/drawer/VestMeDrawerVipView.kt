/*
 * A clickable banner that inflates its layout and sets a caption built from
 * VipNavigator.getGenderCode(). Every constructor routes to initView. On a tap, getClickIntent
 * picks the destination: ProductVipsActivity by default, or DetailWebViewActivity with an H5 URL
 * when the module configuration supplies buyVipH5. The click handler then clears the stored
 * "vip_show_dot" flag and "vip_activity_desc", tags the intent's origin, posts EventHideMeRedDot,
 * logs the action and starts the activity.
 */
package com.galtenix.me.drawer

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.daltavia.event.EventBusManager
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.config.ModuleConfiguration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.vip.VipNavigator
import com.daltavia.ui.me.ProductVipsActivity
import com.daltavia.ui.me.events.EventHideMeRedDot
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.utils.PreferenceUtils
import app.route.JumpUtils
import util.StringUtils
import me.daltavia.R
import experiment.ExperimentUtils
import zj.ActionLog
import zj.SensorsTracker

class VestMeDrawerVipView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.x3, this)
        findViewById<TextView>(R.id.B20)?.text = "${VipNavigator.getGenderCode()}大权益 尽显尊贵"
        setOnClickListener(object : NoDoubleClickListener(100L) {
            override fun onNoDoubleClick(v: View?) {
                // 点击成为会员
                getClickIntent().let { intent ->
                    PreferenceUtils.putBoolean(context, "vip_show_dot", false)
                    PreferenceUtils.putString(context, "vip_activity_desc", "")
                    // "action_from" is added after getClickIntent returns, so both the native
                    // intent and the web intent carry it.
                    intent.putExtra("action_from", "click_buy_vip%mine")
                    EventBusManager.post(EventHideMeRedDot(true))
                    ActionLog.ActionLogger.track(ActionLog.ActionKey.ME_TAB_BUY.key)
                    v?.context?.startActivity(intent)
                    SensorsTracker.trackClick("我的", "会员中心新")
                }
            }
        })
    }

    fun getClickIntent(): Intent {
        ExtCurrentMember.mine(context)
        var intent: Intent =
            Intent(context, ProductVipsActivity::class.java)
        val moduleConfig: ModuleConfiguration? = PreferenceUtils.getModuleConfiguration(context)
        // Plain let, not ?.let, runs this block even with a null configuration, passing null to
        // StringUtils.isEmpty. When that reports empty, return@let keeps the ProductVipsActivity
        // intent.
        moduleConfig?.buyVipH5.let { url ->
            if (StringUtils.isEmpty(url)) {
                return@let
            }

            intent = Intent(context, DetailWebViewActivity::class.java)
            // Parameters are appended in a fixed order: launch_vip first, then
            // is_likedme_opt_exp=1 only when ExperimentUtils.isLikedMeOptExp(), then
            // is_new_vip_test_3=2.
            var vipUrl = JumpUtils.appendQueryParam(url, "launch_vip", ActionLog.ActionKey.CLICK_VIP_CENTER.value)

            if (ExperimentUtils.isLikedMeOptExp()) {
                vipUrl = JumpUtils.appendQueryParam(vipUrl, "is_likedme_opt_exp", "1")
            }

            vipUrl = JumpUtils.appendQueryParam(vipUrl, "is_new_vip_test_3", "2")

            // If the URL already contains "is_new_halfVip", it is passed unchanged. Otherwise
            // is_new_halfVip=3 is appended, so the parameter is not added twice.
            if (vipUrl != null && vipUrl.contains("is_new_halfVip")) {
                intent.putExtra("url", vipUrl)
            } else {
                vipUrl = JumpUtils.appendQueryParam(vipUrl, "is_new_halfVip", "3")
                intent.putExtra("url", vipUrl)
            }
        }
        return intent
    }
}
