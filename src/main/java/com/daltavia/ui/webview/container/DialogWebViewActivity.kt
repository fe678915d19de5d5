/*
 * Shows a web page inside an activity styled as a dialog that is centered, anchored to the bottom,
 * or full screen. start() checks the network and url, then packs the position, size fractions and
 * an optional gift panel bean into intent extras. initData reads them back after Router.inject.
 * initView sizes the window, builds the CustomWebView around a WebFunManager and, when a bean is
 * present, adds the gift panel fragment. The WebFunManager lives from setWebView until onDestroy,
 * and pause and resume are forwarded to it, while a script run at page start hands the page its
 * top height.
 */
package com.daltavia.ui.webview.container

import router.Router
import webcallback.FunImplListener
import webcallback.WebClientCallback
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.delegate.ActivityUtils
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.ui.webview.manager.WebFunManager
import com.daltavia.ui.webview.view.CustomWebView
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.StatusBarUtils
import textutils.isEmptyText
import netutils.isNetworkAvailable
import me.daltavia.R
import databinding.DialogWebViewBinding

/**
 * @Description: 弹窗式WebView Activity
 */
class DialogWebViewActivity : BaseWebViewActivity(), WebContainer {
    /**
     * Created in setWebView, then released and nulled in onDestroy, so the ?. calls in onPause and
     * onResume do nothing once it is gone.
     */
    private var mWebAppFun: WebFunManager? = null
    private val logTag = "DialogWebViewActivity"
    /**
     * Set in onCreateContentView; setDialogStyle and setWebView read it, so they must run after
     * inflation or the lateinit access throws.
     */
    private lateinit var binding: DialogWebViewBinding

    // 弹窗位置类型: 0 居中, 1 底部, 2 全屏
    var mLocation = 0

    // 弹窗宽度比例
    var mWidthPercent = 0.8

    // 弹窗高度比例
    var mHeightPercent = 0.6

