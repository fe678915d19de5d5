/*
 * Binds R.layout.ui_screens_edit_chat_topic: back button, sample greeting, greeting input with its
 * length counter, confirm button, suggestion list and the loading overlay of the greeting editor.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.view.common.Loading
import me.daltavia.R

class EditChatTopicBinding(val root: View) {
    val backButton: View = root.requireViewById(R.id.edit_chat_topic_back)
    val templateText: TextView = root.requireViewById(R.id.edit_chat_topic_template)
    val contentEdit: EditText = root.requireViewById(R.id.edit_chat_topic_content)
    val countText: TextView = root.requireViewById(R.id.edit_chat_topic_count)
    val confirmButton: TextView = root.requireViewById(R.id.edit_chat_topic_confirm)
    val recyclerView: RecyclerView = root.requireViewById(R.id.edit_chat_topic_list)
    val loadingDialog: Loading = root.requireViewById(R.id.edit_chat_topic_loading)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EditChatTopicBinding =
            EditChatTopicBinding(inflater.inflate(R.layout.ui_screens_edit_chat_topic, null, false))
    }
}
