/*
 * Shows a hint dialog with a title, content, buttons, a checkbox row, a text input and an optional
 * clickable consume tip, and reports each display to the Sensors Data tracker. onCreate inflates
 * the binding, wires both buttons to the optional callback and then dismiss, and lets the window
 * take the soft keyboard. showSpendRosesDialog is the main entry point. It checks a stored
 * preference flag, records needRose, shows the dialog, and only then fills content, button text
 * and checkbox, because binding exists only after onCreate. isInLiveRoom, needRose and the remote
 * gift-limit config together decide whether the tip appears and which popup_type is tracked.
 */
package com.daltavia.view.common

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import org.json.JSONObject
import router.Router
import ui.binding.CustomHintDialogBinding
import util.ContextUtils
import util.StringUtils

class CustomHintDialog(
    private val mContext: Context,
    private val callback: CustomHintDialogCallback?,
    private val isInLiveRoom: Boolean = false,
) : AlertDialog(mContext), ScreenAutoTracker {

    private val TAG = CustomHintDialog::class.java.simpleName
    private lateinit var binding: CustomHintDialogBinding
    /**
     * Set by showSpendRosesDialog before show(). shouldShowConsumeTip reads it, so it also changes
     * the tracked popup_type.
     */
    private var needRose = true

    interface CustomHintDialogCallback {
        fun onNegativeBtnClick(dialog: CustomHintDialog)
        fun onPositiveBtnClick(dialog: CustomHintDialog)
    }

    /**
     * 是否展示平台引导提示（仅直播间内生效）
     */
    private fun shouldShowConsumeTip(): Boolean {
        // All three conditions must hold. The dialog must be in a live room,
        // gift_limit_user_side_enabled must be exactly true (a null config counts as false), and
        // needRose must be true.
        return isInLiveRoom && ConfigHolder.getV3Configuration()?.gift_limit_setting?.gift_limit_user_side_enabled == true && needRose
    }

    /**
     * 若满足条件，展示平台引导语句及跳转链接
     */
    private fun showConsumeTipIfNeeded() {
        if (!shouldShowConsumeTip()) {
            binding.consumeTipText.visibility = View.GONE
        } else {
            val text = "平台倡导理性消费，\n可点击前往消费设置调整提醒与限额"
            val spannableString = SpannableString(text)
            // The span covers the four characters of 消费设置. In this text indexOf returns 15,
            // because the earlier 消费 is followed by a comma, so end = 19 marks the position just
            // past 置.
            val start = text.indexOf("消费设置")
            val end = start + 4
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is read again at tap time. If it is null or empty the click returns
                    // without navigating.
                    val url =
                        ConfigHolder.getV3Configuration()?.gift_limit_setting?.gift_limit_setpage_url.takeIf { !StringUtils.isEmpty(it) }
                            ?: return
                    Router.build("/webview/transparent").withParam("url", url).navigate()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Overrides the default link style so the span uses the highlight color with
                    // no underline.
                    ds.color = Color.parseColor(CONSUME_TIP_HIGHLIGHT_COLOR);
                    ds.isUnderlineText = false;
                }
            }
            spannableString.setSpan(
                clickableSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(CONSUME_TIP_HIGHLIGHT_COLOR)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.consumeTipText.text = spannableString
            // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent
            // highlight removes the colored flash on press.
            binding.consumeTipText.movementMethod = LinkMovementMethod.getInstance()
            binding.consumeTipText.highlightColor = Color.TRANSPARENT
            binding.consumeTipText.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomHintDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.negativeButton.setOnClickListener {
            callback?.onNegativeBtnClick(this)
            dismiss()
        }

        binding.positiveButton.setOnClickListener {
            callback?.onPositiveBtnClick(this)
            dismiss()
        }

        // 允许弹窗获取焦点并弹出软键盘
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

    }

    // checkbox
    fun getCheckBox(): CheckBox {
        return binding.checkBox
    }

    // checkbox 可见性
    fun setCheckBoxVisibility(visibility: Int) {
        binding.checkBoxLayout.visibility = visibility
    }

    // 弹窗内容控件
    fun getContentText(): TextView {
        return binding.contentText
    }

    // 弹窗内容
    fun setContentText(content: CharSequence): CustomHintDialog {
        // Writes to binding directly, so it must be called after onCreate, for example after
        // show().
        binding.contentText.text = content.takeIf { !StringUtils.isEmpty(it) } ?: ""
        return this
    }

    // 文本输入控件
    fun getEditText(): EditText {
        return binding.editText
    }

    // 文本输入布局控件
    fun getEditTextLayout(): LinearLayout {
        return binding.editTextLayout
    }

    // negative_btn 文案
    fun setNegativeText(negMainText: CharSequence): CustomHintDialog {
        binding.negativeButton.text = negMainText.takeIf { !StringUtils.isEmpty(it) } ?: ""
        return this
    }

    // positive_btn 文案
    fun setPositiveText(posMainText: CharSequence): CustomHintDialog {
        binding.positiveButton.text = posMainText.takeIf { !StringUtils.isEmpty(it) } ?: ""
        return this
    }

    // 弹窗标题
    fun setTitleText(title: CharSequence): CustomHintDialog {
        // Hides the title view when the text is empty and shows it otherwise, with an empty string
        // in place of the empty title.
        binding.titleText.visibility = if (StringUtils.isEmpty(title)) View.GONE else View.VISIBLE
        binding.titleText.text = title.takeIf { !StringUtils.isEmpty(it) } ?: ""
        return this
    }

    // 埋点页面地址
    override fun getScreenUrl(): String? {
        // No screen URL is reported, so the tracker gets only the properties below.
        return null
    }

    // 埋点信息
    override fun getTrackProperties(): JSONObject {
        // popup_type is computed when the tracker reads it. It therefore reflects needRose and the
        // config at show time.
        return JSONObject().put(
            "popup_type",
            "消费提示-${if (shouldShowConsumeTip()) "显示限额" else "不显示限额"}"
        )
    }

    override fun show() {
        // Tracking runs after super.show(), once onCreate has built the views.
        super.show()
        DialogTrackHelper.trackDialogShow(this)
    }

    fun showSpendRosesDialog(
        content: CharSequence,
        isChecked: Boolean,
        preKey: String,
        needRose: Boolean = true,
    ): Boolean {
        if (ContextUtils.isContextValid(mContext)) {
            // A stored true under preKey suppresses the dialog entirely, and the method returns
            // false without showing anything.
            val notShow = PreferenceUtils.getBoolean(context, preKey)
            LogUtils2.d(TAG, "showSpendRosesDialog :: notShow = $notShow")
            if (notShow) {
                return false
            } else {
                // Must come before show(), so that the tip check and the tracked popup_type both
                // see the new value.
                this@CustomHintDialog.needRose = needRose
                setCanceledOnTouchOutside(false)
                show()
                // These views are filled after show() because the first show() runs onCreate,
                // which creates binding.
                binding.contentText.text = content
                showConsumeTipIfNeeded()
                binding.positiveButton.text =
                    if (preKey == "no_show_relation_gift_dialog") "升级" else "确认"
                binding.checkBox.isChecked = isChecked
                // Tapping anywhere on the row toggles the checkbox, not just the box itself.
                binding.checkBoxLayout.setOnClickListener {
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                }
                return true
            }
        }
        // Returns false when the context is no longer valid. true is returned only when the dialog
        // was actually shown.
        return false
    }

    companion object {
        // 消费提示语-高亮文字色号
        private const val CONSUME_TIP_HIGHLIGHT_COLOR = "#1843FE"
    }
}
