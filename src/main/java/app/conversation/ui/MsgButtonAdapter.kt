/*
 * Binds a button item with an icon, a label and an optional red dot, looking up its views by id on
 * every bind.
 */
package app.conversation.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daltavia.ui.message.bean.MsgButtonBean
import live.group.ktv.BaseRecyclerAdapter
import me.daltavia.R

class MsgButtonAdapter(context: Context, list: List<MsgButtonBean>) :
    BaseRecyclerAdapter<MsgButtonBean>(context, list) {
    override fun getLayoutId(): Int {
        return R.layout.spq
    }

    override fun convert(holder: BaseViewHolder, data: MsgButtonBean?) {
        val img = holder.itemView.findViewById<ImageView>(R.id.m4)
        val text = holder.itemView.findViewById<TextView>(R.id.oS)
        val red = holder.itemView.findViewById<View>(R.id.i40)
        // drawableResId is converted to an Int resource id. When it is null the icon is left
        // unchanged, and a null item clears the label and hides the dot.
        data?.drawableResId?.toInt()?.let { id ->
            img?.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, id))
        }
        text?.text = data?.textName
        red?.visibility = if (data?.isShowRedPoint == true) View.VISIBLE else View.GONE
    }
}
