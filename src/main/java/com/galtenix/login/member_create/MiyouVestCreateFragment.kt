/*
 * Collects sex, nickname, age, education and an optional invite code for a new member, then
 * creates the member on the server. Creating the view runs init once, which loads the cached
 * member and configs, requests server configurations and fills the info block list from them, or
 * from a fixed local education list on any error. Sex taps, item callbacks and delete buttons all
 * write into the shared mMemberCreate, mBody, mAge and flag fields, and changeSaveBg re-reads that
 * state to style the save button. The save click checks the same state and calls apiCreateMembers,
 * which stores session data, binds any chosen invite code and opens the avatar upload screen.
 */
package com.galtenix.login.member_create

import analytics.EventBuilder
import market.MarketConfigHolder
import router.Router
import bus.EventBus
import lifecycle.LifecycleService
import service.ServiceLocator
import storage.StorageManager
import callback.enqueue
import callback.request
import invite.InviteCodeApi
import session.UserSessionManager
import log.Logger2
import tracker.ActionTracker
import zj.SensorsTracker
import utils.DateUtils
import common.NetworkUtils
import toolkit.ScreenUtils
import app.share2.ThirdPartyAppSupport
import app.network2.NetworkAware
import app.network3.NetworkManager
import app.api.ApiService
import app.api.ApiResultHandler
import toast.ToastUtil
import location.LocationReporter
import account.event.AccountLoginEvent
import util.StringUtils
import register.apm.RegisterApmTracker
import com.daltavia.utils.NicknameUtils
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.PermissionUtils
import com.daltavia.utils.ConfigHolder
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
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.base.sensors.model.SensorsModel
import com.obrovan.base.location.model.LocationModel
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.bean.Option
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.ChannelUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicBoolean
import me.daltavia.R
import me.daltavia.databinding.DaltaviaFragmentMiyouVestCreateBinding
import retrofit2.Response

/**
 * Also implements NetworkAware so that an outside caller can switch the save button on or off as
 * connectivity changes.
 */
class MiyouVestCreateFragment : Fragment(), NetworkAware {
    private val TAG: String = MiyouVestCreateFragment::class.java.simpleName
    private var _binding: DaltaviaFragmentMiyouVestCreateBinding? = null
    /**
     * Non-null view binding accessor; it is only valid once onCreateView has inflated _binding, so
     * every method that uses it depends on that call having run first.
     */
    private val mBinding get() = _binding!!
    /**
     * Set by the first setData() call so that a second server configuration result cannot rebuild
     * the block list; the local fallback path never sets it.
     */
    private val mDataInited = AtomicBoolean(false)
    /**
     * Request model shared by the sex handlers, nickname and age callbacks, and apiCreateMembers;
     * its sex, nickname and birthday fields are the ones changeSaveBg and the save click check.
     */
    private val mMemberCreate: MemberCreate by lazy { MemberCreate() }
    /**
     * A single body instance reused across create attempts: education is written when the user
     * picks an option, and the key and member fields are overwritten on each apiCreateMembers
     * call.
     */
    private val mBody: MemberCreateResponseBody = MemberCreateResponseBody()

    /**
     * Age in years; 0 means no age chosen yet, which keeps the save button disabled and makes the
     * save click open the age dialog.
     */
    private var mAge = 0
    /**
     * Last tapped sex (0 male, 1 female); setData and setLocalData copy it into mMemberCreate.sex
     * when they rebuild the list. It is only meaningful once mHasSelectSex is true.
     */
    private var mSex = 0
    private var mLocation: LocationModel? = null
    private var mCurrentMember: CurrentMember? = null
    private var mConfiguration: ConfigurationModel? = null
    /**
     * Stays false until the user taps a sex option, because mSex starts at 0 and could not tell an
     * untouched form from a male choice.
     */
    private val mHasSelectSex = AtomicBoolean(false)
    /**
     * True once the user has entered an accepted nickname; while it is set, switching sex no
     * longer swaps in the member's default male or female nickname.
     */
    private val mHasModifyNickname = AtomicBoolean(false)
    private var mInputMethodManager: InputMethodManager? = null
    private var mV3ModuleConfig: V3ModuleConfig? = null
    /**
     * Guard against overlapping create-member calls; getAndSet at the start of apiCreateMembers
     * claims it, and both response and failure callbacks release it.
     */
    private val mIsCreateMembersApiRequesting = AtomicBoolean(false)

