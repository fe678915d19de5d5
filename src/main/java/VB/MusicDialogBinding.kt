/*
 * Binds R.layout.music_dialog, the local music dialog (MusicDialog): song list, loading and empty
 * views, volume row, refresh and stop buttons and their row, close button.
 */
package VB

import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import me.daltavia.R

/**
 * Looks up every view of the inflated music dialog layout once, when the binding is built, and
 * keeps it for the dialog's code. requireViewById throws at that moment if an id is missing from
 * the layout, so a renamed or removed view fails at inflate time rather than at first use.
 */
class MusicDialogBinding private constructor(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = rootView.requireViewById(R.id.music_dialog_list)
    val loadingView: ContentLoadingProgressBar = rootView.requireViewById(R.id.music_dialog_loading)
    val emptyView: View = rootView.requireViewById(R.id.music_dialog_empty)
    val volumeContainer: View = rootView.requireViewById(R.id.music_dialog_volume_container)
    val volumeSeekBar: SeekBar = rootView.requireViewById(R.id.music_dialog_volume)
    val controlsContainer: View = rootView.requireViewById(R.id.music_dialog_controls)
    val refreshButton: View = rootView.requireViewById(R.id.music_dialog_refresh)
    val stopButton: View = rootView.requireViewById(R.id.music_dialog_stop)
    val closeButton: View = rootView.requireViewById(R.id.music_dialog_close)

    /**
     * The root is the inflated layout view itself, which the dialog attaches as its content.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with no parent and attachToRoot false, so the root has no parent layout params
         * until the caller attaches it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MusicDialogBinding =
            MusicDialogBinding(inflater.inflate(R.layout.music_dialog, null, false))
    }
}
