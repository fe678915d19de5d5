package app.conversation.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * AgreementHighlighter
 *
 *
 */
internal class AgreementHighlighter(itemView: View, var context: Context?) :
    RecyclerView.ViewHolder(itemView) {

}
