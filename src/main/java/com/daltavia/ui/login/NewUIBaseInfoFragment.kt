/*
 * This screen collects a new account's sex, nickname, age and education, plus an optional invite
 * code, and then creates the member on the server. When the view is first built it loads the
 * stored current member and nickname rules, fetches server configurations, and fills the info list
 * from them, or from a fixed local education list if that request fails. Item callbacks write into
 * the shared MemberCreate and request body, while the sex icons and the atomic flags decide how
 * the save button looks and whether saving may start. Saving calls apiCreateMembers, which on
 * success stores the account, binds any confirmed invite code, sends tracking and moves on to
 * avatar upload.
 */
package com.daltavia.ui.login

import account.UserIdRecorder
import zj.SensorsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.ApiResultHandler
import app.api.ApiService
import register.apm.RegisterApmTracker
import callback.enqueue
import callback.request
import com.obrovan.base.location.model.LocationModel
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.bean.Option
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.ChannelUtils
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.doSaveFile
import com.daltavia.ui.base.view.CustomTextDialog
import com.daltavia.ui.login.bean.MemberCreate
import com.daltavia.ui.login.bean.MemberCreateResponseBody
import com.daltavia.ui.login.dialog.InputInviteCodeDialog
import com.daltavia.ui.me.UploadAvatarActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.Register
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.NicknameUtils
import com.daltavia.utils.PermissionUtils
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import analytics.EventBuilder
import toast.ToastUtil
import com.daltavia.event.EventBusManager
import app.network3.NetworkManager
import invite.InviteCodeApi
import lifecycle.LifecycleService
import location.LocationReporter
import log.Logger2
import account.event.AccountLoginEvent
import market.MarketConfigHolder
import me.daltavia.R
import me.daltavia.databinding.DaltaviaFragmentNewUiBaseInfoBinding
import app.network2.NetworkAware
import retrofit2.Response
import service.ServiceLocator
import storage.StorageManager
import util.StringUtils
import app.share2.ThirdPartyAppSupport
import tracker.ActionTracker
import utils.DateUtils
import common.NetworkUtils
import toolkit.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean

class NewUIBaseInfoFragment : Fragment(), NetworkAware {
    private val TAG: String = NewUIBaseInfoFragment::class.java.simpleName
    /**
     * Inflated once in onCreateView and then kept, so init runs only once per fragment instance;
     * mBinding throws if it is read before that.
     */
    private var _binding: DaltaviaFragmentNewUiBaseInfoBinding? = null

    private var mConfiguration: ConfigurationModel? = null
    private var mLocation: LocationModel? = null
    private var mCurrentMember: CurrentMember? = null
    private var mV3ModuleConfig: V3ModuleConfig? = null

    /**
     * Set by the first setData() call so that the server-driven item list is built at most once.
     */
    private val mDataInited = AtomicBoolean(false)
    /**
     * Collects the profile fields from the item callbacks; it is attached to mBody as member only
     * when apiCreateMembers runs.
     */
    private val mMemberCreate by lazy { MemberCreate() }
    /**
     * Request body sent on save; education is written here directly by the education item
     * callback.
     */
    private val mBody = MemberCreateResponseBody()
    /**
     * Becomes true on the first tap of either sex icon and is never reset; the save button stays
     * disabled until then, even though sex already defaults to 0.
     */
    internal val mHasSelectSex = AtomicBoolean(false)
    /**
     * Once the user has entered a valid nickname, switching sex no longer overwrites it with the
     * stored male or female default nickname.
     */
    private val mHasModifyNickname = AtomicBoolean(false)
    /**
     * Guards against a second create request while one is in flight; it is cleared in both
     * onResponse and onFailure.
     */
    private val mIsCreateMembersApiRequesting = AtomicBoolean(false)

    private val mBinding: DaltaviaFragmentNewUiBaseInfoBinding get() = _binding!!

    private var mInputMethodManager: InputMethodManager? = null

