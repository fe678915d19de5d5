/*
 * Binds R.layout.register_live_reception: the skip and connect buttons, the new-member tag, the
 * offer's title, message and icon.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import me.daltavia.R

class RegisterLiveReceptionBinding private constructor(
    private val rootView: View,
    val skipButton: TextView,
    val connectButton: TextView,
    val registerTag: TextView,
    val titleText: TextView,
    val messageText: TextView,
    val iconImage: ImageView
) : ViewBinding {
    /**
     * The root is returned whether or not inflate added it to the parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RegisterLiveReceptionBinding {
            // Passing parent lets the root take layout params from it, but false keeps it detached
            // so attaching happens only through the explicit addView below.
            val root = inflater.inflate(R.layout.register_live_reception, parent, false)
            // With attachToParent true but a null parent, nothing is added and the detached root
            // is still returned.
            if (attachToParent) parent?.addView(root)
            // requireViewById throws IllegalArgumentException for a missing id, so every view
            // field is non-null once construction finishes.
            return RegisterLiveReceptionBinding(
                root, root.requireViewById(R.id.skip_button), root.requireViewById(R.id.connect_button),
                root.requireViewById(R.id.register_tag), root.requireViewById(R.id.title_text),
                root.requireViewById(R.id.message_text), root.requireViewById(R.id.icon_image)
            )
        }
    }
}
