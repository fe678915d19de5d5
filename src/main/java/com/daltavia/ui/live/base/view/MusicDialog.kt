/*
 * Shows a bottom-anchored dialog that lists local songs and lets the user play one through the RTC
 * service or hand a filtered list back to the caller. Songs come from a JSON list cached in
 * preferences or from a storage scan on a worker thread. onCreate inflates the binding, styles the
 * window and runs init, which chooses between the cache and a scan. A scan runs scannerMusic, then
 * doInBackground on ThreadUtils2's worker, then onPostExecute, which saves the list and refreshes
 * the adapter. The song list is one ArrayList given to MusicListAdapter at construction, so the
 * view updates through in-place edits followed by notifyDataSetChanged.
 */
package com.daltavia.ui.live.base.view

import Ak.play
import permissionstate.PermissionStore
import Oq.MusicScanner
import VB.MusicDialogBinding
import storage.StorageManager
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.ui.live.base.view.adapter.MusicListAdapter
import com.daltavia.ui.live.group.model.Song
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.ThreadUtils2
import util.ContextUtils
import me.daltavia.R
import util.DateUtils
import json.JsonUtils
import common.NetworkUtils

/**
 * clickPlayNow chooses between playing a tapped song at once and reporting the selection to
 * playMusicListener. Its negation goes to the adapter at construction, so the mode is fixed for
 * the dialog's lifetime.
 */
