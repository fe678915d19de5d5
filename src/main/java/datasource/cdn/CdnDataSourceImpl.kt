/*
 * Tracks the state of one CDN stream and publishes it as a flow of JsonUtil values. startCdn marks
 * a URL as active and loading, first destroying any other active stream, and starts a 3-second
 * timer that marks the stream as errored unless a first frame arrives. Player callbacks registered
 * in init update the active state with speaker lists, first-frame success or errors. Each callback
 * acts only when its URL matches the active one. Every emission runs in a GlobalScope coroutine,
 * so callers return before the new state is published.
 */
package datasource.cdn

import core.GiftSendOptions
import core.LiveConfig2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ktv.JsonUtil
import org.koin.core.context.GlobalContext
import player.AliPayRepo
import player.AliPayRepository

class CdnDataSourceImpl(private val playerManager: AliPayRepo) : CdnDataSource {
    companion object {
        private val playerManagerProvider: Lazy<AliPayRepo> = GlobalContext.get().inject()
    }

    /**
     * Timer from the latest startCdn call. A new start, clear and any first frame cancel it.
     */
    private var job: Job? = null
    private val cdnState: MutableStateFlow<JsonUtil> = MutableStateFlow(JsonUtil.Idle)

    private val TAG = CdnDataSourceImpl::class.java.simpleName
    private val cdnEnabled = LiveConfig2.getConfig().isCdnEnabled()

    init {
        playerManager.setListener(object : AliPayRepo.Listener {
            // Only acts while the state is Active. Only the speaking list changes; the other
            // fields of the previous Active state are carried over.
            override fun onReceiveSei(url: String, speakings: ArrayList<Int>) {
                GlobalScope.launch {
                    (cdnState.value as? JsonUtil.Active)?.takeIf { isSameBaseUrl(it.url, url) }?.let {
                        cdnState.emit(
                            it.copy(
                            speaking = speakings
                        ))
                    }
                }
            }

            override fun onFirstFrame(url: String, scene: String?) {
                updateFirstFrame(url, scene)
            }

            override fun onError(url: String) {
                updateError(url)
            }

        })
    }

    override val state: Flow<JsonUtil>
        get() = cdnState

    override suspend fun startCdn(url: String) {
        GiftSendOptions.getLogger().i(TAG, "startCdn :: url = $url")
        val currentState = cdnState.value
        if (currentState is JsonUtil.Active) {
            // The same stream ignoring its query string is left running, with no restart and no
            // new timer.
            if (isSameBaseUrl(currentState.url, url)) return
            // The old player is destroyed on the Main dispatcher before the new stream is marked
            // active.
            withContext(Dispatchers.Main) {
                destroyCdn(currentState.url)
            }
        }
        //3 second timeout
        GlobalScope.launch {
            GiftSendOptions.getLogger().i(TAG, "startCdn :: url = $url")
            cdnState.emit(JsonUtil.Active(
                loading = true,
                url = url,
            ))
            job?.cancel()
            // Child of the coroutine that emitted the loading state. If nothing cancels it within
            // 3000 ms, updateError marks this URL as errored.
            job = launch {
                delay(3000)
                GiftSendOptions.getLogger().i(TAG, "startCdn :: firstFrameJob ")
                updateError(url)
            }
        }
    }

    override suspend fun clear() {
        // Stops a pending timeout without destroying the player.
        job?.cancel()
        GlobalScope.launch {
            cdnState.emit(JsonUtil.Reset())
        }
    }

    override suspend fun resetState() {
        GlobalScope.launch {
            cdnState.emit(JsonUtil.Idle)
        }
    }

    private fun destroyCdn(url: String) {
        playerManager.destroy(url)
    }

    // Compares the URLs without their query strings
    private fun isSameBaseUrl(firstUrl: String?, secondUrl: String?): Boolean {
        return AliPayRepository.formatUrl(firstUrl ?: "").split("?").first() ==
                AliPayRepository.formatUrl(secondUrl ?: "").split("?").first()

    }

    private fun updateError(url: String) {
        GiftSendOptions.getLogger().i(TAG, "updateError :: _cdnState = ${cdnState.value} " +
                "  url = $url")
        GlobalScope.launch {
            (cdnState.value as? JsonUtil.Active)?.let {
                // An error for a stream that has already been replaced is dropped. The emitted
                // state carries the reported url, not the stored one.
                if (isSameBaseUrl(it.url, url)) {
                    cdnState.emit(JsonUtil.Active(
                        url = url,
                        isError = true
                    ))
                }
            }
        }
    }

    private fun updateFirstFrame(streamUlr: String?, playerScene: String?) {
        // The timer is cancelled even when the first frame belongs to a different URL.
        job?.cancel()
        GlobalScope.launch {
            (cdnState.value as? JsonUtil.Active)?.let {
                if (isSameBaseUrl(it.url, streamUlr)) {
                    cdnState.emit(JsonUtil.Active(
                    url = it.url,
                    timeout = true
                    ))
                }
            }
        }
    }
}
