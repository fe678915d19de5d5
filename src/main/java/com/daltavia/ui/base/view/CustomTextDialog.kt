/*
 * A dialog built on AlertDialog that shows an optional title, a content text and either one single
 * button or a row of paired buttons, all inflated from DialogCustomTextBinding. onCreate inflates
 * the layout, assigns binding and wires every clickable area. The chainable setters all write
 * through binding, so they must run after onCreate, typically after show(), or the lateinit access
 * throws. Each button click first forwards to the optional ButtonCallback and then dismisses the
 * dialog.
 */
package com.daltavia.ui.base.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import binding.DialogCustomTextBinding
import util.StringUtil

/**
 * mContext is used both to inflate the layout and to resolve every color resource passed to the
 * color setters.
 */
class CustomTextDialog(
    val mContext: Context,
    private val callback: ButtonCallback?
) : AlertDialog(mContext) {

    /**
     * Assigned only in onCreate; any setter called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogCustomTextBinding

    /**
     * Four clickable buttons map onto three methods: subPositiveButton and singleButton both
     * report through onSingleClick.
     */
    interface ButtonCallback {

        /** 主按钮点击  */
        fun onPositiveClick(dialog: CustomTextDialog)

        /** 次按钮点击  */
        fun onNegativeClick(dialog: CustomTextDialog)

        /** 单按钮及次主按钮点击  */
        fun onSingleClick(dialog: CustomTextDialog)
    }

    /** 按钮回调的适配器对象  */
    open class ButtonCallbackAdapter : ButtonCallback {
        /**
         * The empty bodies let a caller override only the clicks it cares about.
         */
        override fun onPositiveClick(dialog: CustomTextDialog) {}
        override fun onNegativeClick(dialog: CustomTextDialog) {}
        override fun onSingleClick(dialog: CustomTextDialog) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent view; setContentView then attaches the root.
        binding = DialogCustomTextBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        // Clearing the window background leaves only the layout's own drawing visible around the
        // content.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Tapping this area closes the dialog without notifying the callback.
        binding.dismissArea.setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss, so it still receives a showing dialog; with a null
        // callback the click only dismisses.
        binding.positiveButton.setOnClickListener {
            callback?.onPositiveClick(this)
            dismiss()
        }
        binding.subNegativeButton.setOnClickListener {
            callback?.onNegativeClick(this)
            dismiss()
        }
        // Reports onSingleClick rather than onPositiveClick, the same as singleButton.
        binding.subPositiveButton.setOnClickListener {
            callback?.onSingleClick(this)
            dismiss()
        }
        binding.singleButton.setOnClickListener {
            callback?.onSingleClick(this)
            dismiss()
        }
    }

    /**
     * Gives callers direct access to the content view for changes no setter covers.
     */
    fun getContentTextView(): TextView {
        return binding.contentText
    }

    /** 设置按钮分割线以及内容文案与按钮之间的距离  */
    fun setBtnDivider(visibility: Int, btnTop: Int): CustomTextDialog {
        binding.btnDivider.visibility = visibility
        binding.btnsDivider.visibility = visibility
        binding.contentText.setPadding(
            binding.contentText.paddingLeft,
            binding.contentText.paddingTop,
            binding.contentText.paddingRight,
            btnTop
        )
        return this
    }

    /** 设置按钮分割线  */
    fun setBtnsDividerViewVisibility(visibility: Int): CustomTextDialog {
        binding.btnsDivider.visibility = visibility
        return this
    }

    /** 设置关闭按钮可见性  */
    fun setCloseBtnVisibility(visibility: Int): CustomTextDialog {
        binding.closeBtn.visibility = visibility
        return this
    }

    /** 设置内容子文本  */
    fun setContentSubText(content: CharSequence): CustomTextDialog {
        // When the input counts as empty the view shows "", yet it is still made VISIBLE, so an
        // empty call still reveals the sub-text row.
        val isEmpty = StringUtil.isEmpty(content)
        binding.contentSubText.text = if (isEmpty) "" else content
        binding.contentSubText.visibility = View.VISIBLE
        return this
    }

    /** 设置内容文本  */
    fun setContentText(content: CharSequence): CustomTextDialog {
        var isEmpty = StringUtil.isEmpty(content)
        binding.contentText.text = if (isEmpty) "" else content
        return this
    }

    /** 设置内容文本颜色  */
    fun setContentTextColor(resId: Int): CustomTextDialog {
        // resId must be a color resource; ContextCompat resolves it against mContext, and an
        // unknown id throws.
        binding.contentText.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    /** 设置内容文本大小  */
    fun setContentTextSize(unit: Int, size: Float): CustomTextDialog {
        // unit is a TypedValue unit, e.g. TypedValue.COMPLEX_UNIT_SP with 14f gives 14sp.
        binding.contentText.setTextSize(unit, size)
        return this
    }

    /** 设置次按钮主文本  */
    fun setNegativeMainText(negMainText: CharSequence): CustomTextDialog {
        var isEmpty = StringUtil.isEmpty(negMainText)
        binding.negativeMainText.text = if (isEmpty) "" else negMainText
        return this
    }

    /** 设置次按钮主文本颜色  */
    fun setNegativeMainTextColor(resId: Int): CustomTextDialog {
        binding.negativeMainText.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    /** 设置次按钮次文本  */
    fun setNegativeSideText(negSideText: CharSequence): CustomTextDialog {
        // The side text becomes VISIBLE on every call, even when the text is empty.
        var isEmpty = StringUtil.isEmpty(negSideText)
        binding.negativeSideText.text = if (isEmpty) "" else negSideText
        binding.negativeSideText.visibility = View.VISIBLE
        return this
    }

    /** 设置次按钮次文本颜色  */
    fun setNegativeSideTextColor(resId: Int): CustomTextDialog {
        binding.negativeSideText.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    /** 设置主按钮主文本  */
    fun setPositiveMainText(posMainText: CharSequence): CustomTextDialog {
        val isEmpty = StringUtil.isEmpty(posMainText)
        binding.positiveMainText.text = if (isEmpty) "" else posMainText
        return this
    }

    /** 设置主按钮主文本颜色  */
    fun setPositiveMainTextColor(resId: Int): CustomTextDialog {
        binding.positiveMainText.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    /** 设置主按钮次文本  */
    fun setPositiveSideText(posSideText: CharSequence): CustomTextDialog {
        // Like the negative side text, this always makes the view VISIBLE regardless of content.
        var isEmpty = StringUtil.isEmpty(posSideText)
        binding.positiveSideText.text = if (isEmpty) "" else posSideText
        binding.positiveSideText.visibility = View.VISIBLE
        return this
    }

    /** 设置主按钮次文本颜色  */
    fun setPositiveSideTextColor(resId: Int): CustomTextDialog {
        binding.positiveSideText.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    /** 设置单按钮的背景  */
    fun setSingleButtonBg(bgRes: Int): CustomTextDialog {
        binding.singleButton.setBackgroundResource(bgRes)
        return this
    }

    /** 设置单按钮文本  */
    fun setSingleButtonText(text: CharSequence): CustomTextDialog {
        // No empty check here, unlike the other text setters; the text is passed through as given.
        binding.singleButton.setText(text)
        return this
    }

    /** 设置单双按钮可见性  */
    fun setSingleButtonVisibility(visibility: Int): CustomTextDialog {
        // Only View.VISIBLE picks the single button; INVISIBLE and GONE both fall to the else
        // branch. For example, passing View.GONE hides singleButton and shows doubleButtonLayout.
        if (visibility == View.VISIBLE) {
            binding.doubleButtonLayout.visibility = View.GONE
            binding.singleButton.visibility = View.VISIBLE
        } else {
            binding.singleButton.visibility = View.GONE
            binding.doubleButtonLayout.visibility = View.VISIBLE
        }
        return this
    }

    /** 设置单按钮宽度  */
    fun setSingleButtonWidth(isMatchParent: Boolean): CustomTextDialog {
        // Only the width of the existing layout params is replaced; height and margins are kept.
        binding.singleButton.layoutParams.width =
            if (isMatchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        return this
    }

    /** 次按钮的可见性  */
    fun setSubNegativeButtonVisibility(visibility: Int): CustomTextDialog {
        // Hides or shows the whole sub-negative button, including its main and side texts.
        binding.subNegativeButton.visibility = visibility
        return this
    }

    /** 设置次次按钮的主文本  */
    fun setSubNegativeMainText(subNegMainText: CharSequence): CustomTextDialog {
        val isEmpty = StringUtil.isEmpty(subNegMainText)
        binding.subNegativeMainText.text = if (isEmpty) "" else subNegMainText
        return this
    }

    /** 设置次次按钮的主文本颜色  */
    fun setSubNegativeMainTextColor(resId: Int): CustomTextDialog {
        binding.subNegativeMainText.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    /** 设置次次按钮的次文本  */
    fun setSubNegativeSideText(subNegSideText: CharSequence): CustomTextDialog {
        // Always sets the side text VISIBLE, matching the other side-text setters.
        val isEmpty = StringUtil.isEmpty(subNegSideText)
        binding.subNegativeSideText.text = if (isEmpty) "" else subNegSideText
        binding.subNegativeSideText.visibility = View.VISIBLE
        return this
    }

    /** 设置次次按钮的次文本颜色  */
    fun setSubNegativeSideTextColor(resId: Int): CustomTextDialog {
        binding.subNegativeSideText.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    /** 设置标题分割线以及标题区域的底部间距  */
    fun setTitleDivider(visibility: Int, titleTop: Int): CustomTextDialog {
        // titleTop is in pixels and becomes the bottom padding of titleContainer, with the other
        // paddings kept.
        binding.titleDivider.visibility = visibility
        binding.titleContainer.setPadding(
            binding.titleContainer.paddingLeft,
            binding.titleContainer.paddingTop,
            binding.titleContainer.paddingRight,
            titleTop
        )
        return this
    }

    /** 设置标签文字  */
    fun setTitleLabel(labelText: String, bgId: Int): CustomTextDialog {
        // The label is made VISIBLE on every call; nothing in this class hides it again.
        binding.titleLabel.visibility = View.VISIBLE
        binding.titleLabel.text = labelText
        binding.titleLabel.setBackgroundResource(bgId)
        return this
    }

    /** 设置标题内容  */
    fun setTitleText(title: CharSequence): CustomTextDialog {
        val isEmpty = StringUtil.isEmpty(title)
        // An empty title hides the whole titleContainer, not just the text, so the title area
        // takes no space.
        binding.titleContainer.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.titleText.text = if (isEmpty) "" else title
        return this
    }

    /** 设置标题内容文字颜色  */
    fun setTitleTextColor(resId: Int): CustomTextDialog {
        binding.titleText.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }


}
