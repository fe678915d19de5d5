/*
 * The short drama player: opened on an episode of a series (the me tab's TV play entry, a web
 * page's web_open_player, the short_drama_video link) with the series name, its updated and total
 * episode counts, the episode (video_id) and the series (series_id). Over TvPlayViewModel it shows
 * the series' episodes and plays the episode asked for; a tapped episode plays next, and an
 * episode the server won't play yet shows the server's word.
 */
package com.daltavia.feature.member.tvplay.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.member.tvplay.ui.tvplay.TvPlayViewModel
import imageloader.loadImage
import kotlinx.coroutines.launch
import me.daltavia.R
import tvshows.result.SeriesListItemModel
import tvshows.result.WatchResult

class TVPlayActivity : AppCompatActivity() {

    /**
     * Comes from viewModels(), so it outlives a recreation of the activity, while the fields below
     * are rebuilt.
     */
    private val viewModel by viewModels<TvPlayViewModel>()
    /**
     * Backing list of the episode grid, filled by the series collector and read by EpisodeAdapter.
     */
    private val episodes = ArrayList<SeriesListItemModel>()
    private val episodeAdapter = EpisodeAdapter()
    /**
     * The last watch result that was set up, compared by identity in showWatch.
     */
    private var shownWatch: WatchResult? = null

