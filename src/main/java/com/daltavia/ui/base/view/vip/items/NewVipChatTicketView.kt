/*
 * Banner item showing the chat ticket carried by BannerVipBean: its image, title and subtitle,
 * with white text for the "pay_vip_success" source.
 */
package com.daltavia.ui.base.view.vip.items

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import banner.VipBannerView
import com.daltavia.model.config.BannerVipBean
import com.daltavia.ui.me.bean.ChatTicketCard
import databinding.NewVipChatTicketBinding
import image.ImageLoader

/** Vip子项NewVipChatTicketView */
open class NewVipChatTicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), VipBannerView {

    private lateinit var binding: NewVipChatTicketBinding

    init {
        binding = NewVipChatTicketBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun updateBannerVipBean(bean: BannerVipBean) {
        // chatTicket may be null; the image load then gets a null URL, and both setText calls
        // receive null, which TextView shows as empty text.
        val chatTicket: ChatTicketCard.Ticket? = bean.chatTicket

        ImageLoader.loadImage(binding.ivTicket, chatTicket?.url, isCircle = false)
        // Colors are applied before the texts and are never reset for other sources.
        if (bean.mFromSource == "pay_vip_success") {
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvSubtitle.setTextColor(Color.parseColor("#FFFFFF"))
        }
        binding.tvTitle.setText(chatTicket?.title)
        binding.tvSubtitle.setText(chatTicket?.subTitle)
    }
}
