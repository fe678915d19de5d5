/*
 * Runs a registration form that collects sex, nickname, age and education for a new member, plus
 * an optional invite code, and submits them to the create-member API. onCreateView inflates the
 * binding once and calls init. init reads the current member, the input method service and the
 * nickname config, builds the views, loads the server configuration (falling back to a local
 * education list) and wires the listeners. Every selection is written into one MemberCreate
 * payload held by a MemberCreateResponseBody, and changeSaveBg recolors the save button. A
 * successful create saves the member, posts a login event, binds any confirmed invite code, opens
 * avatar upload and finishes the activity.
 */
package com.galtenix.login.member_create

import account.event.AccountLoginEvent
import zj.SensorsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import bus.AppEventBus
import com.obrovan.base.location.model.LocationModel
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.bean.Option
import com.obrovan.core.common.utils.ChannelUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.interfaces.NoDoubleClickListener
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
import com.daltavia.ui.me.bean.InviteCodeCheck
import com.daltavia.ui.me.bean.Register
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.ConfigUtil
import com.daltavia.utils.NicknameUtils
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.PermissionUtils
import app.share2.ThirdPartyAppSupport
import analytics.EventBuilder
import app.network3.NetworkManager
import session.UserSessionManager
import invite.InviteCodeApi
import java.util.concurrent.atomic.AtomicBoolean
import lifecycle.LifecycleService
import location.LocationReporter
import service.ServiceLocator
import log.Logger2
import market.MarketConfigHolder
import me.daltavia.R
import me.daltavia.databinding.DaltaviaFragmentFriendsVestCreateBinding
import callback.enqueue
import callback.request
import app.network2.NetworkAware
import retrofit2.Response
import router.Router
import storage.StorageManager
import util.StringUtils
import toast.ToastUtil
import tracker.ActionTracker
import common.NetworkUtils
import utils.DateUtils
import screen.ScreenUtils

/**
 * Implements NetworkAware so that notifyViewWhenNetwork can turn the save button off and on as
 * connectivity changes. All state lives in fields shared between click listeners and network
 * callbacks.
 */
class FriendsVestCreateFragment : Fragment(), NetworkAware {
    private val TAG = FriendsVestCreateFragment::class.java.simpleName
    /**
     * Set once in onCreateView and never reset to null in this class, so it survives later view
     * recreations.
     */
    private var _binding: DaltaviaFragmentFriendsVestCreateBinding? = null
    private var mCurrentMember: CurrentMember? = null
    private var mConfiguration: ConfigurationModel? = null
    /**
     * Zero means no age has been chosen. Both changeSaveBg and the save click treat any value at
     * or below zero as missing.
     */
    private var mAge = 0
    /**
     * Written only by the sex click listeners. It is copied into mMemberCreate.sex each time
     * setData or setLocalData rebuilds the form.
     */
    private var mSex = 0
    private var mV3ModuleConfig: V3ModuleConfig? = null
    private var mInputMethodManager: InputMethodManager? = null
    /**
     * Makes the server-driven setData run at most once, even if the configuration callback fires
     * more than once.
     */
    private val mDataInited = AtomicBoolean(false)
    /**
     * The member part of the create request. The form callbacks fill in sex, nickname and
     * birthday, and apiCreateMembers adds the push fields.
     */
    private val mMemberCreate by lazy { MemberCreate() }
    /**
     * The outer request body. It carries the api key, channel and auth id, the education value set
     * by the education item, and mMemberCreate.
     */
    private val mBody = MemberCreateResponseBody()
    /**
     * The save click requires this to be true, and only changeViewStyleTest sets it.
     */
    private val mHasSelectSex = AtomicBoolean(false)
    /**
     * Once the user types a nickname, this stops choosing female from replacing it with the
     * member's female_nickname. The nickname delete button clears it again.
     */
    private val mHasModifyNickname = AtomicBoolean(false)
    /**
     * Set while a create request is in flight and cleared in both onSuccess and onFailure.
     */
    private val mIsCreateMembersApiRequesting = AtomicBoolean(false)
    /**
     * Result tag for uploadTrackEvent: "success", "error::register_null" or "error::code=<http
     * code>".
     */
    private var mResultString = ""
    /**
     * Empty means no code has been confirmed. It is filled only from the confirm dialog's positive
     * button and is sent to the server only after member creation succeeds.
     */
    private var mInviteCode = ""
    /**
     * Stays null unless location permission was granted when a create succeeded.
     */
    private var mLocation: LocationModel? = null

