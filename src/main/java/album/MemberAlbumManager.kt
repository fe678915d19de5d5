/*
 * Fills the album grid of a member page with the member's photos (V2Member.photos: URL strings,
 * or objects carrying a "url"). Tapping a photo opens the big-picture viewer at that photo.
 * refresh redraws the grid from the member last bound.
 */
package album

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.picture_viewer.BigPictureActivity
import image.ImageLoader

/**
 * With a null context the grid still shows photos, but tapping one does nothing.
 */
class MemberAlbumManager(
    private val context: Context?,
    private val recyclerView: RecyclerView,
    private val isSelf: Boolean
) {
    /**
     * This is the one list the grid reads. bindMember, setPhotos and refresh each rebuild it in
     * place and then redraw the whole grid.
     */
    private val photoUrls = ArrayList<String>()
    /**
     * After setPhotos this is null, so a later refresh empties the grid and the viewer gets no
     * targetId.
     */
    private var member: V2Member? = null

    init {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = Adapter()
    }

    fun bindMember(member: V2Member?) {
        this.member = member
        refresh()
    }

    /** Shows [urls] as they are, without a member. */
    fun setPhotos(urls: List<String>) {
        member = null
        photoUrls.clear()
        photoUrls.addAll(urls)
        recyclerView.adapter?.notifyDataSetChanged()
    }

    fun refresh() {
        photoUrls.clear()
        // A String entry is used as is, and a map's "url" is used only when it is a String. For
        // example, ["a", {url: "b"}, 5] gives ["a", "b"].
        member?.photos?.mapNotNullTo(photoUrls) { (it as? String) ?: ((it as? Map<*, *>)?.get("url") as? String) }
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each cell is a quarter of the grid's width. Before layout the width is 0, so the
            // cell falls back to wrapping its content.
            val size = parent.width / 4
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                adjustViewBounds = true
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun getItemCount(): Int = photoUrls.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            ImageLoader.loadImage(image, photoUrls[position], 8f)
            // The position is read when the photo is tapped, not when it is bound. The viewer gets
            // a copy of the URLs, so a later refresh does not change its list.
            image.setOnClickListener {
                val ctx = context ?: return@setOnClickListener
                // Starting an activity from a context that is not an activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                ctx.startActivity(Intent(ctx, BigPictureActivity::class.java)
                    .putStringArrayListExtra("photoUrls", ArrayList(photoUrls))
                    .putExtra("currentPosition", holder.bindingAdapterPosition)
                    .putExtra("targetId", member?.id)
                    .apply { if (ctx !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
            }
        }
    }
}
