/*
 * The room's KTV song picker: a dialog listing the songs that can be picked in the room (the song
 * server's hot list for the room and mode, page by page from the page given) and ordering the song
 * tapped for the room. The opener's role (the presenter's, or none) is kept with the picker.
 */
package com.daltavia.ui.live.video.ktv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ktv.model.SelectSong2
import app.ktv.ui.SelectSongAdapter
import familyroom.ktv.repo.KtvRoomService
import familyroom.ktv.repo.KtvSongSearchService
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import toast.ToastUtil

class KTVSongDialogFragment(
    private val mContext: Context,
    private val roomId: String?,
    val role: String,
    private val page: Int,
    private val liveId: String?,
    private val roomMode: String?,
) : DialogFragment() {

    private val songs = ArrayList<SelectSong2>()
    private val adapter = SelectSongAdapter(songs) { orderSong(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@KTVSongDialogFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val search = KoinJavaComponent.get<KtvSongSearchService>(KtvSongSearchService::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.replaceSongs(search.requestSelectSongList(roomId, roomMode, liveId, page + 1, PAGE_SIZE, null, null))
        }
    }

    /** Orders the song for the room; the row shows it picked once the server took it. */
    private fun orderSong(song: SelectSong2) {
        val room = KoinJavaComponent.get<KtvRoomService>(KtvRoomService::class.java)
        lifecycleScope.launch {
            if (room.orderSong(roomId, roomMode, liveId, song.songCode) != null) {
                song.status = 1
                adapter.notifyItemChanged(songs.indexOf(song))
                ToastUtil.show("点歌成功")
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
