/*
 * Shows a one-tap phone binding screen: once the view exists it fills title, subtitle and
 * agreement text from LoginViewModel, wires the buttons, starts collectors on the view model's
 * flows and then calls initialize. Tapping bind needs the agreement checkbox to be ticked;
 * otherwise the privacy dialog opens, and agreeing ticks the box and replays the tap. A token
 * result leads to gotoBindMember, and a login result either marks the saved member as
 * phone-validated and closes the host Activity, or opens PhoneAuthActivity. Every failure branch
 * falls back to PhoneAuthActivity.
 */
package com.daltavia.ui.login.auth

import databinding.PhoneAuthOneKeyBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.login.PhoneAuthActivity
import com.daltavia.ui.privacy.NewPrivacyDialog
import com.daltavia.view.ClickSpanTextView
import app.login2.LoginViewModel
import app.route.JumpUtils
import toast.ToastUtil
import util.ContextUtils
import util.StringUtils
import logging.AppLogger
import kotlinx.coroutines.launch
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import zj.EventTracker

/**
 * 一键绑定手机号码
 */
class PhoneAuthOneKeyFragment : BaseFragment() {

    private var _binding: PhoneAuthOneKeyBinding? = null
    /**
     * Throws if read while _binding is null, so view access is only valid after
     * onCreateContentView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Kept in a field rather than set inline so showPrivacyDialog can change this listener's click
     * delay before it replays a tap.
     */
    private var mOnBindPhoneNumberClickListener: NoDoubleClickListener? = null

    private var newPrivacyDialog: NewPrivacyDialog? = null

    val TAG = "PhoneAuthOneKeyFragment"

    private val mViewModel: LoginViewModel by viewModel()

    private var sensorTitle: String? = ""

    override fun initDataAndView() {
        // Page name used for page-view and click tracking; with key_phone_auth_from equal to
        // "main_page" it becomes "一键绑定手机号码页_AB", and with any other value or no arguments it has
        // no suffix.
        sensorTitle = "一键绑定手机号码页{from}".replace(
            "{from}",
            "${if (arguments?.getString("key_phone_auth_from") == "main_page") "_AB" else ""}"
        )
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = PhoneAuthOneKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageView(sensorTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOneKeyUI()
        initListener()
        initViewModel()
        // initialize is called only after the collectors in initViewModel have been launched.
        mViewModel.initialize()
    }

    private fun initListener() {
        mOnBindPhoneNumberClickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onBindPhoneNumber()
            }
        }

        binding.bindButton.setOnClickListener {
            mOnBindPhoneNumberClickListener?.run {
                onClick(it)
            }
        }

