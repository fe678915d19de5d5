/*
 * The full-page web view (route /webview): a title bar over a WebView that loads the "url" extra
 * ("page_url" also works). The route injection (DetailWebViewActivityInjection) fills the page
 * options before the page loads: title kind and hiding, loading view, JavaScript and zoom,
 * translucent status bar, and the beans a page may hand back (share, gift, cash preview).
 */
package com.daltavia.ui.webview.container

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.pay.bean.FavourableCommentUrl
import com.daltavia.ui.wallet.model.CashPreview
import router.Router

class DetailWebViewActivity : AppCompatActivity() {

    /** 0 the plain title bar; other kinds are page styles the page itself draws. */
    @JvmField var mTitleType: Int = 0
    @JvmField var mIsShowLoading: Boolean = true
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

    var webView: WebView? = null
        private set
    var titleView: TextView? = null
        private set
    private var loadingView: ProgressBar? = null

    fun setStatusBarTranslucent(translucent: Boolean) {
        isStatusBarTranslucent = translucent
        window?.let { WindowCompat.setDecorFitsSystemWindows(it, !translucent) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        val url = intent.getStringExtra("url") ?: intent.getStringExtra("page_url")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        bar.addView(TextView(this).apply {
            text = "返回"
            setPadding(24, 24, 24, 24)
            setOnClickListener { onBackPressed() }
        })
        val title = TextView(this).apply { gravity = Gravity.CENTER }
        bar.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.visibility = if (mTitleHide) View.GONE else View.VISIBLE
        root.addView(bar)
        val loading = ProgressBar(this).apply { visibility = View.GONE }
        root.addView(loading)
        val view = WebView(this)
        view.settings.javaScriptEnabled = mJsEnable
        view.settings.domStorageEnabled = true
        view.settings.setSupportZoom(mZoomEnable)
        view.settings.builtInZoomControls = mZoomEnable
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (mIsShowLoading) loading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loading.visibility = View.GONE
            }
        }
        view.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                if (!mHideTitleText) title.text = pageTitle
            }
        }
        root.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        webView = view
        titleView = title
        loadingView = loading
        view.loadUrl(url)
    }

    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) view.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
