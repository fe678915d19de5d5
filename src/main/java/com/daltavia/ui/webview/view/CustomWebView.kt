/*
 * Hosts a web page inside a caller-supplied ConstraintLayout, with an optional title bar above it
 * and an optional loading indicator centred over it. A Builder collects the options. loadUrl or
 * loadUrlWithHeaders then builds the views on first use and starts the load. The inner chrome and
 * view clients pass page events to a WebClientCallback, record the first page-load time, and turn
 * page camera and microphone requests into runtime permission requests. As a lifecycle observer,
 * the class pauses, resumes and destroys the web view with its owner.
 */
package com.daltavia.ui.webview.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.daltavia.core.configuration.bean.modular.WebViewConfig
import com.daltavia.ui.wallet.model.CashPreview
import com.daltavia.ui.webview.container.WebContainer
import com.daltavia.ui.webview.manager.WebFunManager
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.view.common.Loading
import app.constants.SharedConstants
import dns.DnsInterceptor
import webview2.FileChooserHandler
import common.DensityUtils
import common.NetworkUtils
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject
import me.daltavia.R
import pageload.PageLoadTracker
import permission.PermissionRequester
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes
import util.StringUtils
import zj.SensorsTracker
import webcallback.WebClientCallback

/**
 * Built only through Builder. The views are not created until the first loadUrl call, because
 * initWebView runs lazily from there.
 */
class CustomWebView private constructor(builder: Builder) : DefaultLifecycleObserver {

    private val tag = CustomWebView::class.java.simpleName
    /**
     * Used as the context for views, permissions and the file chooser. Several paths dereference
     * it with !!, so it must stay non-null while the web view is in use.
     */
    private var activity: AppCompatActivity?
    private val showLoading: Boolean = builder.isShowLoading
    private val loadJs: Boolean = builder.isLoadJs
    private var webClientCallback: WebClientCallback? = null
    /**
     * Held weakly so this view does not keep the container alive. Once the container is collected,
     * reads give null, and onPageFinished falls back to -1 and an empty container type.
     */
    private var containerRef = WeakReference<WebContainer>(null)
    /**
     * The last title reported by onReceivedTitle. It is blank until the page sends one.
     */
    private var title: String = ""
    /**
     * Read on the first page permission request, not at construction. It decides which hosts may
     * get microphone or camera access.
     */
    private val webViewConfig: WebViewConfig? by lazy {
        ConfigHolder.getV3ModuleConfig().android_module_config?.webview
    }

    var parentView: ViewGroup? = null
    private var layout: ConstraintLayout
    private var loading: Loading? = null
    private var titleView: View? = null
    private var url: String? = null
    private var titleViewObject: Any? = null
    private var alignTop = false
    private var transparent = false
    private var cashPreview: CashPreview? = null
    private var fileChooserHandler: FileChooserHandler? = null
    private var userCustomMedia = false
    /**
     * A copy of the headers from the last loadUrlWithHeaders call. A plain loadUrl leaves it as it
     * is, and onReceivedError reuses it for the local error page.
     */
    private var headers: MutableMap<String, String>? = null
    private var webFunManager: WebFunManager? = null

    /**
     * Set to null by destroyWebView. The safe calls on it then make later loads and lifecycle
     * forwards do nothing.
     */
    private var mWebView: MiWebView? = null

    fun getCashPreview(): CashPreview? {
        return cashPreview
    }

    /** The withdrawal (cash preview) the page signs for. */
    fun cashSignInfo(): CashPreview? = cashPreview

    fun getTitle(): String? {
        return title.let {
            if (it.isBlank()) getUrl() else it
        } ?: ""
    }

    fun getTitleView(): View? {
        return titleView
    }

    fun getUrl(): String? {
        return url
    }

    /** The URL the web view shows now (after redirects), else the one it was asked to load. */
    fun currentUrl(): String? = mWebView?.url ?: url

    /** The key a page's local data is kept under: its host and path. */
    fun localDataKey(): String? = currentUrl()?.let { Uri.parse(it) }?.let { (it.host ?: "") + (it.path ?: "") }

    fun getWebView(): MiWebView? {
        return mWebView
    }

