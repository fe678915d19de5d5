/*
 * The live-room container's stream players, one android MediaPlayer per pull url: preload opens
 * and buffers a stream, prepare makes it the current one, play starts a stream, startPlay starts
 * the current one, stop ends one stream and release ends them all. Called on the main thread.
 * As the CDN player (AliPayRepo) it tells its listener when a stream starts playing (first frame)
 * or fails, and destroy ends one stream.
 */
package player

import android.media.MediaPlayer

class PlayerManager : AliPayRepo {

    private var listener: AliPayRepo.Listener? = null

    override fun setListener(listener: AliPayRepo.Listener) {
        this.listener = listener
    }

    override fun destroy(url: String) = stop(url)

    private fun start(url: String, player: MediaPlayer) {
        player.start()
        listener?.onFirstFrame(url, null)
    }

    private val players = LinkedHashMap<String, MediaPlayer>()
    private val prepared = HashSet<String>()
    private val startWhenReady = HashSet<String>()
    private var current: String? = null

    fun preload(url: String) {
        if (players.containsKey(url)) return
        val player = MediaPlayer()
        players[url] = player
        runCatching {
            player.setOnPreparedListener {
                prepared.add(url)
                if (startWhenReady.remove(url)) start(url, it)
            }
            player.setOnErrorListener { _, _, _ ->
                stop(url)
                listener?.onError(url)
                false
            }
            player.setDataSource(url)
            player.prepareAsync()
        }.onFailure {
            stop(url)
            listener?.onError(url)
        }
    }

    fun prepare(url: String) {
        current = url
        preload(url)
    }

    fun play(url: String) {
        preload(url)
        val player = players[url] ?: return
        if (url in prepared) runCatching { start(url, player) }.onFailure {
            stop(url)
            listener?.onError(url)
        } else startWhenReady.add(url)
    }

    fun startPlay() {
        current?.let { play(it) }
    }

    fun stop(url: String) {
        prepared.remove(url)
        startWhenReady.remove(url)
        players.remove(url)?.let { runCatching { it.stop() }; it.release() }
    }

    fun release() {
        players.keys.toList().forEach { stop(it) }
        current = null
    }
}