    /** The episode playing now (or asked for). */
    var videoId: String? = null
        /**
         * Only play() writes it. onSaveInstanceState keeps it so onCreate can replay the same
         * episode.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_play)
        requireViewById<View>(R.id.tv_play_back).setOnClickListener { finish() }
        requireViewById<RecyclerView>(R.id.rv_tv_play_episodes).apply {
            layoutManager = GridLayoutManager(context, 6)
            adapter = episodeAdapter
        }
        // The title first comes from the extras. A successful series result replaces it later.
        showTitle(intent.getStringExtra(EXTRA_NAME), intent.getStringExtra(EXTRA_UPDATED_COUNT), intent.getStringExtra(EXTRA_VIDEO_COUNT))
        lifecycleScope.launch {
            // The collectors run only while the activity is at least STARTED; they are cancelled
            // on stop and launched again on start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.seriesFlow.collect { series ->
                        if (series == null || !series.success) return@collect
                        // The counts are Ints turned into strings, so the episode line always
                        // shows. For example, 12 and 30 give "已更新12集 / 共30集".
                        showTitle(series.name, series.updatedCount.toString(), series.videoCount.toString())
                        episodes.clear()
                        episodes.addAll(series.list)
                        // The whole list is replaced, so every row is redrawn.
                        episodeAdapter.notifyDataSetChanged()
                    }
                }
                launch { viewModel.watchFlow.collect { showWatch(it) } }
            }
        }
        // The series list loads only when a non-empty series id was passed; otherwise the grid
        // stays empty.
        intent.getStringExtra(EXTRA_SERIES_ID)?.takeIf { it.isNotEmpty() }?.let { viewModel.loadSeries(it) }
        (savedInstanceState?.getString(STATE_VIDEO_ID) ?: intent.getStringExtra(EXTRA_VIDEO_ID))
            ?.takeIf { it.isNotEmpty() }?.let { play(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_VIDEO_ID, videoId)
    }

    private fun showTitle(name: String?, updatedCount: String?, videoCount: String?) {
        requireViewById<TextView>(R.id.tv_play_title).text = name
        requireViewById<TextView>(R.id.tv_play_episodes).text =
            if (updatedCount.isNullOrEmpty()) "" else "已更新${updatedCount}集 / 共${videoCount ?: "?"}集"
    }

    private fun play(id: String) {
        // videoId is set before the redraw so the highlight moves to the new episode at once.
        videoId = id
        episodeAdapter.notifyDataSetChanged()
        viewModel.watch(id)
    }

    private fun showWatch(result: WatchResult?) {
        result ?: return
        // The same result object arriving again resumes the VideoView that onPause paused, instead
        // of loading the URL anew.
        if (result === shownWatch) {
            requireViewById<VideoView>(R.id.vv_tv_play).start()
            return
        }
        shownWatch = result
        val tip = requireViewById<TextView>(R.id.tv_play_tip)
        val video = result.video
        // A failed result, or one with no URL, shows the server's message (or the fallback text)
        // and leaves the video view as it was.
        if (!result.success || video?.url.isNullOrEmpty()) {
            tip.text = result.message ?: "暂时无法播放"
            tip.visibility = View.VISIBLE
            return
        }
        tip.visibility = View.GONE
        requireViewById<ImageView>(R.id.iv_tv_play_frame).apply {
            loadImage(video?.frame)
            visibility = View.GONE
        }
        requireViewById<VideoView>(R.id.vv_tv_play).apply {
            // A new URI replaces whatever was playing, and playback starts from the beginning.
            setVideoURI(Uri.parse(video?.url))
            start()
        }
    }

    override fun onPause() {
        super.onPause()
        requireViewById<VideoView>(R.id.vv_tv_play).pause()
    }

    /**
     * An inner class, so it reads the activity's episodes and videoId directly and can call
     * play().
     */
    private inner class EpisodeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = episodes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tv_play_episode, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val episode = episodes[position]
            (holder.itemView as TextView).apply {
                // An episode with no name shows its number.
                text = episode.name ?: episode.count.toString()
                // Episodes that reached the limit are dimmed but stay clickable. Whether one plays
                // is up to the server's watch result.
                alpha = if (episode.reachLimit) 0.4f else 1f
                isSelected = episode.id == videoId
                // The colors are ARGB Long literals above Int.MAX_VALUE, so toInt() is needed. The
                // playing episode is amber, the rest white.
                setTextColor(if (episode.id == videoId) 0xFFFFD54F.toInt() else 0xFFFFFFFF.toInt())
                // An episode without an id does nothing when tapped.
                setOnClickListener { episode.id?.let { play(it) } }
            }
        }
    }

    companion object {
        private const val EXTRA_NAME = "name"
        private const val EXTRA_UPDATED_COUNT = "updated_count"
        private const val EXTRA_VIDEO_COUNT = "video_count"
        private const val EXTRA_VIDEO_ID = "video_id"
        private const val EXTRA_SERIES_ID = "series_id"
        /**
         * This key is used only in the saved-state Bundle, apart from the intent extras.
         */
        private const val STATE_VIDEO_ID = "state_video_id"

        /**
         * The me tab's entry hands over the picked episode (MatchNewResult): the series name, its
         * updated and total episode counts, the episode and the series, and fromMe.
         */
        @JvmStatic
        fun start(
            context: Context?,
            playType: Any?,
            matchId: String?,
            targetId: String?,
            roomId: String?,
            source: Any?,
            fromMe: Boolean
        ) {
            // With a null context nothing starts.
            context ?: return
            val intent = intent(context, playType?.toString(), matchId, targetId, roomId, source?.toString())
                .putExtra("from_me", fromMe)
            context.startActivity(intent)
        }

        /** Opens the player on an episode of a series, as a web page asks (web_open_player). */
        @JvmStatic
        fun start(context: Context?, name: String?, updatedCount: String?, videoCount: String?, videoId: String?, seriesId: String?) {
            // With a null context nothing starts.
            context ?: return
            context.startActivity(intent(context, name, updatedCount, videoCount, videoId, seriesId))
        }

        private fun intent(context: Context, name: String?, updatedCount: String?, videoCount: String?, videoId: String?, seriesId: String?): Intent {
            val intent = Intent(context, TVPlayActivity::class.java)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_UPDATED_COUNT, updatedCount)
                .putExtra(EXTRA_VIDEO_COUNT, videoCount)
                .putExtra(EXTRA_VIDEO_ID, videoId)
                .putExtra(EXTRA_SERIES_ID, seriesId)
            // Android requires a new task when an activity is started from a context that is not
            // an Activity, such as an application context.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