        binding.defaultAuthButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                goDefaultAuthPage()
            }
        })
    }

    private fun initViewModel() {
        lifecycleScope.launchWhenCreated {
            launch {
                mViewModel.phoneInfoFlow().collect { pre ->
                    AppLogger.get().i(TAG, "initViewModel -> phoneInfo :: first = ${pre.first.toString()}")
                    // A null first value is skipped and true redraws the texts; false matches no
                    // branch and does nothing.
                    when (pre.first) {
                        null -> return@collect
                        true -> initOneKeyUI()
                        false -> {}
                    }
                }
            }

            launch {
                mViewModel.tokenInfoFlow().collect { pre ->
                    AppLogger.get().i(TAG, "initViewModel -> tokenInfo :: first = ${pre.first.toString()}")
                    // A null first value returns before the tracking step, so only true or false
                    // results get tracked.
                    when (pre.first) {
                        null -> return@collect
                        true -> mViewModel.gotoBindMember(
                            mContext,
                            "member_bind"
                        )

                        else -> {
                            goDefaultAuthPage()
                        }
                    }

                    // Tracking happens only when second is present; the result text is "成功" on
                    // success and otherwise the code from second, such as a failure code.
                    pre.second?.run {
                        mViewModel.trackAuthResult(
                            "认证页",
                            pre.first == true,
                            if (pre.first == true) "成功" else "${this.code}"
                        )
                    }
                }
            }

            launch {
                mViewModel.loginResultFlow().collect { pre ->
                    AppLogger.get().i(TAG, "initViewModel -> loginResult :: first = ${pre.first.toString()}")
                    // On success the stored member copy is updated locally so later reads see a
                    // bound phone, then the host Activity closes.
                    if (pre.first) {
                        // 更新当前用户存储为已绑定手机号
                        ExtCurrentMember.mine(mContext).run {
                            phoneValidate = true
                            ExtCurrentMember.save(mContext, this)
                        }
                        ToastUtil.show(R.string.phone_auth_bind_success)
                        finish()
                    } else {
                        goDefaultAuthPage()
                    }
                }
            }
        }
    }

    private fun initOneKeyUI() {
        binding.titleText.text = mViewModel.title() ?: ""
        binding.subtitleText.text = mViewModel.subtitle() ?: ""

        // 用户协议
        val agreementTitle = mViewModel.agreementTitle()
        val agreementUrl = mViewModel.agreementUrl()
        // With an empty agreement title the whole agreement line is hidden and no link is set up.
        if (StringUtils.isEmpty(agreementTitle)) {
            binding.agreementView.visibility = View.GONE
        } else {
            binding.agreementView.visibility = View.VISIBLE
            // The same bracketed string is put into the text and passed to setClickText, which
            // makes that exact substring the tappable link.
            val clickText = "《$agreementTitle》"
            @Suppress("SetTextI18n")
            binding.agreementView.text = this.resources.getString(
                R.string.phone_auth_one_key_agreement,
                clickText,
                AppContextHolder.appName()
            )
            @Suppress("DEPRECATION")
            binding.agreementView.setClickText(clickText)
            binding.agreementView.setTextClickListener(object : ClickSpanTextView.TextClickListener {
                override fun onTextClick() {
                    gotoAgreement(agreementUrl)
                }
            })
        }
    }

    private fun gotoAgreement(url: String?) {
        // Opens the agreement page only when the context is usable and the URL is non-empty.
        if (ContextUtils.isValid(mContext) && !StringUtils.isEmpty(url) && url != null) {
            JumpUtils.openDetailWebViewWithGift(mContext, url)
        }
    }

    /**
     * 跳转到默认授权页面：传统绑定手机号码
     */
    private fun goDefaultAuthPage() {
        mContext?.run {
            startActivity(Intent(this, PhoneAuthActivity::class.java))
        }
    }

    // 点击【一键绑定手机号码】绑定按钮
    private fun onBindPhoneNumber() {
        EventTracker.trackButtonClick(sensorTitle, binding.bindButton.text.toString())
        // An unticked checkbox stops the token request; the dialog's agree path ticks it and
        // retries.
        if (!binding.checkBox.isChecked) {
            showPrivacyDialog()
        } else {
            AppLogger.get().i(TAG, "initListener -> onClick :: getToken ::::")
            mViewModel.getToken()
        }
    }

    /**
     * 隐私政策弹窗
     */
    private fun showPrivacyDialog() {
        // The dialog is built once and reused, so it keeps the agreement title and URL read at
        // first display.
        if (newPrivacyDialog == null) {
            mContext?.let {
                newPrivacyDialog = NewPrivacyDialog(
                    it,
                    mViewModel.agreementTitle(),
                    mViewModel.agreementUrl(),
                    false,
                    object : NewPrivacyDialog.OnAgreeListener {
                        override fun onAgree() {
                            binding.checkBox.isChecked = true
                            // 修改延时为0，避免再次点击触发延时时间
                            mOnBindPhoneNumberClickListener?.minClickDelayTime = 0
                            // The replayed click goes through the bindButton listener into
                            // onBindPhoneNumber, which now sees the ticked checkbox and calls
                            // getToken.
                            binding.bindButton.performClick()
                            // 重置延时时间
                            mOnBindPhoneNumberClickListener?.minClickDelayTime = 1000
                        }
                    })
            }
        }
        newPrivacyDialog?.run {
            // Avoids calling show again while the dialog is already on screen.
            if (!isShowing) {
                show()
            }
        }
    }

    fun finish() {
        // Closes nothing when the context is invalid or is not an Activity.
        if (!ContextUtils.isValid(mContext)) return

        if (mContext is Activity) {
            (mContext as Activity).finish()
        }
    }

}
