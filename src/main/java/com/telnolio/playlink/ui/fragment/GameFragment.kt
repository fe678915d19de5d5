/*
 * The fragment a PlayLink game runs in. It looks the game up in the game list (getGameSettings),
 * downloads and unpacks its package (DownloadManager, StorageManager) unless that version is
 * already on disk, and then shows the game's index.html in a WebView. The page talks to the host
 * through the "PlayLink" JavaScript bridge (stage events, media, report parameters). Download
 * states, errors and the fragment's lifecycle go to the engine's config callbacks.
 */
package com.telnolio.playlink.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telnolio.playlink.core.GameEngine
import com.telnolio.playlink.core.PlayLinkConfig
import com.telnolio.playlink.download.DownloadManager
import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.storage.StorageManager
import com.telnolio.playlink.widget.GameLoadingProgressbar
import java.io.File
import java.util.NoSuchElementException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2
import org.json.JSONObject

class GameFragment : Fragment() {

    /** Set by GameEngine.start; a fragment recreated without its engine takes itself out. */
    internal var engine: GameEngine? = null
    internal var debug = false

    private var webView: WebView? = null
    private var progressbar: GameLoadingProgressbar? = null
    /**
     * Read through the engine on every use, so once the engine is null every lifecycle forward,
     * bridge call and error report below quietly does nothing.
     */
    private val config: PlayLinkConfig? get() = engine?.config
    /**
     * Bridge methods arrive off the main thread and post their callbacks through this handler.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        config?.fragmentLifecycle?.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment still finishes onCreate after queuing its own removal; config is null here,
        // so no lifecycle callback fires.
        if (engine == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        config?.fragmentLifecycle?.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        config?.fragmentLifecycle?.onCreateView(inflater, container, savedInstanceState)
        val context = inflater.context
        val web = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            // The page reaches the Bridge methods under the name PlayLink.
            addJavascriptInterface(Bridge(), "PlayLink")
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Only a failure of the page itself is reported as ERROR_GAME_LOAD; failed
                    // images, scripts and other subresources are ignored.
                    if (request.isForMainFrame) fail(GlobalErrorStatus.ERROR_GAME_LOAD, PlayLinkException(error.description.toString()))
                }
            }
        }
        webView = web
        val bar = GameLoadingProgressbar(context)
        progressbar = bar
        return FrameLayout(context).apply {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the WebView fills the frame and the
            // progress bar sits over its bottom edge.
            addView(web, FrameLayout.LayoutParams(-1, -1))
            addView(bar, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        config?.fragmentLifecycle?.onViewCreated(view, savedInstanceState)
        // Without a config nothing loads and the WebView stays blank.
        val config = config ?: return
        // Tied to the view's lifecycle, so the game-list lookup and the download collection are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { load(config) }
    }

    private suspend fun load(config: PlayLinkConfig) {
        val settings = GameFragmentSettingsProvider()
        settings.isTestEnv = config.isTest
        val game = config.gameUrl ?: return
        // An address is the game's page itself; anything else names a game of the game list.
        if (game.contains("://")) return show(game)
        // A NoSuchElementException from the lookup is reported as ERROR_LOAD_GAMEID; any other
        // failure is reported as ERROR_LOAD_CONFIG.
        val gamePackage = getGameSettings(game, settings.gameListUrl, config.overseas).getOrElse {
            return fail(
                if (it is NoSuchElementException) GlobalErrorStatus.ERROR_LOAD_GAMEID else GlobalErrorStatus.ERROR_LOAD_CONFIG,
                it
            )
        }
        // Checked again after the suspending lookup, because the fragment may have been detached
        // meanwhile.
        val context = context ?: return
        val storage = StorageManager(File(context.filesDir, "playlink"))
        val index = File(storage.getGameDirectory(gamePackage), "index.html")
        // An index.html already on disk skips the download and is opened straight away.
        if (index.exists()) return show(index.toURI().toString())
        val downloads = DownloadManager(
            context.applicationContext, config.isTest, storage, Logger2.createLogger("playlink"), viewLifecycleOwner.lifecycleScope
        )
        // A FAILED attempt is followed at once by the next mirror's CONNECTING; only a FAILED
        // that stays (no mirror left) ends the load, so it is reported after a short wait.
        downloads.downloadGame(gamePackage).collectLatest { status ->
            if (status == null) return@collectLatest
            // Every non-null status reaches the error listener and the progress bar before the
            // terminal states are handled.
            onStatus(config, status)
            when (status.state) {
                DownloadStatus.State.EXTRACT_COMPLETED -> show(index.toURI().toString())
                DownloadStatus.State.EXTRACT_FAILED -> fail(GlobalErrorStatus.ERROR_UNZIP_FAIL, status.exception)
                DownloadStatus.State.CANCELLED -> fail(GlobalErrorStatus.ERROR_DOWNLOAD_FAIL, status.exception)
                DownloadStatus.State.FAILED -> {
                    // collectLatest cancels this block when the next status arrives, so a FAILED
                    // followed within 500 ms by the next mirror's CONNECTING is never reported.
                    delay(FAILED_SETTLE_MS)
                    fail(GlobalErrorStatus.ERROR_DOWNLOAD_FAIL, status.exception)
                }
                else -> Unit
            }
        }
    }

    private fun onStatus(config: PlayLinkConfig, status: DownloadStatus) {
        // The listener sees every state, including the intermediate ones the bar ignores.
        config.errorListener.onDownloadStatusChanged(status)
        when (status.state) {
            DownloadStatus.State.DOWNLOADING -> if (status.totalBytes > 0) {
                // Percent from byte counts, e.g. 512 of 2048 bytes gives 25; a zero or unknown
                // total leaves the bar unchanged.
                progressbar?.setProgress((status.downloadedBytes * 100 / status.totalBytes).toInt())
            }
            // During extraction the status carries its own progress value, which is passed on
            // unchanged.
            DownloadStatus.State.EXTRACTING -> progressbar?.setProgress(status.progress)
            else -> Unit
        }
    }

    private fun show(url: String) {
        // The bar is hidden before the page loads, whether the page is a URL or the unpacked
        // index.html.
        progressbar?.visibility = View.GONE
        webView?.loadUrl(url)
    }

    private fun fail(status: GlobalErrorStatus, cause: Throwable?) {
        // An existing PlayLinkException is passed on as is; any other cause is wrapped with its
        // message, or with the status description when the cause or its message is null.
        val exception = cause as? PlayLinkException ?: PlayLinkException(cause?.message ?: status.description, cause)
        config?.errorListener?.onGameError(status.code, cause?.message ?: status.description, exception)
    }

    /** What the game page calls; calls arrive on the WebView's bridge thread and are run on the main thread. */
    private inner class Bridge {
        @JavascriptInterface
        fun onGameStage(event: String, eventData: String?) {
            // A missing eventData reaches the callback as an empty string.
            main.post { config?.gameStageCallback?.onGameStage(event, eventData ?: "") }
        }

        @JavascriptInterface
        fun onEventCode(event: Int) {
            main.post { config?.gameEventCallback?.onEventCode(event) }
        }

        @JavascriptInterface
        fun playAudio(url: String, loop: Boolean, play: Boolean) {
            main.post { config?.mediaListener?.playAudio(url, loop, play) }
        }

        @JavascriptInterface
        fun playVideo(url: String, loop: Boolean, play: Boolean) {
            main.post { config?.mediaListener?.playVideo(url, loop, play) }
        }

        @JavascriptInterface
        fun getReportParams(): String = JSONObject(config?.gameEventCallback?.reportParams() ?: emptyMap<String, Any>()).toString()

        @JavascriptInterface
        fun getUserParams(): String = JSONObject(config?.gameEventCallback?.userParams() ?: emptyMap<String, Any>()).toString()

        @JavascriptInterface
        fun getRoundInfo(): String = JSONObject(config?.gameEventCallback?.roundInfo() ?: emptyMap<String, Any>()).toString()

        @JavascriptInterface
        fun getLanguage(): String = config?.lang ?: ""
    }

