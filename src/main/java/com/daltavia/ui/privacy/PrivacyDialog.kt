/*
 * Builds and shows a non-cancellable privacy-consent dialog whose body text carries clickable
 * links to agreement pages and ends with an agree/disagree choice. The dialog base inflates the
 * binding first, then initDataAndView fills the views and wires the buttons. Each link is made by
 * setTextSpan, which lays a click span that opens the URL in a web view and a colour span over a
 * character range. While the dialog is started it listens for module-config events and, if
 * showing, rebuilds the text and scroll height. Every button press hands the dialog to the
 * callback, dismisses it and records a click event.
 */
package com.daltavia.ui.privacy

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventV3ModuleConfig
import com.daltavia.ui.base.view.BaseDialog
import com.daltavia.utils.VestAppUtils
import common.DensityUtils
import me.daltavia.R
import org.greenrobot.eventbus.ThreadMode
import app.route.JumpUtils
import util.StringUtils
import webview2.H5Urls
import ui.binding.DialogPrivacyBinding
import zj.SensorsTracker
import org.greenrobot.eventbus.Subscribe
import event.EventManager

/**
 * 个人信息保护指引弹窗
 */
class PrivacyDialog(context: Context, val callback: Callback2) : BaseDialog(context) {
    private val TAG = PrivacyDialog::class.java.simpleName
    /**
     * Set in onCreateContentView, so every method that reads it must run after inflation.
     */
    private lateinit var binding: DialogPrivacyBinding