    /**
     * Last tapped sex (0 male, 1 female); setData copies it into mMemberCreate.sex when the item
     * list is rebuilt.
     */
    private var mSex = 0
    /**
     * Chosen age, where 0 means not chosen yet; both changeSaveBg and the save click treat any
     * value of 0 or less as missing.
     */
    internal var mAge = 0
    /**
     * Outcome label of the last create attempt, passed to uploadTrackEvent; it keeps its old value
     * across calls.
     */
    private var mResultString = ""
    /**
     * Empty until the user confirms a code in the confirm dialog; it is bound to the account only
     * after the member has been created.
     */
    internal var mInviteCode = ""

    /**
     * Sends the create-member request built from mBody. On a non-empty success body it stores the
     * account and leaves for avatar upload; any other outcome reports an error and leaves the user
     * on this screen so they can retry.
     */
    fun apiCreateMembers() {
        // getAndSet returns the old value: the first call sees false and continues, while a tap
        // during the request sees true and returns at once.
        if (mIsCreateMembersApiRequesting.getAndSet(true)) {
            return
        }
        setLoadingViewVisibility(View.VISIBLE)
        mBody.api_key = ThirdPartyAppSupport.pickAlipayAppId(context)
        mBody.channel_key = ChannelUtils.getChannelKey()
        mBody.auth_id = mCurrentMember?.auth_id
        // The push client id saved in primary storage is sent with the member, so the server can
        // link push delivery to the new account.
        mMemberCreate.push_id = StorageManager.primaryStore.getString("getui_cid")
        mMemberCreate.push_channel = "getui"
        mBody.member = mMemberCreate
        ToastUtil.showToast("正在保存当前修改")
        // The Android ID is sent only when the remote config flag enables it; otherwise an empty
        // string goes out in its place.
        val androidId = if (ConfigHolder.getConfig()?.createMemberAndroidIdEnable == true) DeviceUtil.getAndroidId(context) else ""

        val marketConfig = MarketConfigHolder.storeConfig
        // The market config id is passed when one is loaded, and an empty string otherwise; the
        // rest of the call is the same in both cases.
        val call = when {
            marketConfig != null -> NetworkManager.instance.createService(ApiService::class.java)
                .createMember(marketConfig.id, androidId, mBody)
            else -> NetworkManager.instance.createService(ApiService::class.java)
                .createMember("", androidId, mBody)
        }

        call.enqueue {
            // The in-flight flag is cleared before anything else, so any outcome below allows
            // another save attempt.
            onResponse { _, response ->
                mIsCreateMembersApiRequesting.set(false)
                val channelKey = ChannelUtils.getChannelKey()
                if (response.isSuccessful) {
                    val register = response.body()
                    if (register != null) {
                        // These flags record that the push id was uploaded and that base info is
                        // complete; they are written before the session is saved.
                        StorageManager.primaryStore.putBoolean("getui_cid_uploaded", true)
                        StorageManager.primaryStore.putBoolean("finish_base_infos", true)
                        Logger2.i(TAG, "apiCreateMembers :::: onResponse :: register_at = ${register.register_at}")
                        if (register.register_at != null) {
                            StorageManager.primaryStore.putString("user_register_at", register.register_at)
                        }

                        // The last stored location is read only with location permission; without
                        // it, mLocation keeps whatever it held before (initially null) and that
                        // value is uploaded.
                        if (PermissionUtils.hasLocationPermission()) {
                            mLocation = PreferenceUtils.getLastLocation(context)
                        }
                        context?.let { LocationReporter(requireContext()).uploadLocation(mLocation, "newbaseinfo") }
                        context?.let { UserIdRecorder.getInstance(it).setUserId(it, register.user_id) }
                        register.doSaveFile()
                        ExtCurrentMember.save(context, register)
                        EventBusManager.post(AccountLoginEvent(register.user_id ?: "", register.token ?: "", "", false))
                        mBinding.tvInviteCode.visibility = View.GONE

                        // Runs only now because binding needs the logged-in account; it does
                        // nothing when no code was confirmed.
                        requestBindInviteCode()
                        val map = hashMapOf(
                            "tag" to TAG,
                            "action" to register.action,
                            "result" to "success",
                            "device_token" to (response.raw().request.header("DeviceToken") ?: "")
                        )
                        ActionTracker.instance.track("/action/create_member", map)
                        ServiceLocator.get(LifecycleService::class.java)?.sendEvent(EventBuilder("create_member_success"))

                        // Opens avatar upload marked as coming from registration and finishes the
                        // host activity; the tracking steps after this still run.
                        startActivity(Intent(context, UploadAvatarActivity::class.java).apply {
                            putExtra("upload_avatar_from", "register")
                        })
                        activity?.finish()
                        // is_register is the inverse of register.registed, so an account the
                        // server already knew is reported as not a new registration.
                        SensorsTracker.EventTracker.trackEvent(
                            "login_register",
                            SensorsModel.build()
                                .is_register(!register.registed)
                                .is_success(true)
                                .bind_wechat(register.wechat_validate)
                                .bind_phone(register.phone_validate)
                        )

                        mResultString = "success"
                        RegisterApmTracker.reportRegisterResult(true, response.code().toString(), "ok", channelKey)
                    } else {
                        // A successful status with an empty body does not store anything; it is
                        // recorded only as the register_null error.
                        mResultString = "error::register_null"
                        Logger2.e(TAG, "apiCreateMembers :: register body is null")
                        RegisterApmTracker.reportRegisterResult(false, response.code().toString(), "register body is null", channelKey)
                    }

                } else when (response.code()) {
                    // A 408 timeout shows its own toast; every other failing code goes through the
                    // shared ApiResultHandler instead.
                    408 -> {
                        ToastUtil.showToast(R.string.toast_request_timeout)

                        SensorsTracker.EventTracker.trackEvent(
                            "login_register",
                            SensorsModel.build()
                                .is_register(true)
                                .is_success(false)
                                .bind_wechat(false)
                                .bind_phone(true)
                        )

                        mResultString = "error::code=${response.code()}"
                        RegisterApmTracker.reportRegisterResult(false, response.code().toString(), null, channelKey)
                    }

                    else -> {
                        ApiResultHandler.requestWithoutRoom(context, response, "", HashMap<String, Any>())

                        SensorsTracker.EventTracker.trackEvent(
                            "login_register",
                            SensorsModel.build()
                                .is_register(true)
                                .is_success(false)
                                .bind_wechat(false)
                                .bind_phone(true)
                        )

                        mResultString = "error::code=${response.code()}"
                        RegisterApmTracker.reportRegisterResult(false, response.code().toString(), null, channelKey)
                    }
                }
                // Runs for every HTTP response, successful or not, but not on onFailure, so
                // transport errors never reach this tracking call.
                uploadTrackEvent(mResultString, response)
                setLoadingViewVisibility(View.GONE)
            }

            // Network or parsing failure: the flag is reset and the loading view hidden, and the
            // result is reported with code "-1".
            onFailure { _, e ->
                mIsCreateMembersApiRequesting.set(false)
                Logger2.i(TAG, "apiCreateMembers :::: onFailure :: message = ${e?.message}")
                ApiResultHandler.showExceptionToast(context, "请求失败", e)
                setLoadingViewVisibility(View.GONE)
                RegisterApmTracker.reportRegisterResult(false, "-1", e?.message, ChannelUtils.getChannelKey())
            }
        }
    }

