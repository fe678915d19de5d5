/*
 * Views of the family room's KTV page (layout fragment_family_ktv).
 */
package com.daltavia.feature.live.familyroom.ktv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * Wraps a root that is already inflated; requireViewById throws if the layout lacks an id, so a
 * missing view fails here, when the binding is built.
 */
class FamilyKtvBinding(val root: View) {
    val tvSongName: TextView = root.requireViewById(R.id.tv_ktv_song_name)
    val tvPlayStatus: TextView = root.requireViewById(R.id.tv_ktv_play_status)
    val ivPlayMode: ImageView = root.requireViewById(R.id.iv_play_mode)
    val tvLyric: TextView = root.requireViewById(R.id.tv_ktv_lyric)
    val tvPreloadPercent: TextView = root.requireViewById(R.id.tv_preload_percent)
    val tvNextSong: TextView = root.requireViewById(R.id.tv_ktv_next_song)

    companion object {
        // Inflates with attachToRoot false, so parent only supplies layout params and the caller
        // must add root to a container itself.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FamilyKtvBinding =
            FamilyKtvBinding(inflater.inflate(R.layout.fragment_family_ktv, parent, false))
    }
}
