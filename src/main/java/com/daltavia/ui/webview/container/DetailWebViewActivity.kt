/*
 * The full-page web view (route /webview): a CustomWebView with the page's "Mi" bridge
 * (WebFunManager) under a title bar, loading the "url" extra ("page_url" also works). The route
 * injection (DetailWebViewActivityInjection) fills the page options before the page loads: title
 * kind and hiding, loading view, JavaScript bridge and zoom, translucent status bar, and the beans
 * a page may hand back (share, gift, cash preview). The bridge asks the screen to go back, close,
 * recolour its bar and set its right action (WebAppFunImplListener).
 */
package com.daltavia.ui.webview.container

import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.pay.bean.FavourableCommentUrl
import com.daltavia.ui.pay.module.bean.PayData
import com.daltavia.ui.wallet.model.CashPreview
import com.daltavia.ui.webview.manager.WebFunManager
import com.daltavia.ui.webview.view.CustomWebView
import listener.WebAppFunImplListener
import me.daltavia.R
import router.Router
import webcallback.WebClientCallback

/**
 * Shows a full-page web view. BaseWebViewActivity reads the URL, then initData runs Router.inject
 * to fill the m-fields, and initView feeds those fields into the CustomWebView builder and the
 * WebFunManager bridge. The bridge calls back through the WebAppFunImplListener methods. Each of
 * these posts its screen work to runOnUiThread, so they can be called from any thread. The bridge
 * follows the screen: onPause has it leave a joined room, onResume has it handle a WeChat pay
 * result, and onDestroy releases it.
 */
class DetailWebViewActivity : BaseWebViewActivity(), WebContainer, WebAppFunImplListener {

    /** 0 the plain title bar; other kinds are page styles the page itself draws. */
    @JvmField var mTitleType: Int = 0
    @JvmField var mIsShowLoading: Boolean = true
    /**
     * This is an index into PayData.PayResultType.values(). initView falls back to
     * PayResultActivity for an index out of range, such as -1.
     */
    @JvmField var mPayResultType: Int = 0
    @JvmField var mJsEnable: Boolean = true
    @JvmField var mZoomEnable: Boolean = false
    @JvmField var handleScrollStatusBar: Int = 0
    @JvmField var mFavourableCommentUrl: FavourableCommentUrl? = null
    @JvmField var mPageFrom: String? = null
    @JvmField var mShareMomentId: String? = null
    @JvmField var mRecommend: RecommendEntity? = null
    @JvmField var mHostUrl: String? = null
    @JvmField var mTitleHide: Boolean = false
    @JvmField var mH5QuadeLioH5Bean: QuadeLioH5Bean? = null
    @JvmField var mCashPreviewInfo: CashPreview? = null
    @JvmField var mHideTitleText: Boolean = false

    var isStatusBarTranslucent = false
        private set

    /** The bridge of the loaded page; released in onDestroy. */
    var webFunManager: WebFunManager? = null
        private set

    val webView: WebView?
        get() = mCustomWebView?.getWebView()

    var titleView: TextView? = null
        private set

    private lateinit var container: ConstraintLayout
    private var titleBar: View? = null
    /**
     * Set at construction and set again in initData, so containerCreateAt reports the time
     * initData ran.
     */
    private var mActivityCreateAt = SystemClock.elapsedRealtime()

    override val containerType: String
        get() = DetailWebViewActivity::class.java.simpleName

    override val containerCreateAt: Long
        get() = mActivityCreateAt

    fun setStatusBarTranslucent(translucent: Boolean) {
        isStatusBarTranslucent = translucent
        // When translucent is true, the decor stops fitting system windows and the content draws
        // under the bars. Without a window, only the flag changes.
        window?.let { WindowCompat.setDecorFitsSystemWindows(it, !translucent) }
    }

    override fun onCreateContentView(): View {
        container = ConstraintLayout(this)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return container
    }

    override fun initData() {
        super.initData()
        mActivityCreateAt = SystemClock.elapsedRealtime()
        // This must run before initView, because the builder, the title bar and the zoom settings
        // read the injected fields.
        Router.inject(this)
    }

    override fun initView() {
        // With no URL the screen closes before anything is built. webFunManager stays null, so the
        // lifecycle calls below do nothing.
        if (mUrl.isNullOrEmpty()) {
            finish()
            return
        }
        // With mTitleHide set, no bar is inflated. titleView and titleBar then stay null, and the
        // title, colour and right-action calls have no effect.
        val bar = if (mTitleHide) null else layoutInflater.inflate(R.layout.web_title_bar, container, false)
        bar?.findViewById<View>(R.id.tv_web_back)?.setOnClickListener { goBack() }
        titleView = bar?.findViewById(R.id.tv_web_title)
        titleBar = bar
        // Example: mPayResultType 0 picks the first PayResultType. A value at or past the enum's
        // size picks PayResultActivity.
        val payResultType = PayData.PayResultType.values().getOrElse(mPayResultType) { PayData.PayResultType.PayResultActivity }
        val funManager = WebFunManager(this, payResultType)
        webFunManager = funManager
        mCustomWebView = CustomWebView.Builder(this)
            .setParentView(container)
            .setTitleView(bar)
            .setWebFunManager(funManager)
            .setLoadJs(mJsEnable)
            .setShowLoading(mIsShowLoading)
            .setCashPreview(mCashPreviewInfo)
            .setWebContainer(this)
            .build()
        mCustomWebView?.setWebClientCallbackImplListener(object : WebClientCallback {
            override fun onReceivedTitle(view: WebView, title: String) {
                // When mHideTitleText is set, page titles are ignored and the bar's text stays as
                // it is.
                if (!mHideTitleText) titleView?.text = title
            }
        })
        funManager.setWebAppFunImplListener(this)
        mCustomWebView?.loadUrlWithHeaders(mUrl, mAdditionalHttpHeaders)
        webView?.settings?.apply {
            setSupportZoom(mZoomEnable)
            builtInZoomControls = mZoomEnable
            // With mZoomEnable, the page zooms by gesture but shows no on-screen zoom buttons.
            displayZoomControls = false
        }
        super.initView()
    }

    override fun goBack() {
        runOnUiThread { onBackPressed() }
    }

    override fun closeApp() {
        runOnUiThread { finish() }
    }

    override fun setNavBarColor(color: String?) {
        // A string that parseColor rejects, such as "#zz", throws inside runCatching, and the bar
        // keeps its colour.
        val parsed = runCatching { Color.parseColor(color) }.getOrNull() ?: return
        runOnUiThread { titleBar?.setBackgroundColor(parsed) }
    }

    override fun updateNaviRight(js: String?, text: String?) {
        runOnUiThread {
            titleBar?.findViewById<TextView>(R.id.tv_web_right)?.apply {
                this.text = text
                // INVISIBLE keeps the button's space in the bar. A click runs js only when js is
                // non-empty.
                visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                setOnClickListener { if (!js.isNullOrEmpty()) mCustomWebView?.loadFunction(js, null) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        webFunManager?.exitJoinedZyimRoom()
    }

    override fun onResume() {
        super.onResume()
        webFunManager?.handleWxPayResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        webFunManager?.release()
        // Clearing the reference after release keeps later calls from reaching the released
        // bridge.
        webFunManager = null
    }
}