    /**
     * Result label passed to uploadTrackEvent, such as "success" or "error::code=500"; it is only
     * rewritten on the response path, not on failure.
     */
    private var mResultString = ""
    /**
     * Invite code confirmed in the dialog; empty means none. It is only sent to the server by
     * requestBindInviteCode after a successful registration.
     */
    private var mInviteCode = ""

    companion object {
        /**
         * 根据配置的路由创建建档页面
         */
        fun createFragment(): Fragment? {
            // Looks up the target of the route configured in the login config's create_member
            // entry, falling back to an empty route; the safe cast gives null when the target is
            // missing or is not a Fragment.
            return Router.getRouteTarget(
                VestAppUtils.getLoginConfig()?.create_member?.router ?: ""
            ) as? Fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the router set any injected fields on this instance before the view is built.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate and initialise only on the first call, so a recreated view reuses the same
        // binding and the listeners, requests and data loading in init are not repeated.
        if (_binding == null) {
            _binding = DaltaviaFragmentMiyouVestCreateBinding.inflate(inflater, container, false)
            init()
        }
        return _binding?.root
    }

    private fun init() {
        // Order matters: mCurrentMember supplies default nicknames, and mV3ModuleConfig supplies
        // nickname limits used later by checkNickname.
        mCurrentMember = ExtCurrentMember.mine(context)
        mInputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager // 初始化键盘管理器
        mV3ModuleConfig = PreferenceUtils.getV3ModuleConfig(context)

        // initView runs before initData so the header is hidden and the invite label set before
        // the loading view appears and the configuration request starts.
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        mBinding.apply {
            // changeViewStyleTest runs first and already writes mMemberCreate.sex and refreshes
            // the button; mSex is updated afterwards for later list rebuilds and saved in the
            // primary store.
            vestCreateMaleRl.setOnClickListener {
                changeViewStyleTest(it)
                mSex = 0
                StorageManager.getPrimaryStore().putInt("user_register_bgender", mSex)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            vestCreateFemaleRl.setOnClickListener {
                changeViewStyleTest(it)
                mSex = 1
                StorageManager.getPrimaryStore().putInt("user_register_bgender", mSex)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // The visible nickname text only forwards the tap to the block list's nickname item,
            // whose callback in setData feeds the entry through checkNickname.
            vestCreateNicknameTv.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    daltaviaInfosBlockList.getNicknameItemRoot()?.performClick()
                }
            })
            // Clearing the nickname also resets mHasModifyNickname, so the next sex tap can fill
            // in the member's default nickname again.
            vestCreateNicknameDelete.setOnClickListener {
                vestCreateNicknameTv.text = "输入昵称"
                mMemberCreate.nickname = null
                mHasModifyNickname.set(false)
                changeSaveBg()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Same forwarding as the nickname text: the age item in the block list owns the picker
            // and its callback fills mAge and the birthday.
            vestCreateAgeTv.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    daltaviaInfosBlockList.getAgeItemRoot()?.performClick()
                }
            })
            // Setting mAge to 0 is what marks the age as missing for both changeSaveBg and the
            // save click.
            vestCreateAgeDelete.setOnClickListener {
                vestCreateAgeTv.text = "输入年龄"
                mAge = 0
                mMemberCreate.birthday = null
                changeSaveBg()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // With no code chosen the tap starts the input, verify and confirm flow; once a code
            // is stored it only shows the read-only bound dialog.
            tvInviteCode.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (StringUtils.isEmpty(mInviteCode)) {
                        showInputInviteCodeDialog()
                    } else {
                        showBindInviteCodeDialog()
                    }
                }
            })
            daltaviaInfosBtnSave.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    SensorsTracker
                        .trackClick("注册信息填写", "下一步")
                    // The checks run in a fixed order, sex then nickname then age, and only the
                    // first failing one is reported. For example, with sex chosen, nickname "Tom"
                    // and mAge 0, the age dialog opens, and the user must tap again to submit.
                    if (mHasSelectSex.get() && mMemberCreate.sex != -1) {
                        if (StringUtils.isEmpty(mMemberCreate.nickname)) {
                            ToastUtil.showToastRes(R.string.toast_nickname_empty)
                            return
                        }
                        if (mAge <= 0) {
                            // The picked age updates the state and the button style but does not
                            // submit; the return below stops this click before apiCreateMembers.
                            daltaviaInfosBlockList.showNewAgeChoiceDialog { age ->
                                mAge = age
                                mMemberCreate.birthday = DateUtils.ageToBirthday(mAge)
                                changeSaveBg()
                            }
                            return
                        }
                        apiCreateMembers()
                    } else {
                        ToastUtil.showTipToast("先选择性别才能进行下一步")
                    }
                }
            })
        }

    }

    // 初始化顶部信息展示块
    private fun initView() {
        // Hides the block list's own header; this screen shows sex, nickname and age in its own
        // views instead.
        mBinding.daltaviaInfosBlockList.getHeaderLayout()?.visibility = View.GONE
        updateTextInviteCode()
    }

    // 切换性别信息展示
    private fun changeViewStyleTest(view: View) {
        mBinding.apply {
            if (view.id == R.id.vest_create_male_rl) {
                imageSexMale.visibility = View.VISIBLE
                tvSexMale.alpha = 1f
                imageSexFemale.visibility = View.INVISIBLE
                tvSexFemale.alpha = 0.5f
                mMemberCreate.sex = 0
                // Fills in the member's male default nickname only if the user has not typed one;
                // an empty default leaves the current nickname in place.
                if (
                    !mHasModifyNickname.get() && !StringUtils.isEmpty(
                        mCurrentMember?.nickname
                    )
                ) {
                    mMemberCreate.nickname = mCurrentMember?.nickname
                    daltaviaInfosBlockList.updateNickname(mCurrentMember?.nickname)
                    vestCreateNicknameTv.text = mCurrentMember?.nickname
                }
            } else {
                imageSexMale.visibility = View.INVISIBLE
                tvSexMale.alpha = 0.5f
                imageSexFemale.visibility = View.VISIBLE
                tvSexFemale.alpha = 1f
                mMemberCreate.sex = 1
                // Same rule as the male branch, using the member's female default nickname.
                if (
                    !mHasModifyNickname.get() && !StringUtils.isEmpty(
                        mCurrentMember?.female_nickname
                    )
                ) {
                    mMemberCreate.nickname = mCurrentMember?.female_nickname
                    daltaviaInfosBlockList.updateNickname(mCurrentMember?.female_nickname)
                    vestCreateNicknameTv.text = mCurrentMember?.female_nickname
                }
            }
            // Set after the branch so that changeSaveBg, called next, already sees a chosen sex.
            mHasSelectSex.set(true)
            changeSaveBg()
            // Default height hint follows the sex just chosen: "160" for female (sex 1) and "170"
            // otherwise.
            daltaviaInfosBlockList.changeHeightDefaultText(
                true, if (mMemberCreate.sex == 1) "160" else "170"
            )
        }
    }

    /**
     * 根据性别、年龄、昵称的填写状态切换保存按钮样式
     */
    private fun changeSaveBg() {
        // Returns early when the fragment is detached, since requireContext below would throw
        // without a context.
        if (context == null) {
            return
        }
        mBinding.run {
            // All four conditions must hold for the enabled style; e.g. sex 1 selected, mAge 25
            // and nickname "Amy" give the enabled style, while the same state with mAge 0 gives
            // the disabled one. Only the look changes here; the save click does its own checks.
            if (mMemberCreate.sex >= 0 && mHasSelectSex.get() && mAge > 0
                && !StringUtils.isEmpty(mMemberCreate.nickname)
            ) {
                daltaviaInfosBtnSave.setBackgroundResource(R.drawable.bg_save_btn_enabled)
                daltaviaInfosBtnSave.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.save_btn_text_enabled)
                )
            } else {
                daltaviaInfosBtnSave.setBackgroundResource(R.drawable.bg_save_btn_disabled)
                daltaviaInfosBtnSave.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.vest_theme_text)
                )
            }
        }
    }

    private fun checkNickname(changedText: String?): Boolean {
        // The limit comes from the V3 module config, or 20 when it is absent, so with no config a
        // nickname whose NicknameValidator length is 21 is rejected with a too-long toast.
        val maxLength = mV3ModuleConfig?.config_nickname?.max_length ?: 20
        Logger2.i(TAG, "checkNickname :: maxLength = $maxLength")
        if (NicknameUtils.getLength(changedText) > maxLength) {
            ToastUtil.showToastRes(R.string.toast_nickname_too_long)
            return false
        }
        // Allowed special characters come from config when present, otherwise from this built-in
        // default set.
        val specialCharacter = mV3ModuleConfig?.config_nickname?.special_character
            ?: "。？！～：、（）＃＠-＊＆％·.?!~#@:()-*&%）"
        Logger2.i(TAG, "checkNickname :: specialCharacter = $specialCharacter")
        // Only an accepted nickname is written to the model and the visible text and marks the
        // nickname as user-modified; a rejected one leaves the previous value and returns false.
        return if (NicknameUtils.checkSpecialCharacter(changedText, specialCharacter)) {
            mMemberCreate.nickname = changedText
            mBinding.vestCreateNicknameTv.text = changedText
            mHasModifyNickname.set(true)
            true
        } else {
            ToastUtil.showToastRes(R.string.toast_nickname_special_character)
            false
        }
    }

    private fun apiGetConfigurations() {
        val call =
            NetworkManager.createService(ApiService::class.java)
                .getConfigurationModel()
        // Every outcome hides the loading view first; success shows server options, while an error
        // response or a failed call fills the form from local defaults instead.
        call.enqueue {
            onResponse { _, response ->
                setLoadingViewVisibility(View.GONE)
                if (response.isSuccessful) {
                    val body = response.body()
                    mConfiguration = body
                    setData()
                } else {
                    // The error response is passed to the shared result handler before the form
                    // falls back to local data.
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

    private fun initData() {
        setLoadingViewVisibility(View.VISIBLE)
        apiGetConfigurations()
    }

    @Synchronized
    private fun setData() {
        // getAndSet makes this run only once per fragment: a later call returns at once and leaves
        // the block list as it is.
        if (mDataInited.getAndSet(true)) {
            return
        }
        val educations = mConfiguration?.educations
        var defEducation = ""
        // The first server education option, if any, becomes the default; a missing list or a null
        // first text leaves the default empty.
        val firstOption = educations?.firstOrNull()
        if (firstOption != null) {
            defEducation = firstOption.text ?: ""
        }
        val finalEducations = educations
        val finalDefEducation = defEducation
        setData(true, finalDefEducation, finalEducations)
    }

    @Synchronized
    private fun setData(
        isServe: Boolean,
        defEducation: String,
        educations: List<Option>?
    ) {
        // Clears and rebuilds the whole block list, so the nickname and age items shown afterwards
        // start from the member's default nickname and no age.
        mBinding.apply {
            daltaviaInfosBlockList.removeAllViews()
            // Resets sex to the last tapped value and the nickname to the member's default,
            // overriding any nickname set before this rebuild.
            mMemberCreate.sex = mSex
            mMemberCreate.nickname = mCurrentMember?.nickname
            // Every entered nickname goes through checkNickname, which decides whether the model
            // is updated; the tracking click is sent only when the list was built from server
            // data.
            daltaviaInfosBlockList.addNicknameItemForAb(mCurrentMember?.nickname) { changedText ->
                if (isServe) {
                    SensorsTracker
                        .trackClick("注册信息填写", "昵称")
                }
                checkNickname(changedText)
            }
            // An age pick always updates mAge, the birthday and the visible age, but the tracking
            // click and the save-button refresh happen only when isServe is true.
            daltaviaInfosBlockList.addAgeItem(null) { age ->
                mAge = age
                mMemberCreate.birthday = DateUtils.ageToBirthday(mAge)
                mBinding.vestCreateAgeTv.text = "$age"
                if (isServe) {
                    SensorsTracker
                        .trackClick("注册信息填写", "年龄")
                    changeSaveBg()
                }
            }
            // The chosen option's value goes into mBody.education, the only field this screen
            // writes directly into the request body.
            daltaviaInfosBlockList.addEducationItemForAb(
                null,
                defEducation,
                educations
            ) { education ->
                mBody.education = education.value
                if (isServe) {
                    SensorsTracker
                        .trackClick("注册信息填写", "学历")
                    changeSaveBg()
                }
            }
        }
    }

    private fun apiCreateMembers() {
        // If a create call is already in flight, this tap is ignored; the flag is cleared only
        // inside the response and failure callbacks.
        if (mIsCreateMembersApiRequesting.getAndSet(true)) {
            return
        }

        setLoadingViewVisibility(View.VISIBLE)

        val body = mBody
        body.api_key = ThirdPartyAppSupport.pickAlipayAppId(context)
        body.channel_key = ChannelUtils.getChannelKey()
        body.auth_id = mCurrentMember?.auth_id

        val member = mMemberCreate
        // The push client id is read from the primary store and sent together with a fixed "getui"
        // push channel.
        member.push_id = StorageManager.getPrimaryStore().getString("getui_cid")
        member.push_channel = "getui"
        body.member = member
        ToastUtil.showTipToast("正在保存当前修改")

        // The Android ID is sent only when the app config enables it; otherwise the device id
        // argument is an empty string.
        val deviceId = if (ConfigHolder.getV3Configuration()?.createMemberAndroidIdEnable == true) {
            DeviceUtil.getAndroidId(context)
        } else ""

        val marketService = MarketConfigHolder.storeConfig
        // Passes the market service's id when one is registered, else an empty market id; the rest
        // of the call is identical.
        val call = if (marketService != null) {
            NetworkManager.createService(ApiService::class.java)
                .createMember(marketService.id, deviceId, body)
        } else {
            NetworkManager.createService(ApiService::class.java)
                .createMember("", deviceId, body)
        }
        call.enqueue {
            onResponse { _, response ->
                mIsCreateMembersApiRequesting.set(false)
                val channelKey = ChannelUtils.getChannelKey()
                if (response.isSuccessful) {
                    val register = response.body()
                    if (register != null) {
                        // Both flags are written before anything else in this branch, so they are
                        // stored even though the activity is finished further down.
                        StorageManager.getPrimaryStore().put("getui_cid_uploaded", true)
                        StorageManager.getPrimaryStore().put("finish_base_infos", true)
                        Logger2.i(TAG, "apiCreateMembers :::: onResponse :: register_at = ${register.register_at}")
                        register.register_at?.let { StorageManager.getPrimaryStore().putString("user_register_at", it) }

                        // mLocation is refreshed only with location permission; without it the
                        // upload below sends whatever value mLocation already holds.
                        if (PermissionUtils.hasLocationPermission()) {
                            mLocation = PreferenceUtils.getLastLocation(context)
                        }
                        if (context != null) {
                            LocationReporter(requireContext()).uploadLocation(mLocation, "newbaseinfo")
                        }
                        // The user id, saved file, cached member and login event all come from the
                        // same register body, and the login event falls back to empty strings for
                        // a missing id or token.
                        UserSessionManager.getInstance(context).saveUserId(context, register.user_id)

                        // 保存当前用户信息
                        register.doSaveFile()
                        ExtCurrentMember.save(context, register)
                        // 登录成功
                        EventBus.post(AccountLoginEvent(register.user_id ?: "", register.token ?: ""))
                        mBinding.tvInviteCode.visibility = View.GONE

                        // Binding happens only here, after the member exists; a code confirmed
                        // earlier was only kept locally in mInviteCode.
                        requestBindInviteCode()

                        // 处理注册，添加接口日志
                        var deviceToken = response.raw().request.header("DeviceToken")
                        ActionTracker.getInstance().track(
                            "/action/create_member",
                            mapOf(
                                "tag" to TAG,
                                "action" to register.action,
                                "result" to "success",
                                "device_token" to (deviceToken ?: "")
                            )
                        )
                        ServiceLocator.get(
                            LifecycleService::class.java
                        )?.sendEvent(EventBuilder("create_member_success"))

                        // Moves on to avatar upload, marking the source as "register", and closes
                        // the hosting activity; the tracking calls below still run in this
                        // callback.
                        val intent = Intent(context, UploadAvatarActivity::class.java)
                        intent.putExtra("upload_avatar_from", "register")
                        startActivity(intent)
                        activity?.finish()

                        // is_register is the inverse of the server's registed flag, so an already
                        // registered account is reported as not a new registration.
                        SensorsTracker.track(
                            "login_register",
                            SensorsModel.build()
                                .is_register(!register.registed)
                                .is_success(true)
                                .bind_wechat(register.wechat_validate)
                                .bind_phone(register.phone_validate)
                        )
                        mResultString = "success"
                        // 上传注册成功埋点
                        RegisterApmTracker.reportRegisterResult(true, response.code().toString(), "ok", channelKey)
                    } else {
                        mResultString = "error::register_null"
                        Logger2.e(TAG, "apiCreateMembers :: register body is null")
                        // 上传注册失败的埋点
                        RegisterApmTracker.reportRegisterResult(false, response.code().toString(), "register body is null", channelKey)
                    }
                } else {
                    // A 408 shows a dedicated timeout toast, while other error codes go through
                    // the shared result handler; both then send the same failed tracking and an
                    // error label with the status code.
                    if (response.code() == 408) {
                        ToastUtil.showToastRes(R.string.toast_request_timeout)
                        SensorsTracker.track(
                            "login_register",
                            SensorsModel.build()
                                .is_register(true)
                                .is_success(false)
                                .bind_wechat(false)
                                .bind_phone(true)
                        )
                        mResultString = "error::code=${response.code()}"
                        // 上传注册失败的埋点
                        RegisterApmTracker.reportRegisterResult(false, response.code().toString(), null, channelKey)
                    } else {
                        ApiResultHandler.requestWithoutRoom(context, response, "", HashMap<String, String>())
                        SensorsTracker.track(
                            "login_register",
                            SensorsModel.build()
                                .is_register(true)
                                .is_success(false)
                                .bind_wechat(false)
                                .bind_phone(true)
                        )
                        mResultString = "error::code=${response.code()}"
                        // 上传注册失败的埋点
                        RegisterApmTracker.reportRegisterResult(false, response.code().toString(), null, channelKey)
                    }
                }
                // Runs for every response, success or not, so the headers and mResultString are
                // reported each time; a failed call never reaches this point.
                uploadTrackEvent(mResultString, response)
                setLoadingViewVisibility(View.GONE)
            }
            // A transport failure releases the guard, shows an error toast, hides loading and
            // reports code "-1" with the exception message, without calling uploadTrackEvent.
            onFailure { _, throwable ->
                mIsCreateMembersApiRequesting.set(false)
                Logger2.i(TAG, "apiCreateMembers :::: onFailure :: message = ${throwable?.message}")
                ApiResultHandler.showExceptionToast(context, "请求失败", throwable)
                setLoadingViewVisibility(View.GONE)
                RegisterApmTracker.reportRegisterResult(false, "-1", throwable?.message, ChannelUtils.getChannelKey())
            }
        }
    }

    /**
     * Reports the result label with the IMEI, OAID and Android-Id headers of the sent request; a
     * null response or a missing header gives empty strings.
     */
    private fun uploadTrackEvent(resultString: String?, response: Response<Register>?) {
        val imei = response?.raw()?.request?.header("IMEI")
        val oaid = response?.raw()?.request?.header("OAID")
        val androidId = response?.raw()?.request?.header("Android-Id")
        Logger2.i(
            TAG,
            "uploadTrackEvent :: imei = $imei, oaid = $oaid, androidId = $androidId"
        )

        ActionTracker.getInstance().track(
            "/feature/register/create_member",
            mapOf(
                "android_market_register_error" to (resultString ?: ""),
                "android_market_register_imei" to (imei ?: ""),
                "android_market_register_oaid" to (oaid ?: ""),
                "android_market_register_androidid" to (androidId ?: "")
            )
        )
    }

    private fun setLoadingViewVisibility(visibility: Int) {
        val loading = mBinding.daltaviaInfosLoading
        // Only View.VISIBLE shows the loading view; any other value, including INVISIBLE, hides
        // it.
        if (visibility == View.VISIBLE) {
            loading.show()
        } else {
            loading.hide()
        }
    }

    private fun setLocalData() {
        // Fallback used when configurations cannot be loaded: it builds the list with three fixed
        // education options, the first as default, and passes isServe false so the item callbacks
        // skip tracking.
        mBinding.daltaviaInfosBlockList.removeAllViews()
        mMemberCreate.sex = mSex
        mMemberCreate.nickname = mCurrentMember?.nickname
        val educations: MutableList<Option> = ArrayList()
        educations.add(Option(1, "大专以下"))
        educations.add(Option(2, "大专"))
        educations.add(Option(3, "大专以上"))
        val defEducation = "大专以下"
        setData(false, defEducation, educations)
    }

    override fun notifyViewWhenNetwork(context: Context) {
        mBinding.daltaviaInfosBtnSave.apply {
            // While offline the save button stops taking clicks and shows the connect prompt;
            // reconnecting restores the clicks and the next-step text.
            if (!NetworkUtils.isConnected(context)) {
                isClickable = false
                text = "请连接网络!"
            } else {
                this.isClickable = true
                text = "下一步"
            }
        }
    }

    /**
     * 显示输入邀请码弹窗
     */
    private fun showInputInviteCodeDialog() {
        // Returns quietly when the fragment is not attached, so the dialog is never built without
        // a context.
        if (!NetworkUtils.isContextValid(this) || !isAdded) {
            return
        }
        val dialog = InputInviteCodeDialog(requireContext(), object : InputInviteCodeDialog.InputInviteCodeListener {
            override fun onPositiveBtnClick(inviteCode: String) {
                checkInviteCode(inviteCode)
            }

            override fun onCancelBtnClick() {
            }
        })
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        // 延迟弹出键盘
        mBinding.tvInviteCode.postDelayed({
            val etInviteCode = dialog.etInviteCode
            if (etInviteCode != null) {
                mInputMethodManager?.showSoftInput(
                    etInviteCode, 0
                )
            }
        }, 100)
        SensorsTracker.track(
            "common_popup_expose",
            SensorsModel.build()
                .common_popup_position("center")
                .common_popup_type("注册绑定邀请人弹窗")
        )
    }

    /**
     * 验证邀请码
     */
    private fun checkInviteCode(inviteCode: String?) {
        // An empty code is rejected locally with a toast, without calling the server.
        if (StringUtils.isEmpty(inviteCode)) {
            ToastUtil.showToast("邀请码不可以为空")
            return
        }
        val service = NetworkManager.createService(
            InviteCodeApi::class.java
        )
        service.checkInviteCode(inviteCode ?: "").request {
            onSuccess { _, data ->
                if (data != null && data.is_valid) {
                    mInputMethodManager?.hideSoftInputFromWindow(
                        mBinding.tvInviteCode.windowToken, 0
                    )
                    showConfirmInviteCodeDialog(inviteCode)
                } else {
                    ToastUtil.showToast("邀请码无效")
                }
            }
            // On failure the server's error text is shown and no confirm dialog opens.
            onError { _, result ->
                ToastUtil.showToast(result?.error)
            }
        }
    }

    /**
     * 显示确定绑定邀请码弹窗
     */
    private fun showConfirmInviteCodeDialog(inviteCode: String?) {
        if (!NetworkUtils.isContextValid(this) || !isAdded) {
            return
        }
        val dialog = CustomTextDialog(requireContext(),
            object : CustomTextDialog.ButtonCallbackAdapter() {
                // This button is tracked with the cancel label and only closes the dialog, leaving
                // mInviteCode unchanged.
                override fun onPositiveClick(dialog: CustomTextDialog) {
                    val jsObj = SensorsJsonObject.build()
                        .put("common_popup_type", "注册绑定邀请人弹窗")
                        .put("common_popup_button_content", "取消")
                    SensorsTracker
                        .trackJson("common_popup_click", jsObj)
                    dialog.dismiss()
                }

                // Confirming only stores the code and changes the label to the bound text; the
                // server binding waits until registration succeeds.
                override fun onSingleClick(dialog: CustomTextDialog) {
                    mInviteCode = inviteCode ?: ""
                    updateTextInviteCode()
                    val jsObj = SensorsJsonObject.build()
                        .put("common_popup_type", "注册绑定邀请人弹窗")
                        .put("common_popup_button_content", "确定")
                    SensorsTracker
                        .trackJson("common_popup_click", jsObj)
                    dialog.dismiss()
                }
            })
        dialog.show()
        dialog.setTitleText("绑定邀请码").setTitleDivider(8, ScreenUtils.dp2px(30))
            .setContentTextColor(R.color.dialog_text_normal).setContentTextSize(2, 18f)
            .setContentText(
                """
        是否绑定邀请码：$inviteCode
        绑定后不可撤销
        """.trimIndent()
            ).setCloseBtnVisibility(View.GONE).setBtnsDividerViewVisibility(View.VISIBLE)
            .setSingleButtonVisibility(View.GONE)
            .setNegativeMainTextColor(R.color.dialog_text_normal)
            .setPositiveMainTextColor(R.color.dialog_text_highlight)
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun updateTextInviteCode() {
        // The label text depends only on whether mInviteCode is empty, so every change to the code
        // must be followed by a call here.
        mBinding.tvInviteCode.text = if (StringUtils.isEmpty(mInviteCode)) "填写邀请码" else "已绑邀请码"
    }

    private fun requestBindInviteCode() {
        Logger2.i(TAG, "requestBindInviteCode :: mInviteCode = $mInviteCode")
        // Nothing to bind when the user never confirmed a code.
        if (StringUtils.isEmpty(mInviteCode)) {
            return
        }
        val service = NetworkManager.createService(
            InviteCodeApi::class.java
        )
        // The result of this bind call is not used: the block is empty and registration goes ahead
        // either way.
        service.bindInviteCode(mInviteCode).request(false) {
        }
    }

    /**
     * 显示已绑定弹窗
     */
    private fun showBindInviteCodeDialog() {
        // The same attachment check as the other dialogs; this dialog only shows the stored code
        // and changes nothing.
        if (!NetworkUtils.isContextValid(this) || !isAdded) {
            return
        }
        val dialog = CustomTextDialog(
            requireContext(),
            object : CustomTextDialog.ButtonCallbackAdapter() {
                override fun onSingleClick(dialog: CustomTextDialog) {
                    super.onSingleClick(dialog)
                }
            })
        dialog.show()
        dialog.setTitleText("已绑定").setTitleDivider(8, ScreenUtils.dp2px(30))
            .setContentTextColor(R.color.dialog_text_normal).setContentTextSize(2, 18f)
            .setContentText("已绑定邀请码：$mInviteCode").setCloseBtnVisibility(View.GONE)
            .setBtnsDividerViewVisibility(View.GONE)
            .setSingleButtonVisibility(View.VISIBLE).setSingleButtonWidth(true)
            .setSingleButtonBg(0)
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This and the other lifecycle overrides below call the framework first, then pass the
        // same event to the Sensors fragment tracker for page tracking.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
