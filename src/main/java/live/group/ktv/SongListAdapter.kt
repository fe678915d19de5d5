/*
 * Shows KTV songs in a RecyclerView and runs the song-choosing flow for a small team room. A click
 * on a row whose button reads "点歌" calls chooseSong with type 1 to fetch the song's URLs.
 * SongRequestCallback then registers the song id in downloadIngSongList and calls downloadSong.
 * When the download completes, chooseSong runs with type 2 to confirm the pick, and the callback
 * then saves the song with saveSungSongList. downloadIngSongList is shared with whoever constructs
 * the adapter. The button text doubles as row state, so click handling depends on the text that
 * onBindViewHolder and updateHolderStatus write.
 */
package live.group.ktv

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import app.configuration.DownloadUtil
import toast.ToastUtil
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.model.KtvSong
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.view.KTVSelectSongView
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import common.EmptyUtils
import download.DownloadTask
import java.io.File
import json.JsonUtils
import me.daltavia.R
import queue.runOnBackground
import zj.SensorsTracker
import tracker.ActionTracker
import ui.binding.ItemSongBinding
import util.StringUtils

/**
 * syriVel supplies the small_team_id sent with every choose request; when it is null or its id
 * is empty, chooseSong does nothing.
 */
class SongListAdapter(val context: Context, private val syriVel: SyriVel?, val downloadIngSongList: ArrayList<String>) : RecyclerView.Adapter<SongListAdapter.SongViewHolder>() {

    companion object {
        val TAG = SongListAdapter::class.java.simpleName
    }

    /**
     * Replaced wholesale by setSongs; rows read it by adapter position.
     */
    private var songs = arrayListOf<KtvSong>()
    var listener: KTVSelectSongView.Listener? = null
    /**
     * Substring that highlightKeyword colours in singer and song name; an empty value turns
     * highlighting off.
     */
    var keyword: String = ""
    /**
     * When non-empty, each accepted click sends a Sensors event named from it plus "_点歌".
     */
    var title: String = ""
    /**
     * Created with the adapter, so it posts to the Looper of the constructing thread;
     * updateHolderStatus and the type-2 request both go through it.
     */
    private var handler: Handler? = Handler()

    override fun getItemCount(): Int {
        return songs.size
    }

    inner class SongViewHolder(val binding: ItemSongBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val binding = ItemSongBinding.inflate(LayoutInflater.from(context), parent, false)
        return SongViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val song = songs[position]

        // The listener is replaced on every bind so it captures the current song and holder.
        holder.binding.songLayout.setOnClickListener {
            // Only the "点歌" state accepts clicks; "已点", "加载中", "等待" and percentage texts make a
            // click a no-op.
            if (holder.binding.chooseText.text.toString() != "点歌") {
                return@setOnClickListener
            }
            // 是否有两首歌同时加载
            if (downloadIngSongList.size >= 2) {
                ToastUtil.show("已有两首歌正在加载中，请稍候")
                // Tracked as a failed type-1 request although no network call is made.
                trackChooseSong(1, false, "the number of songs downloaded exceeds two")
                return@setOnClickListener
            }
            // A song whose id is already in the shared list is shown as loading instead of being
            // requested again.
            if (downloadIngSongList.contains(song.id)) {
                holder.binding.chooseText.text = "加载中"
                holder.binding.micImage.visibility = View.GONE
                holder.binding.songLayout.setBackgroundResource(R.drawable.ktv_song_chosen_bg)
                holder.binding.chooseText.setTextColor(ContextCompat.getColor(context, R.color.ktv_song_chosen_text))
                trackChooseSong(1, false, "the song is downloading")
            } else {
                chooseSong(song, position, 1, holder)
            }
            // Fires for the loading case as well as for a real request, but not when the
            // two-download cap returned early.
            if (!StringUtils.isEmpty(title)) {
                SensorsTracker.trackEvent("小队直播间", "${title}_点歌")
            }
        }

        highlightKeyword(holder.binding.textSongSinger, song.author)
        holder.binding.textSongSinger.setTextColor(ContextCompat.getColor(context, R.color.ktv_song_singer_text))
        highlightKeyword(holder.binding.textSongName, song.name)

        // Bound state comes only from song.status, so a rebind overwrites any progress text that
        // updateHolderStatus had shown.
        if (song.status == KtvSong.SongStatus.SELECTED.value) {
            holder.binding.chooseText.text = "已点"
            holder.binding.chooseText.setTextColor(ContextCompat.getColor(context, R.color.ktv_song_chosen_text))
            holder.binding.songLayout.setBackgroundResource(R.drawable.ktv_song_chosen_bg)
            holder.binding.micImage.visibility = View.GONE
        } else {
            holder.binding.chooseText.text = "点歌"
            holder.binding.micImage.visibility = View.VISIBLE
            holder.binding.chooseText.setTextColor(ContextCompat.getColor(context, R.color.ktv_song_choose_text))
            holder.binding.songLayout.setBackgroundResource(R.drawable.ktv_song_choose_bg)
        }
    }

