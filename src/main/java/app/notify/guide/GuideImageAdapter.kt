/*
 * Shows a list of drawable resource ids in a RecyclerView, one item per id: each holder wraps an
 * inflated item binding, and binding hands it that position's id.
 */
package app.notify.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.daltavia.databinding.ItemMsgNotificationGuideBinding

class GuideImageAdapter(private val images: List<Int>) : RecyclerView.Adapter<GuideImageHolder>() {

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: GuideImageHolder, position: Int) = holder.setImage(images[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideImageHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = ItemMsgNotificationGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GuideImageHolder(binding)
    }
}
