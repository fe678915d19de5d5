/*
 * Binds a list of Photo items into image cells, reports taps by position to an
 * OnPhotoClickListener and records each tap with the Sensors tracking helper. setPhotos copies the
 * given photos into an internal list and shows or hides the supplied container depending on
 * whether any photos remain. Binding then reads that list by position.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.me.bean.Photo
import com.daltavia.utils.BaseAdapter
import com.daltavia.utils.ImageLoader
import density.DensityUtils
import ui.binding.ItemPhotoBinding

class PhotoGridAdapter(private var context: Context?, private var isMe: Boolean) : BaseAdapter<RecyclerView.ViewHolder>() {

    /**
     * Points at selectedPhotos once setPhotos has run. Before that it is null, which makes the
     * item count zero.
     */
    private var photos: MutableList<Photo>? = null
    private var clickListener: OnPhotoClickListener? = null
    private var selectedPhotos = ArrayList<Photo>()

    class PhotoViewHolder(val binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    @SensorsDataInstrumented
    private fun onItemClick(position: Int, view: View) {
        clickListener?.onPhotoClick(position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getItemCount(): Int {
        return photos?.size ?: 0
    }

    /**
     * Ids equal positions, so an item's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = photos!![position]
        when (holder) {
            is PhotoViewHolder -> bindPhoto(holder, photo, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder(ItemPhotoBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onIndexChanged(index: Int?) {

    }

    private fun bindPhoto(holder: PhotoViewHolder, photo: Photo, position: Int) {
        holder.binding.image.visibility = android.view.View.VISIBLE
        ImageLoader.getInstance().load(
            context,
            holder.binding.image,
            photo.url
        )
        (holder.binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
             // Every cell except the last gets an 8dp end gap. With three photos, positions 0 and
             // 1 get 8dp and position 2 gets none.
             marginEnd = if (position !=itemCount-1) DensityUtils.dp(8) else 0
        }

        // The listener captures the position at bind time. onItemClick forwards that position to
        // clickListener, if one is set, and then reports the click to tracking.
        holder.binding.root.setOnClickListener {
            onItemClick(position, it)
        }
    }

    fun setPhotos(photos: ArrayList<Photo>, gridViewLayout: FrameLayout?) {
        // Copying into selectedPhotos means later changes to the caller's list do not reach the
        // adapter.
        selectedPhotos.clear()
        selectedPhotos.addAll(photos)
        this.photos = selectedPhotos

        if (this.photos.isNullOrEmpty()) {
            gridViewLayout?.visibility = android.view.View.GONE
        } else {
            gridViewLayout?.visibility = android.view.View.VISIBLE
        }
    }

    fun setOnPhotoClickListener(listener: OnPhotoClickListener?) {
        clickListener = listener
    }

}