    /**
     * Builds the request body, sends the create-member call, then on the response either finishes
     * registration or reports the failure. Every branch releases the in-flight flag and hides the
     * loader.
     */
    private fun apiCreateMembers() {
        // 避免重复请求
        if (mIsCreateMembersApiRequesting.getAndSet(true)) {
            return
        }
        setLoadingViewVisibility(View.VISIBLE)
        mBody.api_key = ThirdPartyAppSupport.pickAlipayAppId(context)
        mBody.channel_key = ChannelUtils.getChannelKey()
        mBody.auth_id = mCurrentMember?.auth_id
        // The push id comes from the primary store. If nothing was stored under that key, whatever
        // the store returns for a missing entry is sent.
        mMemberCreate.push_id = StorageManager.getPrimaryStore().getString("getui_cid")
        mMemberCreate.push_channel = "getui"
        mBody.member = mMemberCreate
        ToastUtil.showToast("正在保存当前修改")
        // The Android id is sent only when the remote config flag allows it. Otherwise an empty
        // string goes out.
        val androidId = if (ConfigHolder.getV3Configuration()?.createMemberAndroidIdEnable == true) DeviceUtil.getAndroidId(
            context
        ) else ""
        val marketConfig = MarketConfigHolder.storeConfig
        // A market config supplies its token. Without one, an empty token is passed and the rest
        // of the call is the same.
        val call = if (marketConfig != null) {
            NetworkManager.createService(ApiService::class.java)
                .createMember(marketConfig.id, androidId, mBody)
        } else {
            NetworkManager.createService(ApiService::class.java)
                .createMember("", androidId, mBody)
        }
        call.enqueue {
            onSuccess { _, response ->
                mIsCreateMembersApiRequesting.set(false)
                val channelKey = ChannelUtils.getChannelKey()
                // isSuccessful means an HTTP 2xx. A 2xx with no body is still treated as a failure
                // below.
                if (response.isSuccessful) {
                    val register = response.body()
                    if (register != null) {
                        // These flags persist that the push id was uploaded and that basic info is
                        // complete, so other code can read them later.
                        StorageManager.getPrimaryStore()
                            .putBoolean("getui_cid_uploaded", true)
                        StorageManager.getPrimaryStore().putBoolean("finish_base_infos", true)
                        Logger2.d(TAG, "apiCreateMembers :::: onResponse :: register_at = " + register.register_at)
                        // The register time is stored only when the server returned one, so an
                        // earlier stored value is never overwritten with null.
                        if (register.register_at != null) {
                            StorageManager.getPrimaryStore()
                                .putString("user_register_at", register.register_at)
                        }
                        if (PermissionUtils.hasLocationPermission()) {
                            mLocation = PreferenceUtils.getLastLocation(context)
                        }
                        // The context check protects requireContext, which throws if the fragment
                        // has already detached when the response arrives.
                        context?.let {
                            val locationReporter = LocationReporter(requireContext())
                            locationReporter.uploadLocation(mLocation, "newbaseinfo")
                        }
                        // Binds the IM session and saves the member before AccountLoginEvent is
                        // posted, so subscribers can read the new member and token.
                        UserSessionManager.getInstance(context).saveUserId(context, register.user_id)
                        register.doSaveFile()
                        ExtCurrentMember.save(context, register)
                        AppEventBus.post(
                            AccountLoginEvent(
                                register.user_id ?: "",
                                register.token ?: ""
                            )
                        )
                        // Hides the invite-code entry and then binds any confirmed code. The new
                        // member now exists, so requestBindInviteCode can attach the code to it.
                        mBinding.tvInviteCode.visibility = View.GONE
                        requestBindInviteCode()
                        // device_token is read back from the header actually sent on the request.
                        // An empty string is used when the header was absent.
                        val pairs = hashMapOf(
                            "tag" to TAG,
                            "action" to register.action,
                            "result" to "success",
                            "device_token" to (response.raw().request.header("DeviceToken") ?: "")
                        )
                        ActionTracker.getInstance().track("/action/create_member", pairs)
                        ServiceLocator.get(LifecycleService::class.java)
                            ?.sendEvent(EventBuilder("create_member_success"))
                        // Opens avatar upload marked as coming from registration, then finishes
                        // the host activity so the user cannot go back to this form.
                        val intent: Intent = Intent(context, UploadAvatarActivity::class.java)
                        intent.putExtra("upload_avatar_from", "register")
                        startActivity(intent)
                        activity?.finish()
                        // is_register is the inverse of register.registed. For example, registed =
                        // true means an existing account was returned, so false is tracked.
                        val sensorSuccess = SensorsModel.build()
                            .is_register(!register.registed)
                            .is_success(true)
                            .bind_wechat(register.wechat_validate)
                            .bind_phone(register.phone_validate)
                        SensorsTracker.track("login_register", sensorSuccess)
                        mResultString = "success"
                        RegisterApmTracker.reportRegisterResult(true, response.code().toString(), "ok", channelKey)
                    } else {
                        mResultString = "error::register_null"
                        Logger2.e(TAG, "apiCreateMembers :: register body is null")
                        RegisterApmTracker.reportRegisterResult(false,
                            response.code().toString(), "register body is null", channelKey)
                    }
                } else {
                    // A 408 timeout gets its own toast. Every other error code is handed to
                    // ApiResultHandler. Both paths track the same failure model and record the
                    // code, e.g. "error::code=408".
                    if (response.code() == 408) {
                        ToastUtil.showToast(R.string.toast_request_timeout)
                        val sensorFail = SensorsModel.build()
                            .is_register(true)
                            .is_success(false)
                            .bind_wechat(false)
                            .bind_phone(true)
                        SensorsTracker.track("login_register", sensorFail)
                        mResultString = "error::code=" + response.code()
                        RegisterApmTracker.reportRegisterResult(false, response.code().toString(), null, channelKey)
                    } else {
                        ApiResultHandler.requestWithoutRoom(context, response, "", HashMap<String, String>())
                        val sensorFail = SensorsModel.build()
                            .is_register(true)
                            .is_success(false)
                            .bind_wechat(false)
                            .bind_phone(true)
                        SensorsTracker.track("login_register", sensorFail)
                        mResultString = "error::code=" + response.code()
                        RegisterApmTracker.reportRegisterResult(false, response.code().toString(), null, channelKey)
                    }
                }
                // Runs for every HTTP response, success or not. Transport failures in onFailure
                // never reach this report.
                uploadTrackEvent(mResultString, response)
                setLoadingViewVisibility(View.GONE)
            }
            // Reached when no HTTP response arrived. The APM report uses "-1" as its code, and
            // mResultString is left unchanged.
            onFailure { _, throwable ->
                mIsCreateMembersApiRequesting.set(false)
                Logger2.d(TAG, "apiCreateMembers :::: onFailure :: message = " + throwable?.message)
                ApiResultHandler.showExceptionToast(context, "请求失败", throwable)
                setLoadingViewVisibility(View.GONE)
                RegisterApmTracker.reportRegisterResult(false, "-1", throwable?.message, ChannelUtils.getChannelKey())
            }
        }
    }

