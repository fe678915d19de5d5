/*
 * Binds R.layout.item_song, one row of the small-team KTV song list: the row, song name, singer,
 * the mic icon and the choose button text.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import me.daltavia.R

/**
 * Built only through bind or inflate, and all five children are required.
 */
class ItemSongBinding private constructor(
    private val rootView: View,
    val songLayout: View,
    val textSongName: TextView,
    val textSongSinger: TextView,
    val micImage: ImageView,
    val chooseText: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = ItemSongBinding(
            root, root.findViewById<View>(R.id.song_layout)!!, root.findViewById<TextView>(R.id.text_song_name)!!,
            root.findViewById<TextView>(R.id.text_song_singer)!!, root.findViewById<ImageView>(R.id.mic_image)!!,
            root.findViewById<TextView>(R.id.choose_text)!!
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_song, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
