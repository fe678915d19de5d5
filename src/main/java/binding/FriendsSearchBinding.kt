/*
 * Binds R.layout.friends_search, the sliding search bar of FriendsDialog: content area with the
 * text field, clear and search buttons, and the cancel button.
 */
package binding

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import me.daltavia.R

class FriendsSearchBinding private constructor(
    private val rootView: View,
    val searchContent: View,
    val editText: EditText,
    val clearButton: View,
    val searchButton: View,
    val cancelButton: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = FriendsSearchBinding(
            root, root.findViewById<View>(R.id.search_content)!!, root.findViewById<EditText>(R.id.edit_text)!!,
            root.findViewById<View>(R.id.clear_button)!!, root.findViewById<View>(R.id.search_button)!!,
            root.findViewById<View>(R.id.cancel_button)!!
        )
    }
}
