/*
 * Male counterpart of the bubble banner item, with the same flow: the bubble image comes from
 * VipImageUrls.dialogVipFollowMeUrl(), the current member's avatar is drawn as a circle, and the text
 * turns white for the "pay_vip_success" source.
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
import com.daltavia.ui.base.view.vip.VipImageUrls
import databinding.NewVipBubbleMaleBinding
import image.ImageLoader

/** Vip子项NewVipBubbleMaleView */
class NewVipBubbleMaleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), VipBannerView {

    private lateinit var binding: NewVipBubbleMaleBinding
    private var avatarUrl: String? = ""

    init {
        binding = NewVipBubbleMaleBinding.inflate(LayoutInflater.from(context), this, true)
        // Captured once here, so updateBannerVipBean always shows the avatar from construction
        // time.
        avatarUrl = ExtCurrentMember.mine(context).avatar_url
    }

    override fun updateBannerVipBean(bean: BannerVipBean) {
        ImageLoader.loadImage(binding.ivBubble, VipImageUrls.dialogVipFollowMeUrl(), isCircle = false)
        ImageLoader.loadImage(binding.ivAvatar, avatarUrl, isCircle = true)
        // Other sources leave the layout's colors untouched, and white is never reset once
        // applied.
        if (bean.mFromSource == "pay_vip_success") {
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvContent.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}
