/*
 * Shows the sweetheart (CP) section of a profile. Every constructor inflates the binding once.
 * setView shows the section only when the member has a sweetheart, loads that partner's avatar and
 * makes a tap start a request that reports to the caller's callback. setRemoveDesc sets the
 * removal label separately from the app configuration.
 */
package com.daltavia.ui.me.view

import databinding.LoversBinding
import pay.AliPayRepository
import app.network2.DataCallback
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.ImageLoader
import me.daltavia.R

/**
 * 自己资料 情侣专属页控件
 */
class LoversView : LinearLayout {

    /**
     * Assigned in every constructor through initView, so it is set before any public method runs.
     */
    private lateinit var binding: LoversBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        binding = LoversBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setRemoveDesc(isPay: Boolean) {
        // A missing configuration or field counts as 0. Example: with isPay true and a count of 52
        // the label reads "52玫瑰解除CP"; with a count of 0, or isPay false, it uses the free text.
        val removeCount = ConfigHolder.getConfiguration()?.remove_sweetheart_rose_count ?: 0
        binding.tvRemoveDesc.text = if (isPay && removeCount > 0) {
            "$removeCount"+"玫瑰解除CP"
        } else {
            "免费解除CP"
        }
    }

    /**
     * A null member hides the whole view. The tap checks sweetheart_brand when clicked, so a
     * member without a brand shows the section, but tapping it does nothing.
     */
    fun setView(member: V2Member?, callback: DataCallback<Any>?) {
        member ?: kotlin.run {
            visibility = View.GONE
            return
        }

        if (member.hasSweetheart()) {
            ImageLoader.getInstance().load(context, binding.ivAvatar, member.sweetheart_brand?.avatar, R.drawable.db)
            binding.root.setOnClickListener {
                if (member.sweetheart_brand != null) {
                    AliPayRepository().request(context, callback)
                }
            }
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
