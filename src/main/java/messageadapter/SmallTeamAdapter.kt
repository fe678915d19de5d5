/*
 * Rows of the "my small teams" list: each cover face shows the team's name.
 */
package messageadapter

import android.content.Context
import android.widget.TextView
import com.daltavia.ui.message.bean.RecomCoverFaceBean
import live.group.ktv.BaseRecyclerAdapter
import me.daltavia.R

class SmallTeamAdapter(context: Context, list: MutableList<RecomCoverFaceBean>) :
    BaseRecyclerAdapter<RecomCoverFaceBean>(context, list) {

    override fun getItemLayoutId(): Int = R.layout.item_my_small_team

    override fun convert(holder: BaseViewHolder, item: RecomCoverFaceBean?) {
        holder.itemView.findViewById<TextView>(R.id.tv_name)?.text = item?.nickname
    }
}
