/*
 * The recent-visitor cards of the visitor tab's grid: each shows the visitor's avatar, nickname and
 * age / distance. A member with VIP sees them all, and a tap opens the match dialog with the
 * visitor; without VIP each card is covered by a lock, and a tap asks for the VIP cashier (both as
 * a VisitorEvent the tab hears). The item list is the tab's own, changed by it in place.
 */
package visitor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.event.EventBusManager
import com.daltavia.ui.me.bean.LikedMeMember
import event.VisitorEvent
import image.ImageLoader
import me.daltavia.R

class RecentVisitorAdapter(private val items: MutableList<LikedMeMember>) : RecyclerView.Adapter<RecentVisitorAdapter.Holder>() {
    private var isVip = false

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun getItems(): MutableList<LikedMeMember> = items

    fun setIsVIP(vip: Boolean) {
        if (isVip == vip) return
        isVip = vip
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_layout_recent_visitor_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val member = item.member
        val view = holder.itemView
        ImageLoader.loadImage(view.findViewById<ImageView>(R.id.visitor_card_avatar), member?.avatar_url, false)
        view.findViewById<TextView>(R.id.visitor_card_nickname)?.text = member?.nickname.orEmpty()
        val distance = member?.current_location?.distance
        view.findViewById<TextView>(R.id.visitor_card_info)?.text =
            listOfNotNull(member?.age?.takeIf { it > 0 }?.let { "${it}岁" }, distance?.takeIf { it.isNotBlank() && it != "0" }).joinToString(" · ")
        view.findViewById<View>(R.id.visitor_card_lock)?.visibility = if (isVip) View.GONE else View.VISIBLE
        view.setOnClickListener { EventBusManager.post(VisitorEvent(if (isVip) 1 else 0, item)) }
    }
}