    /**
     * Offsets count characters from the start of the string: the eight leading spaces plus the app
     * name put the first 《 at 28 + name length, so with a two-character name the first link spans
     * 30 to 38.
     */
    private fun getClickableSpan(): SpannableString {
        val appName = AppContextHolder.getAppName()
        val text = SpannableString(
            "        ${appName}非常重视与保障您的个人信息，我们希望通过《用户服务协议》" +
                    "《用户隐私政策简明版》《用户隐私政策》《sdk技术说明文档》《${appName}权限申请与使用情况说明》《授权协议》帮助您了解我们如" +
                    "何收集、使用您的相关信息。根据《常见类型移动互联网应用程序必要个人信息范围规定》，本App属于婚恋相亲类，主要功能为“婚恋相亲”服务，必要个人信息为：" +
                    "1.注册用户移动电话号码；2.婚恋相亲人的性别、年龄、婚姻状况。请您使用前详细阅读并理解应用提供的相关功能，以及功能运行所需的必要个人信息，" +
                    "我们收集您的非必要个人信息时，将会根据您使用过程中的授权情况另行征求您的同意。"
        )
        setTextSpan(text, 28 + appName.length, 36 + appName.length, H5Urls.getUserAgreementUrl())//用户服务协议
        setTextSpan(text, 36 + appName.length, 47 + appName.length, H5Urls.getPrivacyCleanAgreementUrl())//用户隐私政策简明版
        setTextSpan(text, 47 + appName.length, 55 + appName.length, H5Urls.getPrivacyAgreementUrl())//用户隐私政策
        setTextSpan(text, 55 + appName.length, 66 + appName.length, H5Urls.getSdkAgreementUrl())//sdk技术说明文档
        // The fifth title embeds the app name a second time, so its end and every later offset
        // shift by twice the name length.
        setTextSpan(text, 66 + appName.length, 79 + appName.length * 2, H5Urls.getAuthorityAgreementUrl())//App权限申请与使用情况说明
        setTextSpan(text, 79 + appName.length * 2, 85 + appName.length * 2, H5Urls.getAgreementSqUrl())//授权协议
        // Bolds the sentence beginning 根据 just after the links, 94 characters long, shifted by the
        // same doubled name length.
        text.setSpan(StyleSpan(Typeface.BOLD), 106 + appName.length * 2, 200 + appName.length * 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return text
    }

    /**
     * The link range is counted back from the end: 《, the name, eleven title characters, 》, a
     * space and 。 make name length + 15, so the span covers the title marks and space and stops
     * before the final 。.
     */
    private fun getPermissionSpan(): SpannableString {
        val appName = AppContextHolder.getAppName()
        val text = SpannableString(
            "1.在您使用本产品过程中，在经您明示授权的前提下，为了您使用直播功能、上传发布内容，我们会申请您的存储权限、摄像头权限、相册权限、麦克风权限。" +
                    "为了您能便捷登录及内容分享，我们将申请您的剪贴板权限。为了您能够获得更好的匹配，在您发布的内容中显示位置，我们将申请您的地理位置权限。详细信息请查看《${appName}权限申请与使用情况说明》 。"
        )

        setTextSpan(text, text.length - 15 - appName.length, text.length - 1, H5Urls.getAuthorityAgreementUrl())//权限申请与使用情况说明

        return text
    }

    /**
     * The text holds no app name, so the link offsets are fixed: 70 to 81 is the eleven characters
     * of 《sdk技术说明文档》 including its marks.
     */
    private fun getSdkSpan(): SpannableString {
        val text = SpannableString("2.在您同意上述文件后，我们将在适当场景进行集成SDK初始化工作，我们的SDK合作方将会收集您的个人信息并提供相关的服务功能，详细信息请查看《sdk技术说明文档》。")

        setTextSpan(text, 70, 81, H5Urls.getSdkAgreementUrl())//sdk技术说明文档

        return text
    }

    /**
     * Empty or null URLs open nothing.
     */
    private fun goToWebView(url: String?) {
        if (StringUtils.isEmpty(url)) return
        if (url != null) {
            JumpUtils.openDetailWebViewWithGift(context, url, null, false, null)
        }
    }

    /**
     * Each handler calls the callback before dismiss, so the callback sees the dialog still
     * showing.
     */
    private fun initListener() {
        binding.btnAgree.setOnClickListener {
            callback.onAgree(this)
            dismiss()
            SensorsTracker.trackEvent(
                "common_popup_click",
                SensorsModel.build().common_popup_position("center").common_popup_type("个人信息保护指引")
                    .common_popup_button_content("同意").title(SensorsTracker.getCurrentTitle())
            )
        }

        binding.btnDisagree.setOnClickListener {
            callback.onDisagree(this)
            dismiss()
            SensorsTracker.trackEvent(
                "common_popup_click",
                SensorsModel.build().common_popup_position("center").common_popup_type("个人信息保护指引")
                    .common_popup_button_content("不同意").title(SensorsTracker.getCurrentTitle())
            )
        }
    }

    private fun setContentView() {
        val appConfig = VestAppUtils.instance.getFlavorConfig()
        // Falls back to 300 dp when the flavour config or any nested field is missing.
        val scrollViewHeight: Number = appConfig?.login?.privacy?.scroll_view_height ?: 300
        val height: Int = DensityUtils.dp2px(scrollViewHeight)

        // Only the height is changed; the layout params are not reassigned.
        val laId = binding.scrollView?.layoutParams
        laId?.height = height
        binding.tvTitle.text = "欢迎您使用${AppContextHolder.getAppName()}APP！"
        binding.tvContent.text = getClickableSpan()
        //使文本辅助手机响应超链接的点击响应
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPermission.text = getPermissionSpan()
        binding.tvSdk.text = getSdkSpan()
        binding.tvPermission.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSdk.movementMethod = LinkMovementMethod.getInstance()
        binding.tvGuest.text = "3.在您使用\"游客模式\"时，我们不会获取您的信息，您将以游客身份选择您感兴趣的内容进行浏览。"
    }

    /**
     * start is inclusive and end exclusive; offsets beyond the text length make setSpan throw.
     */
    private fun setTextSpan(spanStr: SpannableString, start: Int, end: Int, url: String) {
        //设置超链接文本显示
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                goToWebView(url)
            }

            //重写该方法去掉下划线
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false//去掉下划线
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//设置成Spanned.SPAN_EXCLUSIVE_EXCLUSIVE，起止值|复制值|粘贴值都不包括在里面
        //设置链接文字颜色
        spanStr.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.sco)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Runs after the binding is inflated; touching outside never closes the dialog, so only the
     * buttons end it.
     */
    override fun initDataAndView() {
        setCanceledOnTouchOutside(false)
        setContentView()
        initListener()
    }

    override fun onCreateContentView(inflater: LayoutInflater): View {
        binding = DialogPrivacyBinding.inflate(inflater)
        return binding.root
    }

    //屏蔽返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Swallowing the back key, together with no outside-touch cancel, forces an explicit agree
        // or disagree.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Registration lasts only from start to stop, so config events reach the dialog only while it
     * is started.
     */
    override fun onStart() {
        super.onStart()
        EventManager.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveV3ModuleConfigEvent(event: EventV3ModuleConfig) {
        // A config change may alter the scroll height, so the whole content is rebuilt; skipped
        // when not showing.
        if (isShowing) setContentView()
    }

    override fun setUiBeforShow() {
        setDialogSize(0.8, 0.0)
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Clearing these flags lets the dialog window take focus and input.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    /**
     * The exposure event is recorded on every show call, after the base class has shown the
     * window.
     */
    override fun show() {
        super.show()
        SensorsTracker.trackEvent(
            "common_popup_expose",
            SensorsModel.build().common_popup_position("center").common_popup_type("个人信息保护指引")
                .common_popup_expose_refer_event(SensorsTracker.getReferEvent()).title(SensorsTracker.getCurrentTitle())
        )
    }

    /**
     * Both methods receive this dialog, and it is dismissed right after either returns.
     */
    interface Callback2 {
        fun onDisagree(dialog: PrivacyDialog?)
        fun onAgree(dialog: PrivacyDialog?)
    }
}