    /**
     * Loads the server configuration that drives the education options. Success builds the form
     * from it; an error response or a failure builds it from local defaults instead. Both paths
     * hide the loader that initData showed.
     */
    private fun apiGetConfigurations() {
        NetworkManager
            .createService(ApiService::class.java)
            .getConfigurationModel()
            .enqueue {
                onSuccess { _, response ->
                    setLoadingViewVisibility(View.GONE)
                    if (response.isSuccessful) {
                        mConfiguration = response.body()
                        setData()
                    } else {
                        ApiResultHandler.requestWithoutRoom(context, response, "", HashMap<String, String>())
                        setLocalData()
                    }
                }

                onFailure { _, throwable ->
                    setLoadingViewVisibility(View.GONE)
                    ApiResultHandler.showExceptionToast(context, "请求失败", throwable)
                    setLocalData()
                }
            }
    }

    /**
     * Throws a NullPointerException if used before onCreateView has inflated the binding.
     */
    private val mBinding: DaltaviaFragmentFriendsVestCreateBinding
        get() = _binding!!

    /**
     * Only changes the look of the save button, not whether it can be clicked; the save click
     * listener repeats its own checks. Example: sex picked, mAge = 25 and nickname "abc" gives the
     * enabled style; deleting the age sets mAge to 0 and switches back to disabled.
     */
    private fun changeSaveBg() {
        if (context == null) return
        if (mMemberCreate.sex >= 0 &&
            mHasSelectSex.get() && mAge > 0 && !StringUtils.isEmpty(mMemberCreate.nickname)
        ) {
            mBinding.daltaviaInfosBtnSave.setBackgroundResource(R.drawable.vest_btn_save_enabled_bg)
            mBinding.daltaviaInfosBtnSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.vest_btn_save_enabled_text))
        } else {
            mBinding.daltaviaInfosBtnSave.setBackgroundResource(R.drawable.vest_btn_save_disabled_bg)
            mBinding.daltaviaInfosBtnSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.vest_btn_save_disabled_text))
        }
    }

    /**
     * Any view other than the male row is handled as a female choice. The male branch writes sex = 0
     * into the payload; the female branch writes sex = 1 and, unless the user already edited the
     * nickname, swaps in the member's female_nickname in both the payload and the labels.
     */
    private fun changeViewStyleTest(view: View?) {
        if (view?.id == R.id.vest_create_male_ll) {
            mBinding.imageSexMale.setImageResource(R.drawable.vest_icon_male_selected)
            mBinding.tvSexMale.setTextColor(Color.parseColor("#5EC787"))
            mBinding.vestCreateMaleLl.alpha = 1f
            mBinding.imageSexFemale.setImageResource(R.drawable.vest_icon_female_unselected)
            mBinding.tvSexFemale.setTextColor(Color.parseColor("#1A1A1A"))
            mBinding.vestCreateFemaleLl.alpha = 0.5f
            mMemberCreate.sex = 0
        } else {
            mBinding.imageSexMale.setImageResource(R.drawable.vest_icon_male_unselected)
            mBinding.tvSexMale.setTextColor(Color.parseColor("#1A1A1A"))
            mBinding.vestCreateMaleLl.alpha = 0.5f
            mBinding.imageSexFemale.setImageResource(R.drawable.vest_icon_female_selected)
            mBinding.tvSexFemale.setTextColor(Color.parseColor("#5EC787"))
            mBinding.vestCreateFemaleLl.alpha = 1f
            mMemberCreate.sex = 1
            if (!mHasModifyNickname.get() && !StringUtils.isEmpty(mCurrentMember?.female_nickname)) {
                mMemberCreate.nickname = mCurrentMember?.female_nickname
                mBinding.daltaviaInfosBlockList.updateNickname(mCurrentMember?.female_nickname)
                mBinding.vestCreateNicknameTv.text =
                    mCurrentMember?.female_nickname
            }
        }
        // Marks a sex as chosen for either row, which the save click requires.
        mHasSelectSex.set(true)
        changeSaveBg()
        // Sets the height item's default hint: "160" when the payload sex is 1, otherwise "170".
        mBinding.daltaviaInfosBlockList.changeHeightDefaultText(true, if (mMemberCreate.sex == 1)
            "160" else "170")
    }

    /**
     * Checks an entered invite code with the server. An empty code only shows a tip. A
     * successful reply with is_valid hides the keyboard and opens the confirm dialog; otherwise a
     * tip is shown. An error reply shows the server's error text.
     */
    private fun checkInviteCode(inviteCode: String?) {
        if (StringUtils.isEmpty(inviteCode)) {
            ToastUtil.showTip("邀请码不可以为空")
            return
        }
        NetworkManager.createService(InviteCodeApi::class.java)
            .checkInviteCode(inviteCode ?: "").request {
                onSuccess { _, checkBody: InviteCodeCheck? ->
                    if (checkBody?.is_valid == true) {
                        // 隐藏按键盘
                        mInputMethodManager?.hideSoftInputFromWindow(mBinding.tvInviteCode.windowToken, 0)
                        showConfirmInviteCodeDialog(inviteCode)
                    } else {
                        ToastUtil.showTip("邀请码无效")
                    }
                }

                onError { _, result ->
                    ToastUtil.showTip(result?.error)
                }
            }
    }

    /**
     * Validates a nickname typed in the block list. It returns false and changes nothing when the
     * nickname is too long or contains a blocked character. On success it stores the nickname,
     * updates the label and marks the nickname as user-modified.
     */
    private fun checkNickname(changedText: String): Boolean {
        // The length limit comes from the V3 nickname config, defaulting to 20.
        // NicknameUtils.getLength decides how each character counts toward that limit.
        val maxLength = mV3ModuleConfig?.config_nickname?.max_length ?: 20
        // The blocked-character set comes from the same config. Without one, the built-in escaped
        // set below is used.
        val specialCharacter = mV3ModuleConfig?.config_nickname?.special_character
            ?: "\u3002\uff1f\uff01\uff5e\uff1a\u3001\uff08\uff09\uff03\uff20-\uff0a\uff06\uff05\u00b7.?!~#@:()-*&%\uff09"
        Logger2.d(TAG, "checkNickname :: maxLength = $maxLength")
        val nicknameLength = NicknameUtils.getLength(changedText)
        if (nicknameLength > maxLength) {
            ToastUtil.showToast(R.string.toast_nickname_too_long)
            return false
        }
        Logger2.d(TAG, "checkNickname :: specialCharacter = $specialCharacter")
        if (!NicknameUtils.checkSpecialCharacter(changedText, specialCharacter)) {
            ToastUtil.showToast(R.string.toast_nickname_special_character)
            return false
        }
        mMemberCreate.nickname = changedText
        mBinding.vestCreateNicknameTv.text = changedText
        mHasModifyNickname.set(true)
        return true
    }

    /**
     * Order matters: the current member, input method service and nickname config must be read
     * before initView, initData and initListener, because the form callbacks and setData read
     * them.
     */
    private fun init() {
        mCurrentMember = ExtCurrentMember.mine(context)
        mInputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? InputMethodManager
        mV3ModuleConfig = PreferenceUtils.getV3ModuleConfig(context)
        initView()
        initData()
        initListener()
    }

    /**
     * Shows the loader before the configuration request. Only that request's callbacks hide it
     * again.
     */
    private fun initData() {
        setLoadingViewVisibility(View.VISIBLE)
        // 加载配置
        apiGetConfigurations()
    }

    private fun initListener() {
        mBinding.run {
            // Choosing a sex updates the row styles, sets mSex and saves it to the store under
            // user_register_bgender. The click is then reported to the analytics helper.
            vestCreateMaleLl.setOnClickListener {
                changeViewStyleTest(it)
                mSex = 0
                StorageManager.getPrimaryStore()
                    .putInt("user_register_bgender", mSex)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            vestCreateFemaleLl.setOnClickListener {
                changeViewStyleTest(it)
                mSex = 1
                StorageManager.getPrimaryStore()
                    .putInt("user_register_bgender", mSex)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // The visible nickname label forwards the tap to the hidden nickname item in the block
            // list. That item's callback runs checkNickname.
            vestCreateNicknameTv.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    daltaviaInfosBlockList.nicknameItemRoot?.performClick()
                }
            })
            // Clears the nickname and the modified flag, so a later female choice can fill in
            // female_nickname again.
            vestCreateNicknameDelete.setOnClickListener {
                mBinding.vestCreateNicknameTv.text = "输入昵称"
                mMemberCreate.nickname = null
                mHasModifyNickname.set(false)
                changeSaveBg()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            vestCreateAgeTv.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    daltaviaInfosBlockList.ageItemRoot?.performClick()
                }
            })
            // Resetting mAge to 0 and the birthday to null turns the save button back to its
            // disabled style.
            vestCreateAgeDelete.setOnClickListener {
                mBinding.vestCreateAgeTv.text = "输入年龄"
                mAge = 0
                mMemberCreate.birthday = null
                changeSaveBg()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Without a confirmed code, this opens the input dialog. Once a code is confirmed, it
            // only shows which code will be bound.
            tvInviteCode.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (StringUtils.isEmpty(mInviteCode)) {
                        // 输入邀请码
                        showInputInviteCodeDialog()
                    } else {
                        showBindInviteCodeDialog()
                    }
                }
            })
            // Checks run in order: sex, then nickname, then age. A missing age opens the age
            // picker instead of submitting, so the user must tap again after choosing one.
            // Education is never checked.
            daltaviaInfosBtnSave.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    SensorsTracker.trackClick("注册信息填写", "下一步")
                    if (mHasSelectSex.get() && mMemberCreate.sex != -1) {
                        if (StringUtils.isEmpty(mMemberCreate.nickname)) {
                            ToastUtil.showToast(R.string.toast_nickname_empty)
                            return
                        }
                        if (mAge <= 0) {
                            daltaviaInfosBlockList.showNewAgeChoiceDialog {
                                mAge = it
                                // The birthday is derived from the chosen age by
                                // DateUtils.ageToBirthday and sent instead of the age.
                                mMemberCreate.birthday = DateUtils.ageToBirthday(it)
                                changeSaveBg()
                            }
                            return
                        }
                        apiCreateMembers()
                    } else {
                        ToastUtil.showToast("先选择性别才能进行下一步")
                    }
                }
            })
        }
    }

    /**
     * Hides the block list's header, since this screen shows its own labels.
     */
    private fun initView() {
        mBinding.daltaviaInfosBlockList.headerLayout?.visibility = View.GONE
        updateTextInviteCode()
    }

    /**
     * Called only after a successful create. An empty code returns early. The request passes false
     * and has an empty callback, so its result is not acted on here.
     */
    private fun requestBindInviteCode() {
        Logger2.d(TAG, "requestBindInviteCode :: mInviteCode = $mInviteCode")
        if (StringUtils.isEmpty(mInviteCode)) return
        NetworkManager.createService(InviteCodeApi::class.java).bindInviteCode(mInviteCode)
            .request(false) {
            }
    }

    /**
     * Fills the form from the server configuration, only on the first call. The default education
     * is the first option's text, or "" when the list is null or empty.
     */
    @Synchronized
    private fun setData() {
        if (mDataInited.getAndSet(true)) return
        val educations = mConfiguration?.educations
        val defEducation = educations?.firstOrNull()?.text ?: ""
        setData(true, defEducation, educations)
    }

    /**
     * Rebuilds the block list from scratch and resets the payload's sex and nickname from mSex and
     * the current member. isServe is true for server data: only then are clicks tracked and
     * changeSaveBg called from the age and education callbacks.
     */
    @Synchronized
    private fun setData(isServe: Boolean, defEducation: String, educations: List<Option>?) {
        mBinding.daltaviaInfosBlockList.run {
            removeAllViews()
            mMemberCreate.sex = mSex
            mMemberCreate.nickname = mCurrentMember?.nickname
            // The nickname callback always goes through checkNickname, whatever isServe is.
            addNicknameItemForAb(mCurrentMember?.nickname) {
                if (isServe) {
                    SensorsTracker.trackClick("注册信息填写", "昵称")
                }
                checkNickname(it)
            }
            addAgeItem(null) { age ->
                mAge = age
                mMemberCreate.birthday = DateUtils.ageToBirthday(age)
                mBinding.vestCreateAgeTv.text = age.toString()
                if (isServe) {
                    SensorsTracker.trackClick("注册信息填写", "年龄")
                    changeSaveBg()
                }
            }
            addEducationItemForAb(null, defEducation, educations) { option ->
                mBody.education = option.value
                if (isServe) {
                    SensorsTracker.trackClick("注册信息填写", "学历")
                    changeSaveBg()
                }
            }
        }
    }

    /**
     * Anything other than View.VISIBLE hides the loader.
     */
    private fun setLoadingViewVisibility(visibility: Int) {
        mBinding.daltaviaInfosLoading.run {
            if (visibility == View.VISIBLE) show() else hide()
        }
    }

    /**
     * Fallback used when the configuration request fails or returns an error. It is not guarded by
     * mDataInited, so it rebuilds the form each time it is called. It offers three education
     * options valued 1 to 3 and defaults to the first.
     */
    private fun setLocalData() {
        mBinding.daltaviaInfosBlockList.removeAllViews()
        mMemberCreate.sex = mSex
        mMemberCreate.nickname = mCurrentMember?.nickname
        val educations: MutableList<Option> = ArrayList()
        educations.add(Option(1, "大专以下"))
        educations.add(Option(2, "大专"))
        educations.add(Option(3, "大专以上"))
        setData(false, "大专以下", educations)
    }

    /**
     * Shows which invite code is pending. Like the other dialogs, it returns early when the
     * fragment is not alive or not added, because requireContext would throw.
     */
    private fun showBindInviteCodeDialog() {
        if (!NetworkUtils.isContextValid(this) || !isAdded) {
            return
        }
        val bindCodeDialog = CustomTextDialog(
            requireContext(),
            object : CustomTextDialog.ButtonCallbackAdapter() {
                override fun onPositiveClick(dialog: CustomTextDialog) {
                    super.onPositiveClick(dialog)
                }
            })
        // The dialog is shown before the setters below are applied to it.
        bindCodeDialog.show()
        bindCodeDialog
            .setTitleText("已绑定")
            .setTitleDivider(8, ScreenUtils.dpToPx(30))
            .setContentTextColor(R.color.dialog_text_normal)
            .setContentTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            .setContentText("已绑定邀请码：$mInviteCode")
            .setCloseBtnVisibility(View.GONE)
            .setBtnsDividerViewVisibility(View.GONE)
            .setSingleButtonVisibility(View.VISIBLE)
            .setSingleButtonWidth(true)
            .setSingleButtonBg(0)
        bindCodeDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * sa is the code just checked by the server. Cancel only tracks the click and dismisses.
     * Confirm stores sa as mInviteCode and relabels the entry, but nothing is bound until member
     * creation succeeds.
     */
    private fun showConfirmInviteCodeDialog(sa: String?) {
        if (!NetworkUtils.isContextValid(this) || !isAdded) {
            return
        }

        val confirmCodeDialog = CustomTextDialog(
            requireContext(),
            object : CustomTextDialog.ButtonCallbackAdapter() {
                override fun onNegativeClick(dialog: CustomTextDialog) {
                    SensorsTracker.track("common_popup_click", SensorsJsonObject.build()
                        .put("common_popup_type", "注册绑定邀请人弹窗")
                        .put("common_popup_button_content", "取消")
                    )
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog2: CustomTextDialog) {
                    mInviteCode = sa ?: ""
                    updateTextInviteCode()
                    SensorsTracker.track("common_popup_click", SensorsJsonObject.build()
                        .put("common_popup_type", "注册绑定邀请人弹窗")
                        .put("common_popup_button_content", "确定")
                    )
                    dialog2.dismiss()
                }
            })
        // The dialog content warns that a bound code cannot be undone, and tapping outside does
        // not close it.
        confirmCodeDialog.show()
        confirmCodeDialog
            .setTitleText("绑定邀请码")
            .setTitleDivider(8, ScreenUtils.dpToPx(30))
            .setContentTextColor(R.color.dialog_text_normal)
            .setContentTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            .setContentText("是否绑定邀请码：" + sa + "\n绑定后不可撤销")
            .setCloseBtnVisibility(View.GONE)
            .setBtnsDividerViewVisibility(View.VISIBLE)
            .setSingleButtonVisibility(View.GONE)
            .setNegativeMainTextColor(R.color.dialog_text_normal)
            .setPositiveMainTextColor(R.color.dialog_text_highlight)
        confirmCodeDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Opens the invite-code input dialog, whose positive button leads to checkInviteCode, and
     * tracks that the popup was shown.
     */
    private fun showInputInviteCodeDialog() {
        if (!NetworkUtils.isContextValid(this) || !isAdded) {
            return
        }
        val inputInviteCodeDialog =
            InputInviteCodeDialog(
                requireContext(),
                object :
                    InputInviteCodeDialog.InviteCodeListener {
                    override fun onPositiveBtnClick(inviteCode: String) {
                        checkInviteCode(inviteCode)
                    }

                    override fun onCancelBtnClick() {}
                })
        inputInviteCodeDialog.show()
        inputInviteCodeDialog.setCanceledOnTouchOutside(false)
        // Posting the keyboard request 100 ms after show gives the dialog's input field time to
        // attach before focus is requested.
        mBinding.tvInviteCode.postDelayed({
            inputInviteCodeDialog.etInviteCode?.let {
                mInputMethodManager?.showSoftInput(it, 0)
            }
        }, 100)
        val sensorsModel = SensorsModel.build()
            .common_popup_position("center")
            .common_popup_type("注册绑定邀请人弹窗")
        SensorsTracker.track("common_popup_expose", sensorsModel)
    }

    /**
     * The label shows whether a code has been confirmed, based only on whether mInviteCode is
     * empty.
     */
    private fun updateTextInviteCode() {
        mBinding.tvInviteCode.text= if (StringUtils.isEmpty(mInviteCode)) "填写邀请码" else "已绑邀请码"
    }

    /**
     * Reports the create result together with the IMEI, OAID and Android-Id headers actually sent
     * on the request. Missing headers or a null response are reported as empty strings.
     */
    private fun uploadTrackEvent(resultString: String?, response: Response<Register>?) {
        val request = response?.raw()?.request
        val imei = request?.header("IMEI")
        val oaid = request?.header("OAID")
        val androidId = request?.header("Android-Id")
        Logger2.d(TAG, "uploadTrackEvent :: imei = $imei, oaid = $oaid, androidId = $androidId")
        val pairs = hashMapOf(
            "android_market_register_error" to (resultString ?: ""),
            "android_market_register_imei" to (imei ?: ""),
            "android_market_register_oaid" to (oaid ?: ""),
            "android_market_register_androidid" to (androidId ?: "")
        )
        ActionTracker.getInstance().track("/feature/register/create_member", pairs)
    }

    /**
     * Without a connection, the save button stops accepting clicks and shows a network prompt.
     * When connected, it is restored to "下一步".
     */
    override fun notifyViewWhenNetwork(context: Context) {
        mBinding.daltaviaInfosBtnSave.run {
            if (!NetworkUtils.isConnected(context)) {
                isClickable = false
                text = "请连接网络!"
            } else {
                isClickable = true
                text = "下一步"
            }
        }
    }

    /**
     * Router.inject runs before any view is created, so injected values are ready by the time init
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super<Fragment>.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated and init runs only once per fragment instance. A later
        // onCreateView returns the same root view, and the configuration is not reloaded.
        if (_binding == null) {
            _binding = DaltaviaFragmentFriendsVestCreateBinding.inflate(inflater, container, false)
            init()
        }
        return _binding?.root
    }

    /**
     * These lifecycle overrides call the superclass first and then forward the event to the
     * analytics fragment tracker. They add no other behavior.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
