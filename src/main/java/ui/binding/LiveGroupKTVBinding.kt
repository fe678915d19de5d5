/*
 * Binds R.layout.live_group_ktv, the group room's KTV panel (LiveGroupKTVView): title row, the KTV
 * window (background image or video, rank effect, lyrics, empty and ready states, lyric and
 * original-track buttons), the singer's and the listeners' button panels, and the tuning panel.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.daltavia.ui.base.view.CustomSwitchButton
import com.daltavia.ui.base.view.TextureVideoView
import com.obrovan.core.uikit.view.UiKitSVGAImageView
import me.daltavia.R

/**
 * Every view property below is resolved in the initializers in declaration order, so the binding
 * either has all of its views or is never created.
 */
class LiveGroupKTVBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException on a missing id. Later properties are then
     * not resolved, and the constructor fails.
     */
    val ktvTitleView: View = rootView.requireViewById(R.id.ktv_title_view)
    val titleText: TextView = rootView.requireViewById(R.id.ktv_title_text)
    val closeBtn: View = rootView.requireViewById(R.id.dZ)
    val shareBtn: View = rootView.requireViewById(R.id.ktv_share_btn)
    /**
     * The KTV window's background image and background video are separate views, and both are
     * required.
     */
    val ktvWindow: View = rootView.requireViewById(R.id.ktv_window)
    val backgroundImage: ImageView = rootView.requireViewById(R.id.ktv_background_image)
    val backgroundVideo: TextureVideoView = rootView.requireViewById(R.id.ktv_background_video)
    val rankSvga: UiKitSVGAImageView = rootView.requireViewById(R.id.ktv_rank_svga)
    val lyricBg: View = rootView.requireViewById(R.id.ktv_lyric_bg)
    val lyricContainer: View = rootView.requireViewById(R.id.ktv_lyric_container)
    /**
     * The normal, zrc and full lyric texts are three distinct views, each required.
     */
    val normalLyricView: TextView = rootView.requireViewById(R.id.ktv_normal_lyric)
    val zrcLyricView: TextView = rootView.requireViewById(R.id.ktv_zrc_lyric)
    val fullLyricView: TextView = rootView.requireViewById(R.id.ktv_full_lyric)
    val fullLyricTail: View = rootView.requireViewById(R.id.ktv_full_lyric_tail)
    val lyricBtn: TextView = rootView.requireViewById(R.id.ktv_lyric_btn)
    val mp3Btn: TextView = rootView.requireViewById(R.id.ktv_mp3_btn)
    /**
     * The empty and ready state views are required even though at most some may be shown at a
     * time; a layout without either one fails construction.
     */
    val emptyView: View = rootView.requireViewById(R.id.ktv_empty_view)
    val voiceBtn: View = rootView.requireViewById(R.id.us)
    val readyView: View = rootView.requireViewById(R.id.ktv_ready_view)
    val avatarImage: ImageView = rootView.requireViewById(R.id.ktv_avatar_image)
    val nickText: TextView = rootView.requireViewById(R.id.ktv_nick_text)
    val readyText: TextView = rootView.requireViewById(R.id.ktv_ready_text)
    /**
     * The singing view, singing panel and singer panel are three separate required ids.
     */
    val singingView: View = rootView.requireViewById(R.id.ktv_singing_view)
    val singingPanel: View = rootView.requireViewById(R.id.ktv_singing_panel)
    val singerPanel: View = rootView.requireViewById(R.id.ktv_singer_panel)
    val singerBtn: View = rootView.requireViewById(R.id.shk)
    val singerIcon: ImageView = rootView.requireViewById(R.id.ktv_singer_icon)
    val singerTitle: TextView = rootView.requireViewById(R.id.ktv_singer_title)
    val chooseSongBtn: View = rootView.requireViewById(R.id.ktv_choose_song_btn)
    val soundBtn: View = rootView.requireViewById(R.id.Gs)
    val leaderBtn: View = rootView.requireViewById(R.id.Cs)
    /**
     * selectedCountText and selectedCountText2 are bound to different ids, one above the leader
     * panel and one below it, so updating one does not change the other.
     */
    val selectedCountText: TextView = rootView.requireViewById(R.id.ktv_selected_count)
    val leaderPanel: View = rootView.requireViewById(R.id.ktv_leader_panel)
    val sceneBtn: View = rootView.requireViewById(R.id.vs)
    val cutSongBtn: View = rootView.requireViewById(R.id.Ds)
    val selectedCountText2: TextView = rootView.requireViewById(R.id.ktv_selected_count2)
    val volumeView: View = rootView.requireViewById(R.id.OI)
    /**
     * Both seek bars are required. The sound-effects list is a RecyclerView whose adapter is not
     * set here.
     */
    val speakSeekBar: SeekBar = rootView.requireViewById(R.id.ktv_speak_seek_bar)
    val mixingSeekBar: SeekBar = rootView.requireViewById(R.id.ktv_mixing_seek_bar)
    val soundEffectsList: RecyclerView = rootView.requireViewById(R.id.ktv_sound_effects_list)
    /**
     * This is the last lookup, so it runs only if every earlier view was found.
     */
    val fullLyricSwitch: CustomSwitchButton = rootView.requireViewById(R.id.ktv_full_lyric_switch)

    /**
     * Returns the inflated panel, not the parent it may have been added to.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LiveGroupKTVBinding =
            LiveGroupKTVBinding(inflater.inflate(R.layout.live_group_ktv, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
