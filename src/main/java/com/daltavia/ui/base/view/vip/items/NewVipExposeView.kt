/*
 * Exposure banner item that picks male or female icon and decoration drawables, loads the current
 * member's avatar as a circle and whitens the title and content for the "pay_vip_success" source.
 */
package com.daltavia.ui.base.view.vip.items

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import banner.VipBannerView
import com.daltavia.model.config.BannerVipBean
import com.daltavia.model.ext.ExtCurrentMember
import databinding.NewVipExposeBinding
import image.ImageLoader
import me.daltavia.R

/** Vip子项NewVipExposeView */
class NewVipExposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), VipBannerView {

    private lateinit var binding: NewVipExposeBinding
    private var isMale: Boolean = false
    private var avatarUrl: String? = ""

    init {
        binding = NewVipExposeBinding.inflate(LayoutInflater.from(context), this, true)
        // Gender and avatar are both read once from the current member here, so
        // updateBannerVipBean always uses the values from construction time.
        val current = ExtCurrentMember.mine(context)
        isMale = current.isMale
        avatarUrl = current.avatar_url
    }

    override fun updateBannerVipBean(bean: BannerVipBean) {
        // Any member whose isMale is false, not only one marked female, gets the female icon and
        // decoration.
        if (isMale) {
            ImageLoader.loadImage(binding.ivIcon, R.drawable.vip_expose_male_icon)
            ImageLoader.loadImage(binding.ivDecoration, R.drawable.vip_expose_male_decoration)
        } else {
            ImageLoader.loadImage(binding.ivIcon, R.drawable.vip_expose_female_icon)
            ImageLoader.loadImage(binding.ivDecoration, R.drawable.vip_expose_female_decoration)
        }
        ImageLoader.loadImage(binding.ivAvatar, avatarUrl, isCircle = true)
        if (bean.mFromSource == "pay_vip_success") {
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvContent.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}
