/*
 * A relative layout that inflates its binding into itself when it is built, then at once sets up
 * the gift layout inside it with the selection listener, the action button, the content string and
 * an index. Both constructors must assign mIndex before calling init, because setView reads it
 * straight away. The XML constructor leaves the listener and content null and uses index -1. A
 * popup exposure is reported once for each construction.
 */
package com.daltavia.ui.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import databinding.NewFirstBuyGiftHalfViewBinding
import display.DensityUtils
import gift.GiftSelectListener
import zj.SensorsTracker

class NewFirstBuyGiftHalfView : RelativeLayout {
    private lateinit var binding: NewFirstBuyGiftHalfViewBinding

    private var mIndex: Int

    private var listener: GiftSelectListener? = null

    private var mContent: String? = null

    constructor(context: Context, listener: GiftSelectListener? = null, mContent: String?, index: Int = -1) : super(context) {
        this.listener = listener
        this.mContent = mContent
        mIndex = index
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mIndex = -1
        init(context)
    }

    private fun init(context: Context) {
        binding = NewFirstBuyGiftHalfViewBinding.inflate(LayoutInflater.from(context), this, true)
        setView()
    }

    private fun setView() {
        // The first argument is 273dp converted to pixels for the current screen density; the
        // second is passed through as 6.
        binding.giftLayout?.setHalfPayGiftParams(DensityUtils.dp2px(context, 273f), 6)
        binding.giftLayout?.getGiftInfo(listener, binding.actionButton, mContent, mIndex)

        // The click handler itself only reports the click for autotracking.
        binding.actionButton.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        SensorsTracker.trackPopupExpose("首充2.0弹窗", "center")
    }
}
