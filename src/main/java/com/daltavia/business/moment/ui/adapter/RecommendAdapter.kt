/*
 * Binds recommendation cards in a banner pager, each with a name, a description and up to three
 * images, and passes the tapped entity to onClick. The item count goes to BannerPagerAdapter once,
 * taken from recommendList's size at construction.
 */
package com.daltavia.business.moment.ui.adapter

import databinding.RecommendItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import banner.adapter.BannerPagerAdapter
import com.obrovan.data.message.bean.RecommendEntity
import image.load
import image.ImageScaleType

class RecommendAdapter(var recommendList: ArrayList<RecommendEntity>, val onClick: (RecommendEntity) -> Unit) : BannerPagerAdapter<RecommendAdapter.RecommendViewHolder>(recommendList.size) {

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        // Positions past the end of recommendList bind nothing and leave the holder as it was.
        if (position < recommendList.size) {
            val recommendEntity = recommendList.getOrNull(position)
            holder.binding.nameView.text = recommendEntity?.name ?: ""
            holder.binding.descView.text = recommendEntity?.desc_text ?: ""
            // A slot whose URL is missing or empty becomes INVISIBLE rather than GONE, so it keeps
            // its space and the other slots keep their positions.
            holder.binding.firstImage.visibility = if (recommendEntity?.images?.firstOrNull().isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            holder.binding.secondImage.visibility = if (recommendEntity?.images?.getOrNull(1).isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            holder.binding.thirdImage.visibility = if (recommendEntity?.images?.getOrNull(2).isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            // All three images load with corner radius 10 and center crop, and a null URL is still
            // passed to load.
            load(holder.binding.firstImage, recommendEntity?.images?.firstOrNull(), radius = 10, scaleType = ImageScaleType.CENTER_CROP)
            load(holder.binding.secondImage, recommendEntity?.images?.getOrNull(1), radius = 10, scaleType = ImageScaleType.CENTER_CROP)
            load(holder.binding.thirdImage, recommendEntity?.images?.getOrNull(2), radius = 10, scaleType = ImageScaleType.CENTER_CROP)
            holder.binding.root.setOnClickListener {
                onClick.invoke(recommendEntity!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        val binding = RecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendViewHolder(binding)
    }

    class RecommendViewHolder(val binding: RecommendItemBinding) : RecyclerView.ViewHolder(binding.root)

}
