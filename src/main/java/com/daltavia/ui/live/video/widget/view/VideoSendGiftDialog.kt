/*
 * Bottom dialog that shows a member's avatar and nickname, a configured guidance text and a set of
 * configured gifts. It reports the chosen gift when the title is tapped. `onBindContentView`
 * inflates the lateinit `binding` that the init methods called from `onCreate` then fill. The
 * adapter's callback stores the chosen gift in `mCurSelectedGift`, and a title tap passes it,
 * possibly null, to `clickSendCallback`. The configuration comes from the constructor or else the
 * default holder.
 */
package com.daltavia.ui.live.video.widget.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.base.view.CustomBottomDialog
import com.daltavia.ui.live.video.adapter.SendGiftAdapter
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.utils.ConfigHolder
import ui.binding.RecyclerPanelBinding
import image.ImageLoader
import util.StringUtils

class VideoSendGiftDialog(private val mContext: Context, private val mMember: LiveMember? = null, private val mV3Configuration: V3Configuration? = null, private val clickSendCallback: ((gift: Gift?) -> Unit)? = null) : CustomBottomDialog(mContext) {

    /**
     * Resolved on first read: the constructor value if given, otherwise the default, then cached.
     * If both are null, the lookup repeats on each read.
     */
    private var v3Configuration: V3Configuration? = null
        get() {
            if (field == null) {
                field = mV3Configuration ?: ConfigHolder.getV3Configuration()
            }
            return field
        }

    private var mCurSelectedGift: Gift? = null

    private lateinit var binding: RecyclerPanelBinding

    private fun initDescView() {
        v3Configuration?.let {
            it.exclusive_send_gift_guidance?.let { guidance ->
                if (!StringUtils.isEmpty(guidance.guest_alert_text)) {
                    binding.emptyText.text = guidance.guest_alert_text
                }
            }
        }
    }

    private fun initGiftsView() {
        v3Configuration?.let {
            it.exclusive_send_gift_guidance?.let { guidance ->
                guidance.guest_gifts?.let { gifts ->
                    if (gifts.isNotEmpty()) {
                        // Up to four gifts fill one grid row, for example 3 gifts give a 3-column
                        // grid. Five or more scroll horizontally in a single line.
                        val layoutManager = if (gifts.size > 4) {
                            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                        } else {
                            GridLayoutManager(mContext, gifts.size)
                        }
                        binding.recyclerView.apply {
                            this.layoutManager = layoutManager
                            adapter = SendGiftAdapter(mContext, gifts) { gift ->
                                mCurSelectedGift = gift
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding.arrowIcon.setOnClickListener {
            dismiss()
        }
        // NoDoubleClickListener drops rapid repeat taps. The callback gets null if no gift was
        // tapped yet, and the dialog is not dismissed here.
        binding.titleText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickSendCallback?.invoke(mCurSelectedGift)
            }
        })
    }

    private fun initMemberInfo() {
        mMember?.let { member ->
            if (!StringUtils.isEmpty(member.avatar_url)) {
                ImageLoader.load(binding.iconImage, member.avatar_url, -1, true)
            }
            // A null nickname shows as empty text.
            binding.moreText.text = member.nickname ?: ""
        }
    }

    private fun initView() {
        // Touching outside does not close the dialog; the arrow image is the dismiss control.
        setCanceledOnTouchOutside(false)
        initMemberInfo()
        initDescView()
        initGiftsView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    override fun onBindContentView(): View {
        // Inflated without a parent; the returned root is the dialog's content, and the init
        // methods depend on `binding` being set here first.
        binding = RecyclerPanelBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }
}