    /**
     * Copies the builder options and creates the web view, but does not attach it. Attaching
     * happens in initViews on the first load.
     */
    init {
        parentView = builder.parentView
        activity = builder.context
        titleViewObject = builder.titleView
        alignTop = builder.isAlignTop
        transparent = builder.isTransparent
        cashPreview = builder.cashPreview
        webFunManager = builder.webFunManager
        // The parent must be a ConstraintLayout, or this cast throws. The parent is given an id so
        // that child constraints can point at it, since an id of 0 would anchor nothing.
        layout = parentView as ConstraintLayout
        layout.id = R.id.web_container_layout

        // 创建webView, 开启嵌套滚动到
        mWebView = when (builder.isUseNestedScroll) {
            // The nested-scroll variant is chosen once here and cannot be changed later.
            true -> NestedScrollWebView(activity!!)
            false -> MiWebView(activity!!)
        }
        mWebView?.id = R.id.web_view
        // Clears both the background colour and the drawable alpha, so the parent shows through
        // before the page paints.
        if (transparent) {
            mWebView?.setBackgroundColor(Color.TRANSPARENT)
            mWebView?.background?.alpha = 0
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Releases the web view when the owner is destroyed. Calls made after this point are no-ops.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // 释放Webview
        destroyWebView()
    }

    /**
     * Forwards the pause to the web view so that it can suspend page work while the owner is
     * paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        mWebView?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        mWebView?.onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun setUserCustomMedia(isUserCustomMedia: Boolean) {
        userCustomMedia = isUserCustomMedia
    }

    /**
     * Calls a global JavaScript function by name, with a single string argument. Nothing happens
     * when funName is empty, and errors are only logged.
     */
    fun loadFunction(funName: String?, data: String?) {
        if (StringUtils.isEmpty(funName)) return
        try {
            mWebView?.apply {
                // The page runs the call only if window has that function. JSONObject.quote turns
                // the data into a JS string literal. For example, funName "onPay" with data
                // {"a":1} gives javascript:window && window['onPay'] && onPay("{\"a\":1}"), and
                // null data passes "".
                val inject = "javascript:window && window['$funName'] && $funName(${JSONObject.quote(if (StringUtils.isEmpty(data)) "" else data)})"
                JSHookAop.loadUrl(this, inject)
                loadUrl(inject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils2.e(tag, "loadFunction error: $e")
        }
    }

    /**
     * Destroys the native view and drops the JS bridge and file chooser handler. The lifecycle
     * onDestroy also calls this, so it may run more than once.
     */
    fun destroyWebView() {
        mWebView?.destroy()
        mWebView = null
        webFunManager = null
        fileChooserHandler = null
    }

    /**
     * Reports true at once when the list is empty or there is no network, without asking the user.
     * For example, a page that asks only for an unmapped resource gets an empty list here, so
     * every resource it asked for is granted.
     */
    private fun requestPermissions(permissions: Array<PermissionRequester>?, callback: ((Boolean) -> Unit)?) {
        if (permissions.isNullOrEmpty() || !NetworkUtils.isConnected(activity)) {
            callback?.invoke(true)
        } else {
            // Each requester in turn; the first refusal ends the chain.
            fun request(index: Int) {
                // Every requester has agreed, so the chain reports success exactly once.
                if (index >= permissions.size) {
                    callback?.invoke(true)
                    return
                }
                // Each grant moves on to the next index, and the first refusal reports false. With
                // [microphone, camera], a granted microphone leads to request(1), and a refused
                // camera then ends the chain with false.
                permissions[index].requestPermissions(activity!!, { request(index + 1) }, { callback?.invoke(false) })
            }
            request(0)
        }
    }

    /**
     * Centres a Loading view on all four parent edges. The view starts hidden, and onPageStarted
     * shows it while onPageFinished hides it.
     */
    private fun addLoading(parentView: ConstraintLayout?) {
        LogUtils2.i(tag, "setChildBar ::")
        loading = Loading(activity)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.leftToLeft = parentView?.id ?: 0
        layoutParams.rightToRight = parentView?.id ?: 0
        layoutParams.topToTop = parentView?.id ?: 0
        layoutParams.bottomToBottom = parentView?.id ?: 0
        loading?.layoutParams = layoutParams
        loading?.visibility = View.GONE
        parentView?.addView(loading)
    }

    /**
     * Builds the optional 45dp title bar, pinned to the top of the parent.
     */
    private fun addTitleView(parentView: ConstraintLayout?) {
        titleViewObject?.let {
            // An Int is treated as a layout resource to inflate, and a View is used as it is. Any
            // other type leaves titleView null, so no title bar is added.
            if (it is Int) titleView = View.inflate(activity, it, null) else if (it is View) titleView = it

            titleView?.id = R.id.web_title_view
            // The bar gets the fixed web_title_view id, so that setupWebView can place the web
            // view below it.
            val titleViewLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45f))
            titleViewLayoutParams.leftToLeft = parentView?.id ?: 0
            titleViewLayoutParams.rightToRight = parentView?.id ?: 0
            titleViewLayoutParams.topToTop = parentView?.id ?: 0
            titleView?.layoutParams = titleViewLayoutParams
        }
    }

    /**
     * Wires the clients, applies the settings and optionally exposes webFunManager to page
     * JavaScript. It then sets constraints that depend on whether a title bar exists.
     */
    @SuppressLint("JavascriptInterface")
    private fun setupWebView(parentView: ConstraintLayout?) {
        mWebView?.webChromeClient = CustomWebChromeClient()
        mWebView?.webViewClient = CustomWebViewClient()

        // 设置WebView参数
        configureSettings()

        webFunManager?.setCustomWebView(this)
        // The JavaScript bridge is added only when loadJs is true and a WebFunManager was given.
        // The manager still receives this view even when loadJs is false.
        if (loadJs) {
            webFunManager?.let {
                mWebView?.addJavascriptInterface(it, "Mi")
            }
        }
        // With a title bar and no alignTop, a height of 0 lets the web view stretch from the
        // bottom of the bar to the bottom of the parent. Otherwise it fills the parent, and
        // topToBottom 0 anchors nothing.
        val webViewLayoutParams = if (!alignTop && titleView != null) {
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        } else {
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        }
        webViewLayoutParams.topToBottom = titleView?.id ?: 0
        webViewLayoutParams.leftToLeft = parentView?.id ?: 0
        webViewLayoutParams.rightToRight = parentView?.id ?: 0
        webViewLayoutParams.bottomToBottom = parentView?.id ?: 0
        mWebView?.layoutParams = webViewLayoutParams
    }

    /**
     * Must run after addTitleView has set titleView, because setupWebView reads it to choose the
     * web view constraints.
     */
    private fun initViews() {
        addTitleView(layout)
        setupWebView(layout)
        mWebView?.let {
            parentView?.addView(it)
        }
        // The title bar is added after the web view so that it draws above it. This matters when
        // alignTop lets the web view extend under the bar.
        titleView?.let {
            parentView?.addView(it)
        }
        if (showLoading) addLoading(layout)
    }

    /**
     * Hands an activity result to the file chooser, using the same custom-media mode that
     * showFileChooser used. Nothing happens if no chooser has been opened yet.
     */
    fun onActivityResultHandled(requestCode: Int, resultCode: Int, data: Intent?) {

        if (userCustomMedia) fileChooserHandler?.onActivityResultCustomMedia(requestCode, resultCode, data)
        else fileChooserHandler?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Replaces any earlier container. The reference is weak and is read in onPageFinished for load
     * timing.
     */
    fun setContainer(container: WebContainer) {
        containerRef = WeakReference(container)
    }

    fun setWebClientCallbackImplListener(webClientCallbackImplListener: WebClientCallback?) {
        webClientCallback = webClientCallbackImplListener
    }

    /**
     * Collects options for CustomWebView. JavaScript loading and the loading indicator default to
     * on; alignTop and nested scroll default to off.
     */
    class Builder(val context: AppCompatActivity) {

        var webFunManager: WebFunManager? = null
            private set
        var isLoadJs = true
            private set
        fun setWebFunManager(webAppFun: WebFunManager): Builder {
            webFunManager = webAppFun
            return this
        }

        var isAlignTop = false
            private set
        fun setAlignTop(isAlignTop: Boolean): Builder {
            this.isAlignTop = isAlignTop
            return this
        }

        fun setLoadJs(isLoadJs: Boolean): Builder {
            this.isLoadJs = isLoadJs
            return this
        }

        private var quickPay = false
        fun setQuickPay(isQuickPay: Boolean): Builder {
            quickPay = isQuickPay
            return this
        }

        var isShowLoading = true
            private set
        fun setShowLoading(isShowLoading: Boolean): Builder {
            this.isShowLoading = isShowLoading
            return this
        }

        var parentView: ViewGroup? = null
            private set
        fun setParentView(parentView: ViewGroup?): Builder {
            this.parentView = parentView
            return this
        }

        var titleView: Any? = null
            private set
        fun setTitleView(titleView: Any?): Builder {
            this.titleView = titleView
            return this
        }

        private var transparent = false
        val isTransparent: Boolean
            get() = transparent

        private var containerRef = WeakReference<WebContainer>(null)

        fun setWebContainer(webContainer: WebContainer): Builder {
            containerRef = WeakReference(webContainer)
            return this
        }

        /**
         * 是否开启嵌套滚动Webview
         */
        var isUseNestedScroll = false
            private set

        fun setUseNestedScroll(useNested: Boolean): Builder {
            isUseNestedScroll = useNested
            return this
        }

        var cashPreview: CashPreview? = null
            private set

        fun setCashPreview(preview: CashPreview?): Builder {
            cashPreview = preview
            return this
        }

        /**
         * The container is attached only if it is still reachable when build runs.
         */
        fun build(): CustomWebView {
            val webView = CustomWebView(this)
            containerRef.get()?.let { container ->
                webView.setContainer(container)
            }
            return webView
        }
    }

    /**
     * Builds and attaches the views once. It returns early when the parent or activity is missing,
     * or when the web view already has a parent from an earlier load.
     */
    private fun initWebView() {
        if (parentView == null || activity == null) {
            LogUtils2.e(tag, "initView :: parentView or context is null")
            return
        }
        // A parent means initViews has already run, so repeated loads do not add duplicate views.
        if (mWebView?.parent != null) return
        LogUtils2.w(tag, "initWebview :: isShowLoading = $showLoading")
        when (parentView) {
            is LinearLayout -> {
            }
            is RelativeLayout -> {
            }
            is ConstraintLayout -> {
                initViews()
            }
            else -> {

            }
        }
    }

    /**
     * Builds the views if needed, remembers the URL for getUrl and getTitle, and loads it. A null
     * URL is loaded as "".
     */
    fun loadUrl(url: String?): CustomWebView {
        initWebView()
        LogUtils2.d(tag, "loadUrl->$url")
        this.url = url
        mWebView?.apply {
            // The same URL is passed to JSHookAop.loadUrl before the web view's own loadUrl.
            JSHookAop.loadUrl(this, url ?: "")
            loadUrl(url ?: "")
        }
        return this
    }

    /**
     * Works like loadUrl, but sends extra HTTP headers with the request.
     */
    fun loadUrlWithHeaders(url: String?, additionalHttpHeaders: Map<String, String>?): CustomWebView {
        initWebView()
        LogUtils2.d(tag, "loadUrl->$url")
        this.url = url
        // Copied so that later changes to the caller's map do not reach the headers reused by
        // onReceivedError.
        headers = additionalHttpHeaders?.toMutableMap()
        mWebView?.apply {
            JSHookAop.loadUrl(this, url ?: "", additionalHttpHeaders ?: emptyMap())
            loadUrl(url ?: "", additionalHttpHeaders ?: emptyMap())
        }
        return this
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    private fun configureSettings() {
        // Prefixes the default user agent with "Mi-Android ", so servers can tell this container
        // apart from other clients.
        val webSettings = mWebView?.settings
        // web可定制ua
        webSettings?.userAgentString = "Mi-Android ${webSettings?.userAgentString}"

        webSettings?.javaScriptEnabled = true
        webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings?.cacheMode = -1
        webSettings?.domStorageEnabled = true
        webSettings?.databaseEnabled = true
        webSettings?.cacheMode = -1
        // The web database lives in a webcache folder under the app cache directory.
        webSettings?.setDatabasePath("${activity?.applicationContext?.cacheDir?.absolutePath}/webcache")
        webSettings?.allowFileAccess = true
        //开启 调试模式
        if (!SharedConstants.trueValue) {
            // Remote debugging of web contents is turned on only when SharedConstants.trueValue is
            // false. This setting applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(true)
        }
        //file 页面不允许跨域访问
        webSettings?.allowUniversalAccessFromFileURLs = false
        // File access itself stays allowed, but pages loaded from file URLs may not read other
        // file or cross-origin content.
        webSettings?.allowFileAccessFromFileURLs = false
    }

    /**
     * Forwards chrome events to the callback and handles titles, page permissions and file
     * choosers.
     */
    inner class CustomWebChromeClient : MiWebView.BaseChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            webClientCallback?.onProgressChanged(view, newProgress)
        }

        /**
         * Stores the title for getTitle. It reports the page to SensorsTracker only when the URL
         * differs from the last tracked page, which avoids repeat tracking for the same page.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            LogUtils2.d(tag, "onReceivedTitle :: title = $title")
            this@CustomWebView.title = title ?: ""
            // Title and URL are each tracked only when non-null.
            if (view?.url != SensorsTracker.getLastPageUrl()) {
                title?.let {
                    SensorsTracker.trackTitle(it)
                }
                view?.url?.let {
                    SensorsTracker.trackUrl(it)
                }
            }
            if (title != null && !title.isBlank() &&
                view?.url?.contains(title) != true
            ) {
                // The callback is skipped when the title is blank or appears inside the URL, such
                // as a bare URL shown in place of a real title.
                webClientCallback?.onReceivedTitle(view, title)
            }
        }

        /**
         * Returns true when no callback is set, which tells WebView the message was handled.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return webClientCallback?.onConsoleMessage(consoleMessage) ?: true
        }

        /**
         * Hosts allowed by the config get audio and video capture mapped to runtime permissions.
         * Other hosts, or a null request, fall back to the default handling.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            val origin = request?.origin
            val host = if (request != null && origin != null) origin.host else null
            LogUtils2.d(tag, "onPermissionRequest :: resources size = ${request?.resources?.size}, host = $host")
            // grantPermissionsHost is given the origin host, which may be null.
            if (request != null && webViewConfig?.grantPermissionsHost(host) == true) {
                val arrayList = ArrayList<PermissionRequester>()
                request.resources.forEach {

                    when (it) {
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                            arrayList.add(PermissionGroups.Audio.MICROPHONE)
                        }
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                            arrayList.add(PermissionTypes.Video.CAMERA)
                        }
                    }
                }
                // On success every resource the page asked for is granted, including ones not
                // mapped above. Any refusal denies the whole request.
                requestPermissions(arrayList.toTypedArray()) { isGrantPermission ->
                    grantPermission(request, isGrantPermission)
                }
            } else {
                super.onPermissionRequest(request)
            }
        }

        /**
         * A request must be answered with either grant or deny, exactly once.
         */
        private fun grantPermission(request: PermissionRequest, isGrantPermission: Boolean) {
            if (isGrantPermission) request.grant(request.resources) else request.deny()
        }

        /**
         * Returning true keeps filePathCallback for the handler to complete. Only the first accept
         * type is passed on.
         */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
            val acceptTypes = fileChooserParams?.acceptTypes?.joinToString()
            LogUtils2.i(tag, "onShowFileChooser :: acceptTypes = $acceptTypes")
            val acceptType = fileChooserParams?.acceptTypes?.get(0)
            // Created on first use and reused until destroyWebView clears it, so
            // onActivityResultHandled reaches the same handler.
            if (fileChooserHandler == null) fileChooserHandler = FileChooserHandler(activity!!)
            fileChooserHandler?.showFileChooser(filePathCallback, userCustomMedia, acceptType)
            return true
        }
    }

