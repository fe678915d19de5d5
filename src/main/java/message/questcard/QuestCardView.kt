/*
 * The quest card of a chat row (ui_layout_item_quest_card_me/other): shows the card's question
 * and keeps the conversation, the sender side and the card's question for the row.
 */
package message.questcard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obrovan.data.message.bean.QuestCard
import com.obrovan.data.message.db.table.MessageEntity

class QuestCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var conversationId: String? = null
        private set
    var questionId: Int = 0
        private set

    fun setData(conversationId: String?, item: MessageEntity?, fromId: String?, customParent: QuestCard?) {
        this.conversationId = conversationId
        questionId = customParent?.question_id ?: 0
        text = customParent?.question ?: item?.content.orEmpty()
        // The own card reads from the right, the other side's from the left.
        textAlignment = if (fromId != null && fromId == item?.member_id) TEXT_ALIGNMENT_VIEW_END else TEXT_ALIGNMENT_VIEW_START
    }
}
