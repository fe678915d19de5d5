/*
 * The reception cards: one card per offered room, showing the woman waiting in it (avatar and
 * nickname); a tap hands the room to the listener.
 */
package matchcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.live.video.bean.VideoRoom
import image.ImageLoader
import me.daltavia.R

/**
 * The adapter keeps the list it was given rather than a copy of its own, so cards follow that
 * list's order and size. A change to the list shows only after the adapter is told of it.
 */
class MatchCardAdapter(
    private val context: Context,
    private val rooms: List<VideoRoom?>,
    private val listener: OnItemClickListener?
) : RecyclerView.Adapter<MatchCardAdapter.CardHolder>() {

    /**
     * It receives the tapped card's room exactly as it stands in the list, so a null entry reaches
     * the listener as null.
     */
    interface OnItemClickListener {
        fun onItemClick(videoRoom: VideoRoom?)
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * checkNotNull makes a layout that lacks either id fail with IllegalStateException when
         * the holder is created, instead of failing later during binding.
         */
        val avatar: ImageView = checkNotNull(view.findViewById(R.id.match_card_avatar))
        val nickname: TextView = checkNotNull(view.findViewById(R.id.match_card_nickname))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(context).inflate(R.layout.match_card_item, parent, false))

    override fun getItemCount(): Int = rooms.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        // A null room still gets a card. Its avatar load gets a null url with the reception
        // placeholder, and its nickname is blank.
        val room = rooms[position]
        val guest = room?.female
        ImageLoader.loadImage(holder.avatar, guest?.avatar_url, R.drawable.reception_placeholder, false)
        // The nickname is set to "" rather than skipped, so a recycled holder loses the name it
        // showed for an earlier room.
        holder.nickname.text = guest?.nickname ?: ""
        // The click listener is set again on every bind, so a recycled holder reports its current
        // room. A null listener makes the tap do nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(room) }
    }
}