    /**
     * Loads server configurations for the education options; any failure falls back to
     * setLocalData, so the info list is always built.
     */
    private fun apiGetConfigurations() {
        NetworkManager.instance.createService(ApiService::class.java).getConfigurationModel()
            .enqueue {
                onResponse { _, response ->
                    setLoadingViewVisibility(View.GONE)
                    if (response.isSuccessful) {
                        mConfiguration = response.body()
                        // setData ignores this call if the list was already built once (see
                        // mDataInited).
                        setData()
                    } else {
                        ApiResultHandler.requestWithoutRoom(context, response, "", HashMap<String, Any>())
                        setLocalData()
                    }
                }

                onFailure { _, e ->
                    setLoadingViewVisibility(View.GONE)
                    ApiResultHandler.showExceptionToast(context, "请求失败", e)
                    setLocalData()
                }
            }
    }

    /**
     * Turns the save button to its enabled look only when a sex has been tapped, sex is at least 0
     * and an age is chosen; otherwise it uses the disabled look in the build's theme color.
     */
    internal fun changeSaveBg() {
        if (context == null) return
        with(mBinding) {
            // Example: after tapping female (sex 1) but before choosing an age (mAge 0), the third
            // check fails and the button keeps the disabled look.
            if (mMemberCreate.sex >= 0 && mHasSelectSex.get() && mAge > 0) {
                daltaviaInfosBtnSave.setBackgroundResource(R.drawable.bg_save_btn_enabled)
                daltaviaInfosBtnSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.save_btn_text_enabled))
            } else {
                daltaviaInfosBtnSave.setBackgroundResource(R.drawable.bg_save_btn_disabled)
                daltaviaInfosBtnSave.setTextColor(ContextCompat.getColor(requireContext(), if (VestAppUtils.instance.isVestBuild()) R.color.vest_theme_text else R.color.theme_text))
            }
        }
    }

    /**
     * Handles a tap on either sex icon: swaps the icons, stores sex in mMemberCreate, fills the
     * default nickname for that sex and refreshes the save button and height hint.
     */
    private fun changeViewStyleTest(view: View) {
        with(mBinding) {
            when (view.id) {
                R.id.image_sex_male -> {
                    imageSexMale.setImageResource(R.drawable.ic_sex_male_selected)
                    imageSexFemale.setImageResource(R.drawable.ic_sex_female_normal)
                    // In a review build the progress views stay hidden; sex and nickname are
                    // still updated.
                    if (!VestAppUtils.instance.isReviewBuild()) {
                        daltaviaInfosProgress3stView.visibility = View.VISIBLE
                        daltaviaInfosProgressRightView.visibility = View.VISIBLE
                        daltaviaInfosProgressRightText.visibility = View.VISIBLE
                    }
                    mMemberCreate.sex = 0
                    // The stored default nickname is applied only if the user has not yet set
                    // one and the default is not empty.
                    if (!mHasModifyNickname.get() && !StringUtils.isEmpty(mCurrentMember?.nickname)) {
                        mMemberCreate.nickname = mCurrentMember?.nickname
                        daltaviaInfosBlockList.updateNickname(mCurrentMember?.nickname)
                    }
                }

                else -> {
                    imageSexMale.setImageResource(R.drawable.ic_sex_male_normal)
                    imageSexFemale.setImageResource(R.drawable.ic_sex_female_selected)
                    daltaviaInfosProgress3stView.visibility = View.VISIBLE
                    daltaviaInfosProgressRightView.visibility = View.VISIBLE
                    daltaviaInfosProgressRightText.visibility = View.VISIBLE
                    mMemberCreate.sex = 1
                    if (!mHasModifyNickname.get() && !StringUtils.isEmpty(mCurrentMember?.female_nickname)) {
                        mMemberCreate.nickname = mCurrentMember?.female_nickname
                        daltaviaInfosBlockList.updateNickname(mCurrentMember?.female_nickname)
                    }
                }
            }
            // Set after the branch, so the save button check and the later save validation both
            // treat sex as chosen.
            mHasSelectSex.set(true)
            changeSaveBg()
            // The height hint follows sex: 1 gives "160", and any other value gives "170".
            daltaviaInfosBlockList.changeHeightDefaultText(
                true,
                if (mMemberCreate.sex == 1) "160" else "170"
            )
        }
    }

    /**
     * Checks a typed invite code with the server; an empty code shows a toast and sends no
     * request.
     */
    private fun checkInviteCode(inviteCode: String?) {
        if (StringUtils.isEmpty(inviteCode)) {
            ToastUtil.showNullableToast("邀请码不可以为空")
            return
        }
        val inviteCodeApi = NetworkManager.instance.createService(InviteCodeApi::class.java)
        val checkInviteCode = inviteCodeApi.checkInviteCode(inviteCode ?: "")
        checkInviteCode.request {
            onSuccess { _, check ->
                if (check != null && check.is_valid) {
                    mInputMethodManager?.hideSoftInputFromWindow(mBinding.tvInviteCode.windowToken, 0)
                    // The confirm dialog opens only when the server reports the code as valid.
                    showConfirmInviteCodeDialog(inviteCode)
                } else {
                    ToastUtil.showNullableToast("邀请码无效")
                }
            }
            onError { _, result ->
                ToastUtil.showNullableToast(result?.error)
            }
        }
    }

    /**
     * Applies the nickname rules from the V3 module config, falling back to defaults, and stores
     * the nickname only when it passes both checks.
     */
    private fun checkNickname(nickname: String?): Boolean {
        var maxLength = mV3ModuleConfig?.config_nickname?.max_length
        if (maxLength == null) {
            maxLength = 20
        }
        Logger2.i(TAG, "checkNickname :: maxLength = $maxLength")
        // The default limit is 20: a nickname whose NicknameUtils length is 21 shows the too-long
        // toast, returns false and leaves mMemberCreate.nickname unchanged.
        if (NicknameUtils.getLength(nickname) > maxLength) {
            ToastUtil.showToast(R.string.toast_nickname_too_long)
            return false
        }
        // The allowed special characters come from config when present, otherwise from the
        // built-in set below.
        var specialCharacter = mV3ModuleConfig?.config_nickname?.special_character
        if (specialCharacter == null) {
            specialCharacter =
                "。？！～：、（）＃＠-＊＆％·.?!~#@:()-*&%）"
        }
        Logger2.i(TAG, "checkNickname :: specialCharacter = $specialCharacter")
        if (!NicknameUtils.checkSpecialCharacter(nickname, specialCharacter)) {
            ToastUtil.showToast(R.string.toast_nickname_special_character)
            return false
        }
        // Marking the nickname as modified stops later sex taps from replacing it with a default.
        mMemberCreate.nickname = nickname
        mHasModifyNickname.set(true)
        return true
    }

    /**
     * Member, keyboard service and nickname config must be loaded before the views and listeners,
     * because initView and the item callbacks read them.
     */
    private fun init() {
        mCurrentMember = ExtCurrentMember.mine(context)
        mInputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        mV3ModuleConfig = PreferenceUtils.getV3ModuleConfig(context)
        initView()
        initData()
        initListener()
    }

    /**
     * Shows the loading view; apiGetConfigurations hides it in both of its callbacks.
     */
    private fun initData() {
        setLoadingViewVisibility(View.VISIBLE)
        apiGetConfigurations()
    }

    private fun initListener() {
        with(mBinding) {
            // changeViewStyleTest runs before mSex changes, so the stored gender and mSex follow
            // the icon state.
            imageSexMale.setOnClickListener {
                changeViewStyleTest(it)
                mSex = 0
                StorageManager.primaryStore.putInt("user_register_bgender", mSex)
            }
            imageSexFemale.setOnClickListener {
                changeViewStyleTest(it)
                mSex = 1
                StorageManager.primaryStore.putInt("user_register_bgender", mSex)
            }

            // NoDoubleClickListener(500L) drops repeated taps within 500 ms; with no code
            // confirmed the input dialog opens, otherwise the already-bound dialog opens.
            tvInviteCode.setOnClickListener(object : NoDoubleClickListener(500L) {

                override fun onNoDoubleClick(v: View?) {
                    if (StringUtils.isEmpty(mInviteCode)) {
                        showInputInviteCodeDialog()
                    } else {
                        showBindInviteCodeDialog()
                    }
                }
            })

            daltaviaInfosBtnSave.setOnClickListener(object : NoDoubleClickListener(500L) {
                override fun onNoDoubleClick(v: View?) {
                    SensorsTracker.EventTracker.trackFieldInput("注册信息填写", "下一步")
                    // Checks run in order sex, nickname, then age, and the first one that fails
                    // stops the save with its own hint.
                    if (!mHasSelectSex.get() || mMemberCreate.sex == -1) {
                        ToastUtil.showToast("先选择性别才能进行下一步")
                        return
                    }
                    if (StringUtils.isEmpty(mMemberCreate.nickname)) {
                        ToastUtil.showToast(R.string.toast_nickname_empty)
                        return
                    }
                    // With no age chosen, the age picker opens instead of saving; the user has to
                    // tap save again after choosing an age.
                    if (mAge <= 0) {
                        daltaviaInfosBlockList.showNewAgeChoiceDialog {
                            mAge = it
                            mMemberCreate.birthday = DateUtils.getBirthdayByAge(it)
                            changeSaveBg()
                        }
                        return
                    }
                    // Reached only when all three checks pass; apiCreateMembers also ignores the
                    // tap if a request is still in flight.
                    apiCreateMembers()
                }
            })
        }
    }

    /**
     * Review builds hide the third-step progress views from the start; the header of the info list
     * is always hidden.
     */
    private fun initView() {
        with(mBinding) {
            val vestAppUtils = VestAppUtils.instance
            if (vestAppUtils.isReviewBuild()) {
                daltaviaInfosProgress3stView.visibility = View.GONE
                daltaviaInfosProgressRightView.visibility = View.GONE
                daltaviaInfosProgressRightText.visibility = View.GONE
            }
            // headerLayout can be null, so the safe call simply skips hiding it when there is
            // none.
            daltaviaInfosBlockList.headerLayout?.visibility = View.GONE
            updateTextInviteCode()
            mBinding.daltaviaInfosProgress2stText.setTextColor(ContextCompat.getColor(requireContext(), if (vestAppUtils.isVestBuild()) R.color.vest_theme_text else R.color.theme_text))
            mBinding.daltaviaInfosProgressRightText.setTextColor(ContextCompat.getColor(requireContext(), if (vestAppUtils.isVestBuild()) R.color.vest_theme_text else R.color.theme_text))
        }
    }

    /**
     * Binds the confirmed invite code to the newly created account; with no code it returns before
     * any request.
     */
    private fun requestBindInviteCode() {
        Logger2.i(TAG, "requestBindInviteCode :: mInviteCode = $mInviteCode")
        if (StringUtils.isEmpty(mInviteCode)) return
        val inviteCodeApi = NetworkManager.instance.createService(InviteCodeApi::class.java)
        val bindInviteCode = inviteCodeApi.bindInviteCode(mInviteCode)
        // The result is not handled; a failed bind does not affect the registration that already
        // succeeded.
        bindInviteCode.request(false) { }
    }

    /**
     * Entry point for the server data; only the first call builds the list, so repeated config
     * responses cannot rebuild it.
     */
    @Synchronized
    private fun setData() {
        if (mDataInited.getAndSet(true)) return
        val educations = mConfiguration?.educations
        // The first server education option becomes the preselected text, or an empty string if
        // there is none.
        val educated = educations?.firstOrNull()
        setData(true, educated?.text ?: "", educations)
    }

    /**
     * Any value other than View.VISIBLE hides the loading view.
     */
    private fun setLoadingViewVisibility(visible: Int) {
        with(mBinding) {
            when (visible) {
                View.VISIBLE -> daltaviaInfosLoading.show()
                else -> daltaviaInfosLoading.hide()
            }
        }
    }

    /**
     * Fallback used when configurations cannot be loaded: builds the list with three fixed
     * education options. This path is not guarded by mDataInited.
     */
    private fun setLocalData() {
        with(mBinding) {
            daltaviaInfosBlockList.removeAllViews()
            mMemberCreate.sex = mSex
            mMemberCreate.nickname = mCurrentMember?.nickname
            val educated = mutableListOf<Option>()
            educated.add(Option(1, "大专以下"))
            educated.add(Option(2, "大专"))
            educated.add(Option(3, "大专以上"))
            setData(false, "大专以下", educated)
        }
    }

    /**
     * Shows the already-bound code; it returns without showing anything if the fragment is no
     * longer valid or not added.
     */
    internal fun showBindInviteCodeDialog() {
        if (!NetworkUtils.isContextValid(this) || !isAdded) return
        CustomTextDialog(requireContext(), BoundInviteCodeDialogListener()).apply {
            show()
            setTitleText("已绑定").setTitleDivider(View.GONE, ScreenUtils.dp2px(30))
                .setContentTextColor(R.color.dialog_text_normal).setContentTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                .setContentText("已绑定邀请码：${mInviteCode}").setCloseBtnVisibility(View.GONE)
                .setBtnsDividerViewVisibility(View.GONE)
                .setSingleButtonVisibility(View.VISIBLE)
                .setSingleButtonWidth(true)
                .setSingleButtonBg(0)
            // Only the single button closes the dialog, not a tap outside it.
            setCanceledOnTouchOutside(false)
        }

    }

    /**
     * Asks the user to confirm the checked code; only the positive button stores it, and the
     * actual binding waits until the account is created.
     */
    private fun showConfirmInviteCodeDialog(invitedCode: String?) {
        if (!NetworkUtils.isContextValid(this) || !isAdded) return
        CustomTextDialog(requireContext(), object : CustomTextDialog.ButtonCallbackAdapter() {
            override fun onNegativeClick(dialog: CustomTextDialog) {
                SensorsTracker.EventTracker.trackPopupClick(
                    "common_popup_click",
                    SensorsJsonObject.build()
                        .put("common_popup_type", "注册绑定邀请人弹窗")
                        .put("common_popup_button_content", "取消")
                )
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: CustomTextDialog) {
                // A null code is stored as empty, which leaves the invite code unbound.
                mInviteCode = invitedCode ?: ""
                updateTextInviteCode()
                SensorsTracker.EventTracker.trackPopupClick(
                    "common_popup_click",
                    SensorsJsonObject.build()
                        .put("common_popup_type", "注册绑定邀请人弹窗")
                        .put("common_popup_button_content", "确定")
                )
                dialog.dismiss()
            }

        }).apply {
            show()
            setTitleText("绑定邀请码").setTitleDivider(View.GONE, ScreenUtils.dp2px(30))
                .setContentTextColor(R.color.dialog_text_normal).setContentTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                .setContentText("是否绑定邀请码：$invitedCode\n绑定后不可撤销").setCloseBtnVisibility(View.GONE)
                .setBtnsDividerViewVisibility(View.VISIBLE)
                .setSingleButtonVisibility(View.GONE)
                .setNegativeMainTextColor(R.color.dialog_text_normal)
                .setPositiveMainTextColor(R.color.dialog_text_highlight)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Opens the input dialog and reports its exposure; the entered code goes to checkInviteCode.
     */
    internal fun showInputInviteCodeDialog() {
        if (!NetworkUtils.isContextValid(this) || !isAdded) return
        InputInviteCodeDialog(
            requireContext(), object : InputInviteCodeDialog.InputInviteCodeListener {
                override fun onPositiveBtnClick(invitedCode: String) {
                    checkInviteCode(invitedCode)
                }

                override fun onCancelBtnClick() {
                }
            }).apply {
            show()
            setCanceledOnTouchOutside(false)
            // The keyboard is requested 100 ms after show(), once the dialog's input field is on
            // screen.
            mBinding.tvInviteCode.postDelayed({
                etInviteCode?.let { mInputMethodManager?.showSoftInput(it, 0) }
            }, 100L)
        }
        // The exposure event is sent only when the dialog was actually shown, since the
        // invalid-fragment case returns earlier.
        SensorsTracker.EventTracker.trackEvent(
            "common_popup_expose", SensorsModel.build()
                .common_popup_position("center").common_popup_type("注册绑定邀请人弹窗")
        )
    }

    /**
     * The label reflects only whether mInviteCode is empty, not whether the server has bound it
     * yet.
     */
    private fun updateTextInviteCode() {
        mBinding.tvInviteCode.setText(if (StringUtils.isEmpty(mInviteCode)) "填写邀请码" else "已绑邀请码")
    }

    /**
     * Reads the IMEI, OAID and Android-Id headers from the request that was actually sent, and
     * reports them with the result label; a missing header is sent as an empty string.
     */
    private fun uploadTrackEvent(resultString: String?, response: Response<Register>?) {
        val imei = response?.raw()?.request?.header("IMEI")
        val oaid = response?.raw()?.request?.header("OAID")
        val androidId = response?.raw()?.request?.header("Android-Id")
        Logger2.i(TAG, "uploadTrackEvent :: imei = $imei, oaid = $oaid, androidId = $androidId")
        ActionTracker.instance.track(
            "/feature/register/create_member", hashMapOf<String, String?>(
                "android_market_register_error" to (resultString ?: ""),
                "android_market_register_imei" to (imei ?: ""),
                "android_market_register_oaid" to (oaid ?: ""),
                "android_market_register_androidid" to (androidId ?: "")
            )
        )
    }

    /**
     * Without a connection the save button stops taking clicks and shows a connect hint; when
     * connected it is restored to the next-step label.
     */
    override fun notifyViewWhenNetwork(context: Context) {
        if (!NetworkUtils.isConnected(context)) {
            mBinding.daltaviaInfosBtnSave.isClickable = false
            mBinding.daltaviaInfosBtnSave.text = "请连接网络!"
        } else {
            mBinding.daltaviaInfosBtnSave.isClickable = true
            mBinding.daltaviaInfosBtnSave.text = "下一步"
        }
    }

    /**
     * A second onCreateView reuses the existing binding and root view instead of inflating and
     * initialising again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (_binding == null) {
            _binding = DaltaviaFragmentNewUiBaseInfoBinding.inflate(inflater, container, false)
            init()
        }
        return _binding?.root
    }

    /**
     * Rebuilds the nickname, age and education items. isServe is true for server data; when it is
     * false, picking an age or education skips tracking and changeSaveBg.
     */
    @Synchronized
    private fun setData(
        isServe: Boolean,
        educatedText: String,
        educations: List<Option>?,
    ) {
        with(mBinding.daltaviaInfosBlockList) {
            // Clearing the views first keeps a rebuild from duplicating items.
            removeAllViews()
            mMemberCreate.sex = mSex
            mMemberCreate.nickname = mCurrentMember?.nickname
            // The nickname callback's check decides whether the edit is stored; a rejected name
            // leaves the previous nickname in mMemberCreate.
            addNicknameItemForAb(mCurrentMember?.nickname) {
                if (isServe) SensorsTracker.EventTracker.trackFieldInput("注册信息填写", "昵称")
                checkNickname(it)
            }
            // The age is converted to a birthday through DateUtils, and the birthday is what the
            // server receives.
            addAgeItem(null) {
                mAge = it
                mMemberCreate.birthday = DateUtils.getBirthdayByAge(it)
                if (isServe) {
                    SensorsTracker.EventTracker.trackFieldInput("注册信息填写", "年龄")
                    changeSaveBg()
                }
            }
            // The selected option's value goes straight into mBody, not into mMemberCreate.
            addEducationItemForAb(null, educatedText, educations) {
                mBody.education = it.value
                if (isServe) {
                    SensorsTracker.EventTracker.trackFieldInput("注册信息填写", "学历")
                    changeSaveBg()
                }
            }
        }
    }

}