    companion object {
        private val TAG = DialogWebViewActivity::class.java.simpleName

        /**
         * Returns without starting anything when context is null, the network is unavailable, or
         * isEmptyText reports the url empty; the extra keys match the ones initData and
         * DialogWebViewActivityInjection read.
         */
        fun start(
            context: Context?,
            url: String,
            location: Int = 0,
            widthPercent: Double = 0.8,
            heightPercent: Double = 0.6,
            h5QuadeLioH5Bean: QuadeLioH5Bean? = null,
        ) {
            context?.let {
                if (!it.isNetworkAvailable()) {
                    return
                }
                if (url.isEmptyText()) {
                    return
                }
                val intent = Intent(it, DialogWebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("dialog_location", location)
                intent.putExtra("dialog_width_percent", widthPercent)
                intent.putExtra("dialog_height_percent", heightPercent)
                intent.putExtra("h5_gift_panel_param", h5QuadeLioH5Bean)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Public so the injection class can assign it; when non-null, initView adds the gift fragment.
     */
    var mH5QuadeLioH5Bean: QuadeLioH5Bean? = null

    override val containerType: String
        get() = DialogWebViewActivity::class.java.simpleName

    /**
     * Based on elapsedRealtime, so it counts time since boot and is unaffected by wall-clock
     * changes.
     */
    override val containerCreateAt: Long
        get() = mActivityCreateAt

    private var mH5InvokeCode = "javascript:var h5InitData = {}; h5InitData.appStateHeight = "

    private var mActivityCreateAt = SystemClock.elapsedRealtime()

    override fun initData() {
        super.initData()
        // Replaces the time taken at construction with the moment data initialisation runs.
        mActivityCreateAt = SystemClock.elapsedRealtime()
        Router.inject(this)
        // With this at 0, both the page-start script and setTopNoContentHeight report 0 unless it
        // is changed later.
        mStatusBarHeight = 0
        // Router.inject fills the same fields from the same keys; reading the extras again with
        // defaults 0, 0.8 and 0.6, equal to the field initialisers, leaves each field with the
        // extra or its default either way.
        intent.run {
            mH5QuadeLioH5Bean = getSerializableExtra("h5_gift_panel_param") as? QuadeLioH5Bean
            mLocation = getIntExtra("dialog_location", 0)
            mWidthPercent = getDoubleExtra("dialog_width_percent", 0.8)
            mHeightPercent = getDoubleExtra("dialog_height_percent", 0.6)
        }
    }

    override fun initView() {
        setDialogStyle()
        setWebView()
        // The routed object must be a Fragment, and its arguments get the bean only if it already
        // has an arguments bundle; the fragment manager calls then take the fragment, the
        // fl_large_gift_panel container and the TalbeTraFragment tag.
        mH5QuadeLioH5Bean?.let { panelH5Bean ->
            (Router.newInstance("/webview/webview_gift") as? Fragment)?.let { fragment ->
                fragment.arguments?.putSerializable("h5_gift_panel_param", panelH5Bean)
                supportFragmentManager.beginTransaction().replace(R.id.fl_large_gift_panel, fragment, "TalbeTraFragment").commitAllowingStateLoss()
            }
        }
        // Base setup runs last, after the window style and web view exist.
        super.initView()
    }

    override fun onCreateContentView(): View {
        binding = DialogWebViewBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 设置弹窗样式
     */
    private fun setDialogStyle() {
        // With the defaults, location 0 asks for a 0.8 by 0.6 window with the centered background,
        // and location 1 keeps the height fraction but forces width 1.0 and bottom gravity.
        // Location 2 uses 1.0 by 1.0 with background 0, and any other value leaves the window
        // unchanged.
        when (mLocation) {
            0 -> ActivityUtils.setWindowSize(this, mWidthPercent, mHeightPercent, R.drawable.bg_dialog_center)
            1 -> {
                binding.webViewContainer.setBackgroundResource(R.drawable.bg_dialog_bottom)
                window?.setGravity(Gravity.BOTTOM)
                ActivityUtils.setWindowSize(this, 1.0, mHeightPercent, R.drawable.bg_dialog_bottom)
            }
            2 -> ActivityUtils.setWindowSize(this, 1.0, 1.0, 0)
        }
    }

    private fun setWebView() {
        // PayResultActivity is passed as the pay result type; the same manager goes to the web
        // view builder and receives the listener below.
        mWebAppFun = WebFunManager(this, PayData.PayResultType.PayResultActivity)
        mCustomWebView = CustomWebView.Builder(this)
            .setParentView(binding.webViewContainer)
            .setWebFunManager(mWebAppFun!!)
            .setWebContainer(this)
            .build()
            .loadUrlWithHeaders(mUrl, mAdditionalHttpHeaders)
        mWebAppFun?.setWebAppFunImplListener(object : FunImplListener {
            override fun onCloseRequest() {
                ActivityUtils.closeActivity(this@DialogWebViewActivity)
            }

            override fun finishActivity() {
                this@DialogWebViewActivity.finish()
            }

            override fun onLayoutChanged() {
                // runOnUiThread keeps the WebView and status bar calls on the UI thread, whichever
                // thread delivers the callback.
                runOnUiThread {
                    applyTopNoContentHeight(this@DialogWebViewActivity)
                }
            }
        })

        /**
         * 设置 Web 客户端回调
         */
        mCustomWebView?.setWebClientCallbackImplListener(object : WebClientCallback {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap) {
                mCustomWebView?.getWebView()?.let {
                    // With mStatusBarHeight at 0 this builds "javascript:var h5InitData = {};
                    // h5InitData.appStateHeight =  0", defining h5InitData as the page starts; the
                    // web view comes from mCustomWebView rather than the view parameter.
                    val script = "$mH5InvokeCode $mStatusBarHeight"
                    JSHookAop.loadUrl(it, script)
                    it.loadUrl(script)
                }
            }
        })
    }

    /**
     * 应用顶部无内容高度
     *
     * @param activity 当前Activity
     */
    private fun applyTopNoContentHeight(activity: DialogWebViewActivity) {
        val statusBarHeightPx = activity.mStatusBarHeight
        // The page's setTopNoContentHeight function receives the height as a decimal string, so 0
        // becomes "0"; the status bar is then made transparent.
        activity.mCustomWebView?.loadFunction("setTopNoContentHeight", statusBarHeightPx.toString())

        StatusBarUtils.setStatusBarColor(activity, Color.TRANSPARENT, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release follows super.onDestroy, and nulling the field makes any later ?. call on it a
        // no-op.
        mWebAppFun?.release()
        mWebAppFun = null
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, not only when the activity finishes.
        mWebAppFun?.exitJoinedZyimRoom()
    }

    override fun onResume() {
        super.onResume()
        LogUtils2.d(logTag, "WebContainerActivityDialog -> onResume **************")
        // Checked on every resume, after the log line.
        mWebAppFun?.handleWxPayResult()
    }

}