    override fun onStart() {
        super.onStart()
        config?.fragmentLifecycle?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The page is resumed and paused together with the fragment.
        webView?.onResume()
        config?.fragmentLifecycle?.onFragmentResume()
    }

    /**
     * In teardown methods the callback runs before super, and in setup methods it runs after
     * super, so the host sees a mirrored order.
     */
    override fun onPause() {
        webView?.onPause()
        config?.fragmentLifecycle?.onFragmentPause()
        super.onPause()
    }

    override fun onStop() {
        config?.fragmentLifecycle?.onStop()
        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        config?.fragmentLifecycle?.onHiddenChanged(hidden)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        config?.fragmentLifecycle?.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        config?.fragmentLifecycle?.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        config?.fragmentLifecycle?.onDestroyView()
        // The WebView is destroyed before the references are cleared; a late show or onStatus then
        // finds null and does nothing.
        webView?.destroy()
        webView = null
        progressbar = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        config?.fragmentLifecycle?.onDestroy()
        super.onDestroy()
    }

    override fun onDetach() {
        config?.fragmentLifecycle?.onDetach()
        super.onDetach()
    }

    private companion object {
        /**
         * How long a FAILED status must stay the latest before the load is reported as failed.
         */
        const val FAILED_SETTLE_MS = 500L
    }
}
