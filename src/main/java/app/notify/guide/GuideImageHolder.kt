/*
 * Wraps one inflated guide item and shows a given drawable resource id in its ivGuide view.
 */
package app.notify.guide

import androidx.recyclerview.widget.RecyclerView
import me.daltavia.databinding.ItemMsgNotificationGuideBinding

class GuideImageHolder(private val binding: ItemMsgNotificationGuideBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setImage(imageRes: Int) {
        binding.ivGuide.setImageResource(imageRes)
    }
}