    /**
     * Drives the loading indicator, passes events to the callback, routes request interception,
     * and records how long the first page took to finish.
     */
    inner class CustomWebViewClient : WebViewClient() {
        /**
         * The elapsedRealtime milliseconds when the current load began. It is used as the start
         * time when there is no container creation time.
         */
        private val lastLoadTime: AtomicLong = AtomicLong(0)
        /**
         * Turns true after the first onPageFinished, so that only one load time is recorded per
         * client.
         */
        private val firstPageLoad: AtomicBoolean = AtomicBoolean(false)

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            LogUtils2.i(tag, "CustomWebViewClient -> doUpdateVisitedHistory :: isReload = $isReload, url = $url")
            // Restarts the timer only when the history entry is the URL originally requested.
            if (url != null && url == view?.originalUrl) {
                lastLoadTime.set(SystemClock.elapsedRealtime())
            }
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            LogUtils2.w(tag, "CustomWebViewClient -> onLoadResource :: url = $url")
        }

        /**
         * Hides the loading indicator, forwards the page title under the same rules as
         * onReceivedTitle, and records the first load time.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            loading?.hide()
            view?.title?.let {
                if (!it.isBlank() && view.url?.contains(it) != true) {
                    webClientCallback?.onReceivedTitle(view, it)
                }
            }
            webClientCallback?.onPageFinished(view, url)
            // A container creation time greater than 0 is used as the start, and -1 means none is
            // available.
            val useContainerCreateAt = containerRef.get()?.containerCreateAt ?: -1L
            val enableContainerCreateAt = useContainerCreateAt > 0
            // For example, a container created at 1000 ms with the page finishing at 3500 ms gives
            // a cost of 2500. Without a container, the last onPageStarted time is used instead.
            val startTime: Long = if (enableContainerCreateAt) useContainerCreateAt else lastLoadTime.get()
            val cost = SystemClock.elapsedRealtime() - startTime
            val isRedirect = url != view?.originalUrl
            LogUtils2.d(tag, "CustomWebViewClient -> onPageFinished :: FirstPageLoad = ${firstPageLoad.get()}, cost = $cost, isRedirect = $isRedirect, useContainerCreateAt = $enableContainerCreateAt, url = $url")
            // getAndSet records only the first finished page. A redirect is flagged when the
            // finished URL differs from the originally requested one.
            if (!firstPageLoad.getAndSet(true)) {
                PageLoadTracker.record(
                    url.orEmpty(),
                    cost,
                    containerRef.get()?.containerType.orEmpty(),
                    url != view?.originalUrl,
                    enableContainerCreateAt
                )
            }
        }

        /**
         * Resets the load timer and shows the loading indicator for each new page.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            lastLoadTime.set(SystemClock.elapsedRealtime())
            LogUtils2.d(tag, "CustomWebViewClient -> onPageStarted :: url = $url")
            loading?.show()
            webClientCallback?.onPageStarted(view, url, favicon)
        }

        /**
         * Stops the failed load, then reports the error to the callback.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            LogUtils2.e(tag, "CustomWebViewClient -> onReceivedError :: errorCode = $errorCode, description = $description, failingUrl = $failingUrl")
            view?.stopLoading()
            // The local 404 page is loaded only when the last loadUrlWithHeaders call had at least
            // one header. It is sent with those same headers.
            if ((headers?.size ?: 0) > 0) {
                mWebView?.apply {
                    JSHookAop.loadUrl(this, "file:///android_asset/404.html", headers ?: emptyMap())
                    loadUrl("file:///android_asset/404.html", headers ?: emptyMap())
                }
            }
            webClientCallback?.onReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * Leaves this older URL-only overload entirely to the callback. A null result lets the
         * request go ahead as normal.
         */
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            return webClientCallback?.shouldInterceptRequest(view, url)
        }

        /**
         * Reads the callback's Int result as three cases.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            LogUtils2.d(tag, "CustomWebViewClient -> shouldOverrideUrlLoading :: url = $url")
            // -1, or no callback, uses the default behaviour. 1 returns true, so the app handles
            // the URL and WebView does not load it. Any other value, such as 0, returns false, so
            // WebView loads it.
            val overrideUrl = webClientCallback?.shouldOverrideUrlLoading(view, url) ?: -1
            return when (overrideUrl) {
                -1 -> super.shouldOverrideUrlLoading(view, url)
                1 -> true
                else -> false
            }
        }

        /**
         * The listener is asked first and DnsInterceptor second, and the first non-null response
         * wins. If both return null, the request goes through the default path.
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            if (request != null) {
                val interceptByListener = webClientCallback?.shouldInterceptRequest(view, request.url?.toString())
                if (interceptByListener != null) {
                    LogUtils2.w(tag, "CustomWebViewClient -> shouldInterceptRequest :: intercepted by listener url = ${request.url}")
                    return interceptByListener
                }

                // Checked only when the listener did not intercept, so a listener response always
                // takes priority.
                val dnsResponse = DnsInterceptor.intercept(request)
                if (dnsResponse != null) {
                    LogUtils2.w(tag, "CustomWebViewClient -> shouldInterceptRequest :: intercepted by dns url = ${request.url}")
                    return dnsResponse
                }
            }
            // Also reached when the request is null.
            return super.shouldInterceptRequest(view, request)
        }
    }
}
