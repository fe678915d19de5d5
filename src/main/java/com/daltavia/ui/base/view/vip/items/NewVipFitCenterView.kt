/*
 * Generic banner item whose image, title and content all come straight from BannerVipBean, with
 * the text turned white for the "pay_vip_success" source.
 */
package com.daltavia.ui.base.view.vip.items

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import banner.VipBannerView
import com.daltavia.model.config.BannerVipBean
import databinding.NewVipFitCenterBinding
import image.ImageLoader

/** Vip子项NewVipFitCenterView */
open class NewVipFitCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VipBannerView {

    private lateinit var binding: NewVipFitCenterBinding

    init {
        binding = NewVipFitCenterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun updateBannerVipBean(bean: BannerVipBean) {
        // Unlike the bubble and expose items, nothing here reads the current member; the view is
        // driven entirely by the bean passed in.
        ImageLoader.loadImage(binding.ivImage, bean.image_url, isCircle = false)
        if (bean.mFromSource == "pay_vip_success") {
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvContent.setTextColor(Color.parseColor("#FFFFFF"))
        }
        binding.tvTitle.setText(bean.title)
        binding.tvContent.setText(bean.content)
    }
}