class MusicDialog(
    val mContext: Context?,
    var agoraManager: IRtcService?,
    var playMusicListener: PlayMusicListener?,
    val clickPlayNow: Boolean = true
) : AlertDialog(mContext), MusicListAdapter.MusicItemClickListener,
    SeekBar.OnSeekBarChangeListener {

    private val TAG = MusicDialog::class.java.simpleName
    /**
     * Assigned only in onCreate; every method that touches a view relies on onCreate having run
     * first.
     */
    private lateinit var binding: MusicDialogBinding

    // 歌曲数据集合
    private var list = ArrayList<Song>()

    // 列表adapter
    private var adapter = MusicListAdapter(
        mContext,
        list,
        this,
        !clickPlayNow
    )

    // 是否扫描结束
    private var hasScannerEnd = true

    // Worker scan result, applied to list on the completion callback
    @Volatile
    private var scannedSongs: Collection<Song>? = null

    // 是否显示音量条
    private var _showVolumeBar = true

    // 是否显示刷新按钮
    private var _showRefreshButton = true

    // 是否显示停止按钮
    private var _showStopButton = true

    private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * 每天自动扫描本地音乐
     */
    private fun autoScannerMusicEveryDay(): Boolean {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            return false
        }
        // The stored day is compared with DateUtils.getToday(), so at most one automatic scan runs
        // per day.
        val todayStr = StorageManager.getPrimaryStore().getString("scanner_music_today")
        val todayCurr = DateUtils.getToday()
        LogUtils2.d(
            TAG,
            "autoScannerMusicEveryDay :: todayStr = $todayStr, todayCurr = $todayCurr",
            false
        )
        // 当天已扫描过音乐, 不自动扫描
        if (todayStr == todayCurr) {
            return false
        }
        // 没有读取手机存储权限
        val storagePermissions =
            if (AppContextHolder.getSdkVersion() >= 33 && Build.VERSION.SDK_INT >= 33) {
                // READ_MEDIA_AUDIO is checked only when both the app's reported SDK level and the
                // device's are 33 or higher; otherwise the legacy storage permission is checked.
                arrayOf<String?>(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                arrayOf<String?>(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        val hasStoragePermission = ContextUtils.hasPermission(
            mContext, *storagePermissions
        )
        LogUtils2.d(TAG, "autoScannerMusicEveryDay :: hasPermission = $hasStoragePermission", false)
        if (!hasStoragePermission) {
            return false
        }
        // The day is recorded before the scan starts, so a scan that finds nothing still counts
        // for today.
        StorageManager.getPrimaryStore().putString("scanner_music_today", todayCurr)
        scannerMusic()
        // Returning false lets init show the cached songs while this scan runs.
        return false
    }

    /**
     * 检查是否有读写权限，开始扫描本地音乐
     */
    private fun checkPermissionWithScanner() {
        LogUtils2.d(TAG, "checkPermissionWithScanner ::", false)
        if (mContext == null) {
            LogUtils2.d(TAG, "checkPermissionWithScanner :: mContext is not exist!", false)
            return
        }
        val storagePermissions =
            if (AppContextHolder.getSdkVersion() >= 33 && Build.VERSION.SDK_INT >= 33) {
                arrayOf<String>(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        // Both the granted and denied handlers end in scannerMusic, so a scan is attempted even
        // when the permission is refused. The denied path also shows the default denial dialog.
        PermissionStore.getPermissionModule().requestPermissionsWithInit(
            mContext!!,
            storagePermissions
        ) {
            onGranted {
                LogUtils2.d(
                    TAG,
                    "scannerMusic :: show permission dialog, read permission on granted!",
                    false
                )
                scannerMusic()
            }
            onDenied { deniedPermissions ->
                LogUtils2.d(
                    TAG,
                    "scannerMusic :: show permission dialog, read permission on denied!",
                    false
                )
                if (mContext != null) {
                    scannerMusic()
                    PermissionStore.getPermissionModule()
                        .showDefaultDeniedDialog(mContext, deniedPermissions)
                }
            }
        }
    }

    /**
     * hasScannerEnd stays false while MusicScanner.getMusicData runs, so an overlapping call skips
     * the scan. onPostExecute replaces the shared list only on a non-null result, so a null result
     * keeps the previous songs.
     */
    private fun doInBackground() {
        if (mContext != null && hasScannerEnd) {
            hasScannerEnd = false
            LogUtils2.d(TAG, "doInBackground :: start getMusicData()", false)
            // 扫描本地音乐文件
            val songList = MusicScanner.getMusicData(mContext!!)
            LogUtils2.i(TAG, "doInBackground :: songList size = " + songList?.size)
            hasScannerEnd = true
            LogUtils2.d(TAG, "doInBackground :: songList size = " + songList?.size, false)
            scannedSongs = songList
        } else {
            LogUtils2.d(TAG, "doInBackground :: mContext is not exist!", false)
        }
    }

    private fun init() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The cache is read before deciding whether to scan, so an earlier scan's results show
        // without touching storage.
        val spLocalMusics = PreferenceUtils.getLocalMusicList<Song>(mContext)
        LogUtils2.d(TAG, "init :: spLocalMusics size = " + spLocalMusics?.size, false)
        // Because || short-circuits, autoScannerMusicEveryDay runs only when the cache has songs.
        // For example, a cache of 12 songs on a day already scanned shows those 12 directly, while
        // an empty cache always goes to the permission request and scan.
        if (spLocalMusics.isNullOrEmpty() || autoScannerMusicEveryDay()) {
            checkPermissionWithScanner()
        } else {
            list.addAll(spLocalMusics)
            adapter.notifyDataSetChanged()
        }
        binding.stopButton.setOnClickListener {
            agoraManager?.stopMusic()
            playMusicListener?.onStopRequested()
            dismiss()
        }
        binding.refreshButton.setOnClickListener {
            // Sets the adapter's musicItem to 0 before the rescan rebuilds the list.
            adapter.musicItem = 0
            binding.loadingView.show()
            checkPermissionWithScanner()
        }
        binding.volumeSeekBar.setOnSeekBarChangeListener(this)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        initButtonVisibility()
    }

    /**
     * Reads the show* flags, so it must run after binding exists.
     */
    private fun initButtonVisibility() {
        binding.volumeContainer?.visibility = if (_showVolumeBar) View.VISIBLE else View.GONE
        binding.refreshButton?.visibility =
            if (_showRefreshButton) View.VISIBLE else View.GONE
        binding.stopButton?.visibility = if (_showStopButton) View.VISIBLE else View.GONE
        // The controls row is hidden only when both buttons are hidden. For example,
        // showRefreshButton(false) with the stop button still shown keeps the row visible.
        binding.controlsContainer?.visibility =
            if (binding.refreshButton?.visibility == View.VISIBLE || binding.stopButton?.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }


    /**
     * Called from the worker's completion callback. It writes the whole list as JSON under
     * "local_music", the same key clickMusic writes. It then shows the empty view for zero songs
     * and hides the loading indicator.
     */
    private fun onPostExecute() {
        if (mContext == null) {
            LogUtils2.d(TAG, "onPostExecute :: mContext is not exist!", false)
            return
        }
        val songList = scannedSongs
        scannedSongs = null
        if (songList != null) {
            list.clear()
            list.addAll(songList)
        }
        LogUtils2.d(TAG, "onPostExecute :: list size = " + list.size, false)
        PreferenceUtils.putString(mContext, "local_music", JsonUtils.toJson(list))
        adapter.notifyDataSetChanged()
        binding.emptyView.visibility = if (list.size == 0) View.VISIBLE else View.GONE
        binding.loadingView.hide()
        hasScannerEnd = true
    }

    private fun scannerMusic() {
        LogUtils2.d(TAG, "scannerMusic ::", false)
        binding.loadingView.show()
        ThreadUtils2.execute(Runnable { doInBackground() }, object : ThreadUtils2.OnCompleteListener {
            override fun onComplete() {
                LogUtils2.d(TAG, "doInBackground :: end getMusicData()", false)
                onPostExecute()
            }
        })
    }

    /**
     * Anchors the window at the bottom at full width, with no padding, no dimming and a
     * transparent background.
     */
    private fun setDialogTheme() {
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setWindowAnimations(R.style.style_dialog)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.dimAmount = 0f
        window?.setAttributes(attributes)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 点击音乐列表
     */
    override fun clickMusic(song: Song, position: Int) {
        try {
            if (clickPlayNow) {
                // 开始播放歌曲
                agoraManager?.play(song.url)
                // 设置音乐播放音量
                agoraManager?.adjustAudioMixingVolume(binding.volumeSeekBar.getProgress())
                playMusicListener?.onPlayStarted()
                list.remove(song)
                list.add(0, song)
                adapter.notifyDataSetChanged()
                PreferenceUtils.putString(mContext, "local_music", JsonUtils.toJson(list))
            } else {
                // Unsupported files are dropped before reporting, so the index passed on counts
                // only playable songs, not adapter positions. indexOf gives -1 when the tapped
                // song is itself unsupported.
                val validSongs = ArrayList<Song>()
                // 过滤不支持的音频文件
                for (item in list) {
                    if (!item.isUnsupportedMusic) {
                        validSongs.add(item)
                    }
                }
                val index = validSongs.indexOf(song)
                playMusicListener?.onSongSelected(index, validSongs)
            }
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MusicDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.getRoot())
        setDialogTheme()
        init()
    }


    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        LogUtils2.i(TAG, "onProgressChanged  " + seekBar?.progress + "    " + progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        LogUtils2.i(TAG, "onStartTrackingTouch  " + seekBar?.progress)
    }

    /**
     * Volume is applied only when the drag ends; onProgressChanged only logs.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        LogUtils2.i(TAG, "onStopTrackingTouch  " + seekBar?.progress)
        // 调整音乐播放音量
        agoraManager?.adjustAudioMixingVolume(seekBar!!.progress)
    }

    /**
     * Besides calling the listener, the dismiss releases the adapter.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener { dialog ->
            adapter.release()
            listener?.onDismiss(dialog)
        }
    }

    fun setPlayPosition(position: Int) {
        adapter.setPlayPosition(position)
        adapter.notifyDataSetChanged()
    }

    /**
     * Finds the first adapter song whose name and url both match. With no match, position stays -1
     * and is still passed to setPlayPosition. A null playSong or a null adapter song list leaves
     * the adapter untouched.
     */
    fun setPlaySongPosition(playSong: Song?) {
        var position = -1
        if (playSong != null) {
            val listSong = adapter.songs
            if (listSong != null) {
                for ((index, song) in listSong.withIndex()) {
                    if (song.name == playSong.name && song.url == playSong.url) {
                        position = index
                        break
                    }
                }
                adapter.setPlayPosition(position)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun show() {
        super.show()
        // On first display, super.show() runs onCreate, so binding exists here. Reapplying
        // visibility lets flags changed after creation take effect on each later show.
        initButtonVisibility()
    }

    /**
     * 是否显示刷新按钮
     */
    fun showRefreshButton(isShow: Boolean): MusicDialog {
        this._showRefreshButton = isShow
        return this
    }

    /**
     * 是否显示停止播放按钮
     */
    fun showStopButton(isShow: Boolean): MusicDialog {
        this._showStopButton = isShow
        return this
    }

    /**
     * 是否显示音量大小
     */
    fun showVolumeBar(isShow: Boolean): MusicDialog {
        this._showVolumeBar = isShow
        return this
    }

    /**
     * clickMusic uses onPlayStarted in play-now mode and onSongSelected otherwise. The stop button
     * uses onStopRequested after stopping the music on the RTC service.
     */
    interface PlayMusicListener {
        // 停止播放音乐
        fun onStopRequested()

        // 播放音乐
        fun onPlayStarted()

        // 自定义歌曲列表中选择某首歌
        fun onSongSelected(index: Int, validList: ArrayList<Song>?)
    }
}
