/*
 * Draws a TopErrorMsg row of a multi-type list: the error text.
 */
package messageadapter

import android.widget.TextView
import com.obrovan.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import delegate.MultiTypeAdapter
import me.daltavia.R
import toperror.TopErrorMsg

class TopErrorMsgDelegate : MultiTypeAdapter.ItemDelegate<TopErrorMsg> {
    override fun getLayoutId(): Int = R.layout.item_top_error_msg

    override fun bindData(holder: UiKitBaseViewHolder, data: TopErrorMsg, position: Int) {
        (holder.itemView as TextView).text = data.msg
    }
}