    // 更新点歌按钮状态
    internal fun updateHolderStatus(holder: SongViewHolder, buttonText: String, showMicImage: Boolean) {
        // Posting routes the view change through the handler's Looper, whichever thread calls
        // this.
        handler?.post(Runnable {
            holder.binding.micImage.visibility = if (showMicImage) View.VISIBLE else View.GONE
            holder.binding.chooseText.text = buttonText
        })
    }

    /**
     * A null list keeps the current songs; the adapter is not notified here, so callers refresh it
     * afterwards.
     */
    fun setSongs(songList: ArrayList<KtvSong>?) {
        songList?.let {
            songs = it
        }
    }

    private fun highlightKeyword(textView: TextView, text: String?) {
        if (!StringUtils.isEmpty(keyword) && null != text) {

            // Only the first, case-sensitive match is coloured: keyword "love" in "my love" gives
            // start 3 and end 7.
            if (text.contains(keyword)) {
                val start = text.indexOf(keyword)
                val end = start + keyword.count()

                val styledText = SpannableString(text)
                styledText.setSpan(ForegroundColorSpan(Color.parseColor("#0091FF")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                textView.text = styledText
                return
            }
        }
        textView.text = text.toString()
    }

    /**
     * 保存本地最多 100 条已唱歌木
     */
    internal fun saveSungSongList(resultKtvSong: KtvSong) {
        val mySungSongsStr = PreferenceUtils.getString(context, "my_sung_song", "")
        // The stored string is read with SongListTypeToken's type; a null parse result starts an
        // empty list.
        var mySungSongList = JsonUtils.fromJson<ArrayList<KtvSong>>(mySungSongsStr, SongListTypeToken().type) ?: arrayListOf()

        // 去掉重复
        for (i in 0 until mySungSongList.size) {
            // Matching by id moves a re-sung song to the front instead of storing it twice; at
            // most one match is removed.
            if (mySungSongList[i].id == resultKtvSong.id) {
                mySungSongList.removeAt(i)
                break
            }
        }

        // 已有 100 首, 移除最早添加的歌曲
        if (mySungSongList.size >= 100) {
            // Newest entries go in at index 0, so the last one is the oldest. Example: 100 stored
            // and a new id removes one to 99, and the insert brings it back to 100. A duplicate
            // already dropped the size to 99, so nothing more is removed.
            mySungSongList.removeAt(mySungSongList.size - 1)
        }

        // Status is cleared on the passed object itself before it is stored.
        resultKtvSong.status = ""
        mySungSongList.add(0, resultKtvSong)
        // Only the write runs through runOnBackground; the read above ran on the calling thread.
        runOnBackground {
            PreferenceUtils.putString(context, "my_sung_song", mySungSongList.toString())
        }
    }

    // type == 1: get mp3 and lyric url    type == 2: pick success
    private fun chooseSong(song: KtvSong?, position: Int, type: Int, holder: SongViewHolder) {
        // A missing song id or team id stops both request types without any toast or tracking.
        if (StringUtils.isEmpty(song?.id) || StringUtils.isEmpty(syriVel?.small_team_id)) {
            return
        }
        // ktv 模式是否关闭
        if (!isKtvMode) {
            // Only type 1 reports the closed mode; a type-2 confirmation after a finished download
            // is dropped silently.
            if (type == 1) {
                ToastUtil.show("KTV模式已关闭")
                trackChooseSong(type, false, "ktv mode has been closed")
            }
            return
        }

        val callSong = ApiResultHandler.getAppealService().chooseKtvSong(syriVel?.small_team_id, song?.id, type)

        // SongRequestCallback continues the flow with the same type, holder and position.
        callSong.enqueue(SongRequestCallback(type, this, holder, position, song!!, context))
    }

    /**
     * True only when the context is a LiveGroupActivity whose manager's store holds a small team
     * in KTV_MODE; a null anywhere in that chain gives false.
     */
    val isKtvMode: Boolean
        get() {
            val context = context
            if (context is LiveGroupActivity) {
                val liveGroupActivity = context
                liveGroupActivity.liveGroupManager?.syriVelStore?.syriVel?.run {
                    return checkMode(SyriVel.KTV_MODE)
                }
            }
            return false
        }

    // 下载歌曲 mp3 和 lrc
    internal fun downloadSong(song: KtvSong?, holder: SongViewHolder, position: Int) {
        if (StringUtils.isEmpty(song?.id)) {
            return
        }
        // The four lists are parallel, so index i of each describes the same download and every
        // branch below appends to all four.
        val downloadUrls = arrayListOf<String>()
        val downloadDirs = arrayListOf<String>()
        val tags = arrayListOf<String>()
        val fileTypes = arrayListOf<String>()
        // These flags record which tracked kinds were requested; the first completion marks the
        // unrequested kinds done so they never block confirmation.
        var hasMusic = false
        var hasVoiceMusic = false
        var hasLyric = false
        var hasWordLyric = false

        if (!StringUtils.isEmpty(song!!.music)) {
            downloadUrls.add(song.music!!)
            downloadDirs.add(DownloadUtil.musicPath)
            tags.add(song.id!!)
            fileTypes.add(DownloadUtil.getFileTypeByUrl(song.music, DownloadUtil.fileTypeMp3Name))
            hasMusic = true
        }
        if (!StringUtils.isEmpty(song.voice_music)) {
            downloadUrls.add(song.voice_music!!)
            downloadDirs.add(DownloadUtil.voiceMusicPath)
            tags.add(song.id!!)
            fileTypes.add(DownloadUtil.getFileTypeByUrl(song.voice_music, DownloadUtil.fileTypeMp3Name))
            hasVoiceMusic = true
        }
        if (!StringUtils.isEmpty(song.lyric)) {
            downloadUrls.add(song.lyric!!)
            downloadDirs.add(DownloadUtil.lrcPath)
            tags.add(song.id!!)
            fileTypes.add(DownloadUtil.fileTypeLrcName)
            hasLyric = true
        }
        if (!StringUtils.isEmpty(song.word_lyric)) {
            downloadUrls.add(song.word_lyric!!)
            downloadDirs.add(DownloadUtil.wordLrcPath)
            tags.add(song.id!!)
            fileTypes.add(DownloadUtil.fileTypeZrcName)
            hasWordLyric = true
        }
        // Video and background get an empty tag and are not tracked; the callback ignores their
        // completion, errors and progress.
        if (!StringUtils.isEmpty(song.video)) {
            downloadUrls.add(song.video!!)
            downloadDirs.add(DownloadUtil.videoPath)
            tags.add("")
            fileTypes.add(DownloadUtil.fileTypeMp4Name)
        }
        if (!StringUtils.isEmpty(song.background)) {
            downloadUrls.add(song.background!!)
            downloadDirs.add(DownloadUtil.picturePath)
            tags.add("")
            fileTypes.add(DownloadUtil.fileTypeJpgName)
        }

        // The callback methods share this state for the whole download.
        var musicDone = false
        var voiceDone = false
        var lyricDone = false
        var wordLyricDone = false
        var musicDownloaded = 0
        var musicTotal = 0
        var voiceDownloaded = 0
        var voiceTotal = 0
        var lyricDownloaded = 0
        var lyricTotal = 0
        var wordLyricDownloaded = 0
        var wordLyricTotal = 0
        // Highest percentage shown so far; it only rises, and 100 stops further progress updates.
        var lastProgressPct = 0

        DownloadUtil.downloadFiles(downloadUrls, downloadDirs, tags, fileTypes, object : DownloadUtil.RxDownloadSingleCallback {
            override fun onCompleted(task: DownloadTask?, url: String?, file: File) {
                // Each branch marks its kind done, treats absent kinds as done, and returns unless
                // every tracked kind is done. Example: music and lyric are requested and music
                // finishes first, so lyric is not done and it returns. When lyric then finishes,
                // everything is done, so "100%" is shown and the pick is confirmed.
                if (url == song?.music) {
                    musicDone = true
                    // Setting downloaded to total makes the progress sum count this kind in full.
                    musicDownloaded = musicTotal
                    if (!hasVoiceMusic) voiceDone = true
                    if (!hasLyric) lyricDone = true
                    if (!hasWordLyric) wordLyricDone = true

                    if (voiceDone && lyricDone && wordLyricDone) {
                        lastProgressPct = 100
                        updateHolderStatus(holder, "100%", false)
                    } else {
                        return
                    }
                } else if (url == song?.voice_music) {
                    voiceDone = true
                    voiceDownloaded = voiceTotal
                    if (!hasMusic) musicDone = true
                    if (!hasLyric) lyricDone = true
                    if (!hasWordLyric) wordLyricDone = true

                    if (musicDone && lyricDone && wordLyricDone) {
                        lastProgressPct = 100
                        updateHolderStatus(holder, "100%", false)
                    } else {
                        return
                    }
                } else if (url == song?.lyric) {
                    lyricDone = true
                    lyricDownloaded = lyricTotal
                    if (!hasMusic) musicDone = true
                    if (!hasVoiceMusic) voiceDone = true
                    if (!hasWordLyric) wordLyricDone = true

                    if (musicDone && voiceDone && wordLyricDone) {
                        lastProgressPct = 100
                        updateHolderStatus(holder, "100%", false)
                    } else {
                        return
                    }
                } else if (url == song?.word_lyric) {
                    wordLyricDone = true
                    wordLyricDownloaded = wordLyricTotal
                    if (!hasMusic) musicDone = true
                    if (!hasVoiceMusic) voiceDone = true
                    if (!hasLyric) lyricDone = true

                    if (musicDone && voiceDone && lyricDone) {
                        lastProgressPct = 100
                        updateHolderStatus(holder, "100%", false)
                    } else {
                        return
                    }
                } else {
                    // Completions of video, background or any other URL never trigger the
                    // confirmation.
                    return
                }

                // The type-2 request goes through the handler. The song id is then freed from the
                // shared list so another download can start.
                handler?.post {
                    chooseSong(song, position, 2, holder)
                }
                if (downloadIngSongList.contains(song?.id)) {
                    downloadIngSongList.remove(song?.id)
                }
            }

            override fun onError(task: DownloadTask?, url: String?, code: Int, t: Throwable?) {
                // Only failures of the tracked audio and lyric files reset the button; a failed
                // video or background download is ignored.
                if (url == song?.music || url == song?.voice_music || url == song?.lyric || url == song?.word_lyric) {
                    updateHolderStatus(holder, "点歌", true)
                    // "NO_STORAGE_MEMORY" in the task's error message selects the low-storage
                    // toast.
                    ToastUtil.show(if (task?.errorMsg == "NO_STORAGE_MEMORY")  "可用存储空间过低，请先清理无用数据" else "下载失败")
                    if (downloadIngSongList.contains(song?.id)) {
                        downloadIngSongList.remove(song?.id)
                    }
                }
            }

            override fun onCanceled(task: DownloadTask?, url: String?) {
                if (url == song?.music || url == song?.voice_music || url == song?.lyric || url == song?.word_lyric) {
                    updateHolderStatus(holder, "点歌", true)
                    ToastUtil.show("下载失败")
                    if (downloadIngSongList.contains(song?.id)) {
                        downloadIngSongList.remove(song?.id)
                    }
                }
            }

            override fun onProgress(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int) {
                if (url == song?.music) {
                    musicDownloaded = soFarBytes
                    // Only a zero total is replaced, so the first nonzero total reported for each
                    // kind is kept.
                    if (musicTotal == 0) {
                        musicTotal = totalBytes
                    }
                } else if (url == song?.voice_music) {
                    voiceDownloaded = soFarBytes
                    if (voiceTotal == 0) {
                        voiceTotal = totalBytes
                    }
                } else if (url == song?.lyric) {
                    lyricDownloaded = soFarBytes
                    if (lyricTotal == 0) {
                        lyricTotal = totalBytes
                    }
                } else if (url == song?.word_lyric) {
                    wordLyricDownloaded = soFarBytes
                    if (wordLyricTotal == 0) {
                        wordLyricTotal = totalBytes
                    }
                }

                // 进度百分比变化, 更新进度
                if (lastProgressPct < 100) {
                    // Example: music at 3000 of 6000 bytes and lyric at 1000 of 2000 give
                    // 4000/8000, which is 50%. While all totals are 0 the float division is NaN,
                    // Math.round gives 0, and nothing is shown.
                    val progressPct = Math.round(1.0f * (musicDownloaded + voiceDownloaded + lyricDownloaded + wordLyricDownloaded) / (musicTotal + voiceTotal + lyricTotal + wordLyricTotal) * 100)
                    // A new value needs at least one whole point of rise and is never shown above
                    // 100.
                    if (progressPct >= lastProgressPct + 1 && progressPct < 101) {
                        lastProgressPct = progressPct
                        updateHolderStatus(holder, "$progressPct%", false)
                    }
                }
            }

            override fun onStart(task: DownloadTask?, url: String?, file: File?) {
                LogUtils2.d(TAG, "downloadFile :: DownloadCallback -> onStart ::")
                // Fires for every file, video and background included, and replaces the shown text
                // until the next percentage rise.
                updateHolderStatus(holder, "等待", false)
            }
        }, "small_team")
    }

    /**
     * apiType 1 is logged as get_info and any other value as choose_song; the reason and each song
     * field are added only when non-empty.
     */
    internal fun trackChooseSong(apiType: Int, apiSuccess: Boolean, reason: String? = null, song: KtvSong? = null) {
        ActionTracker.getInstance().track("/live/small_team/choose_song") {
            put("tag", TAG)
            put("api_type", if (apiType == 1) "get_info" else "choose_song")
            put("api_success", apiSuccess.toString())
            if (!EmptyUtils.isEmpty(reason)) {
                put("reason", reason!!)
            }
            if (song != null) {
                if (!EmptyUtils.isEmpty(song.id)) {
                    put("song_id", song.id!!)
                }
                if (!EmptyUtils.isEmpty(song.name)) {
                    put("song_name", song.name!!)
                }
                if (!EmptyUtils.isEmpty(song.author)) {
                    put("song_author", song.author!!)
                }
                if (!EmptyUtils.isEmpty(song.music)) {
                    put("music_url", song.music!!)
                }
                if (!EmptyUtils.isEmpty(song.voice_music)) {
                    put("voice_music_url", song.voice_music!!)
                }
                if (!EmptyUtils.isEmpty(song.lyric)) {
                    put("lyric_url", song.lyric!!)
                }
                if (!EmptyUtils.isEmpty(song.word_lyric)) {
                    put("word_lyric_url", song.word_lyric!!)
                }
            }
        }
    }

}
