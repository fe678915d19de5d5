/*
 * Shows a two-button confirm dialog built from a view binding that is inflated in onCreate, and
 * clears the window background so only the layout is drawn. Each button calls the optional
 * callback first and then dismisses the dialog. The chainable setters for title, content and
 * sub-content each return the dialog. They change the views only while isShowing is true, so they
 * must be called after show(). Calls made earlier are logged and otherwise have no effect.
 */
package com.daltavia.view.common

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.daltavia.utils.LogUtils2
import ui.binding.CustomAcceptDialogBinding
import util.StringUtils

class CustomAcceptDialog(
    val mContext: Context,
    private val callback: CustomAcceptDialogCallback?
) : AlertDialog(mContext) {

    private val TAG = CustomAcceptDialog::class.java.simpleName
    /**
     * Assigned only in onCreate. The button getters read it directly, so calling them before the
     * dialog has been created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CustomAcceptDialogBinding

    interface CustomAcceptDialogCallback {
        fun onNegativeBtnClick(dialog: CustomAcceptDialog)

        fun onPositiveBtnClick(dialog: CustomAcceptDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomAcceptDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Replaces the default dialog frame with a transparent one, so the inflated layout's own
        // background and shape are what the user sees.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        initView()
    }

    private fun initView() {

        initListener()

    }

    private fun initListener() {

        binding.negativeButton.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog open. With a null
            // callback the button only dismisses.
            callback?.onNegativeBtnClick(this)
            dismiss()
        }

        binding.positiveButton.setOnClickListener {
            callback?.onPositiveBtnClick(this)
            dismiss()
        }
    }

    // negative button
    fun getNegativeButton(): CustomLoadingButton {
        return binding.negativeButton
    }

    // positive button
    fun getPositiveButton(): CustomLoadingButton {
        return binding.positiveButton
    }

    // 弹窗内容
    fun setContentText(content: CharSequence?): CustomAcceptDialog {
        LogUtils2.d(TAG, "setContentText :: isShowing = $isShowing")

        if (isShowing) {
            // Null or empty content is written as an empty string, which clears any text already
            // in the view.
            binding.contentText.text = content.takeIf { !StringUtils.isEmpty(it) } ?: ""
        }

        return this
    }

    // 弹窗内容颜色
    fun setContentTextColor(textColor: Int): CustomAcceptDialog {
        LogUtils2.d(TAG, "setContentTextColor :: isShowing = $isShowing")

        // textColor is a color resource id resolved through ContextCompat, and 0 means leave the
        // current color unchanged.
        if (isShowing && textColor != 0) {
            binding.contentText.setTextColor(ContextCompat.getColor(mContext, textColor))
        }

        return this
    }

    // 弹窗内容字体大小
    fun setContentTextSize(textSize: Float): CustomAcceptDialog {
        LogUtils2.d(TAG, "setContentTextSize :: isShowing = $isShowing")

        // Zero or negative sizes are ignored. A positive value goes to TextView.textSize, which
        // takes sp.
        if (isShowing && textSize > 0) {
            binding.contentText.textSize = textSize
        }

        return this
    }

    // 弹窗副标题
    fun setSubContentText(content: CharSequence): CustomAcceptDialog {
        LogUtils2.d(TAG, "setSubContentText :: isShowing = $isShowing")

        if (isShowing) {
            // Empty text hides the row with GONE, so it takes no space instead of leaving a blank
            // line.
            if (StringUtils.isEmpty(content)) {
                binding.subContentText.text = ""
                binding.subContentText.visibility = View.GONE
            } else {
                binding.subContentText.text = content
                binding.subContentText.visibility = View.VISIBLE
            }
        }

        return this
    }

    // 弹窗副标题颜色
    fun setSubContentTextColor(textColor: Int): CustomAcceptDialog {
        LogUtils2.d(TAG, "setSubContentTextColor :: isShowing = $isShowing")

        // textColor is a color resource id, and 0 means leave the current color unchanged.
        if (isShowing && textColor != 0) {
            binding.subContentText.setTextColor(ContextCompat.getColor(mContext, textColor))
        }

        return this
    }

    // 弹窗副标题字体大小
    fun setSubContentTextSize(textSize: Float): CustomAcceptDialog {
        LogUtils2.d(TAG, "setSubContentTextSize :: isShowing = $isShowing")

        if (isShowing && textSize > 0) {
            binding.subContentText.textSize = textSize
        }

        return this
    }

    // 弹窗标题
    fun setTitleText(title: String?): CustomAcceptDialog {
        LogUtils2.d(TAG, "setTitleText :: isShowing = $isShowing")

        if (isShowing) {
            // Uses the same rule as the sub-content: an empty title is cleared and hidden, and
            // anything else is shown.
            if (StringUtils.isEmpty(title)) {
                binding.titleText.text = ""
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.text = title
                binding.titleText.visibility = View.VISIBLE
            }
        }

        return this
    }

    // 弹窗标题颜色
    fun setTitleTextColor(textColor: Int): CustomAcceptDialog {
        LogUtils2.d(TAG, "setTitleTextColor :: isShowing = $isShowing")

        if (isShowing && textColor != 0) {
            binding.titleText.setTextColor(ContextCompat.getColor(mContext, textColor))
        }

        return this
    }

    // 弹窗标题字体大小
    fun setTitleTextSize(textSize: Float): CustomAcceptDialog {
        LogUtils2.d(TAG, "setTitleTextSize :: isShowing = $isShowing")

        if (isShowing && textSize > 0) {
            // Same guard as the other size setters. It applies only while showing and only for a
            // positive size in sp.
            binding.titleText.textSize = textSize
        }

        return this
    }

}
