/*
 * A web page over a transparent window, for H5 pop-ups (daily sign, first pay, half-screen pay,
 * join pages). The page's own background shows; the window behind stays visible where it is
 * transparent. The page runs with its "Mi" bridge (WebFunManager) in a CustomWebView, and may close
 * the screen or go back through it. Extras: url (route /webview/transparent; "page_url" also works), page_type (0 full,
 * 2 half-screen pay), is_half, page_uuid.
 */
package com.daltavia.ui.webview.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.ui.webview.manager.WebFunManager
import com.daltavia.ui.webview.view.CustomWebView
import webcallback.FunImplListener

class TransparentWebViewActivity : BaseWebViewActivity(), WebContainer {

    /** The bridge of the loaded page; released in onDestroy. */
    var webFunManager: WebFunManager? = null
        private set

    val webView: android.webkit.WebView?
        get() = mCustomWebView?.getWebView()

    private lateinit var container: ConstraintLayout
    private var mActivityCreateAt = SystemClock.elapsedRealtime()

    override val containerType: String
        get() = TransparentWebViewActivity::class.java.simpleName

    override val containerCreateAt: Long
        get() = mActivityCreateAt

    override fun onCreateContentView(): View {
        container = ConstraintLayout(this)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.setBackgroundColor(Color.TRANSPARENT)
        return container
    }

    override fun initData() {
        super.initData()
        mActivityCreateAt = SystemClock.elapsedRealtime()
        com.daltavia.event.EventBusManager.register(this)
    }

    override fun initView() {
        if (mUrl.isNullOrEmpty()) {
            finish()
            return
        }
        val funManager = WebFunManager(this, PayData.PayResultType.PayResultActivity)
        webFunManager = funManager
        mCustomWebView = CustomWebView.Builder(this)
            .setParentView(container)
            .setWebFunManager(funManager)
            .setShowLoading(false)
            .setWebContainer(this)
            .build()
        funManager.setWebAppFunImplListener(object : FunImplListener {
            override fun onCloseRequest() {
                runOnUiThread { finish() }
            }

            override fun finishActivity() {
                runOnUiThread { finish() }
            }

            override fun goBack() {
                runOnUiThread { onBackPressed() }
            }
        })
        mCustomWebView?.loadUrlWithHeaders(mUrl, mAdditionalHttpHeaders)
        webView?.setBackgroundColor(Color.TRANSPARENT)
        super.initView()
    }

    override fun onPause() {
        super.onPause()
        webFunManager?.exitJoinedZyimRoom()
    }

    override fun onResume() {
        super.onResume()
        webFunManager?.handleWxPayResult()
    }

    /** A live link about to take over the room closes the page opened over it (the link entrance's). */
    @org.greenrobot.eventbus.Subscribe
    fun onCloseWebView(event: com.daltavia.live_link.bean.CloseWebViewBean) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        com.daltavia.event.EventBusManager.unregister(this)
        webFunManager?.release()
        webFunManager = null
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TYPE = "page_type"
        const val EXTRA_HALF = "is_half"
        const val EXTRA_UUID = "page_uuid"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String?, type: Int = 0, half: Boolean = false, uuid: String? = null) {
            if (context == null || url.isNullOrEmpty()) return
            val intent = Intent(context, TransparentWebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_HALF, half)
                .putExtra(EXTRA_UUID, uuid)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun show(context: Context?, url: String?) = start(context, url)

        @JvmStatic
        fun open(context: Context?, url: String?) = start(context, url)

        @JvmStatic
        fun openUrl(context: Context?, url: String?) = start(context, url)
    }
}
