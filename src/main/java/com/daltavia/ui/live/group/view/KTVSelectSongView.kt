/*
 * The small-team room's KTV song list: the team's songs (GET v3/small_teams/ktv/music_list) in a
 * SongListAdapter, whose rows pick a song for the team and load its files. A picked song is handed
 * on to the listener with the count it adds to the team's picked songs.
 */
package com.daltavia.ui.live.group.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import com.daltavia.ui.live.group.model.KtvSong
import com.daltavia.ui.live.group.model.SyriVel
import live.group.ktv.SongListAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KTVSelectSongView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    interface Listener {
        /** A song was picked; count is how many songs it adds to the team's picked list. */
        fun onSongSelected(count: Int)
    }

    var listener: Listener? = null

    /** Ids of the songs whose files load now, shared by every row (at most two at once). */
    private val downloadingSongs = ArrayList<String>()

    init {
        layoutManager = LinearLayoutManager(context)
    }

    /** Shows the list of the team's songs of the given list type, first page. */
    fun show(syriVel: SyriVel?, type: String = TYPE_HOT) {
        val songAdapter = SongListAdapter(context, syriVel, downloadingSongs)
        songAdapter.listener = listener
        adapter = songAdapter
        ApiResultHandler.getAppealService().getSyriVelKtvMusicList(type, 1).enqueue(object : Callback<ArrayList<KtvSong>> {
            override fun onResponse(call: Call<ArrayList<KtvSong>>, response: Response<ArrayList<KtvSong>>) {
                val songs = response.body() ?: return
                Handler(Looper.getMainLooper()).post {
                    songAdapter.setSongs(songs)
                    songAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<ArrayList<KtvSong>>, t: Throwable) {
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }
        })
    }

    companion object {
        const val TYPE_HOT = "hot"
    }
}
