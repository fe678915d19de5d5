/*
 * Female VIP banner item: inflates its layout, shows the female bubble image with the current
 * member's circular avatar, and turns the title and content text white when the bean's source is
 * "pay_vip_success".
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
import databinding.NewVipBubbleFemaleBinding
import image.ImageLoader

/** Vip子项NewVipBubbleFemaleView */
class NewVipBubbleFemaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), VipBannerView {

    private lateinit var binding: NewVipBubbleFemaleBinding
    private var avatarUrl: String? = ""

    init {
        binding = NewVipBubbleFemaleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true)
        // The avatar is read once at construction, so a later change to the member's avatar only
        // appears in a newly created view.
        avatarUrl = ExtCurrentMember.mine(context).avatar_url
    }

    override fun updateBannerVipBean(bean: BannerVipBean) {
        ImageLoader.loadImage(binding.ivBubble, VipImageUrls.dialogVipFollowMeFemaleUrl(), isCircle = false)
        ImageLoader.loadImage(binding.ivAvatar, avatarUrl, isCircle = true)
        // No branch sets the colors back, so after one "pay_vip_success" bean the text stays white
        // for later updates of this view.
        if (bean.mFromSource == "pay_vip_success") {
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvContent.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}
