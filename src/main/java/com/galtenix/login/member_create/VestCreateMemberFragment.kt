/*
 * Collects a new member's sex, nickname, age and education on a registration screen and submits
 * them to create the account. On first view creation it inflates a layout chosen per app variant,
 * loads the cached member and nickname config, and fetches server configurations; the reply, or a
 * built-in fallback, fills the info block list with nickname, age and education items whose
 * callbacks write into the shared mMemberCreate and mBody. The save button checks sex, nickname
 * and age in that order, then apiCreateMembers posts the request and on success stores the
 * account, binds any confirmed invite code and moves on to avatar upload.
 */
package com.galtenix.login.member_create

import analytics.EventBuilder
import market.MarketConfigHolder
import router.Router
import bus.EventBus
import lifecycle.LifecycleService
import toast.ToastUtil
import app.api.ApiService
import app.api.ApiResultHandler
import app.network2.NetworkAware
import app.network3.NetworkManager
import storage.StorageManager
import app.share2.ThirdPartyAppSupport
import account.event.AccountLoginEvent
import register.apm.RegisterApmTracker
import location.LocationReporter
import util.StringUtils
import common.NetworkUtils
import toolkit.ScreenUtils
import utils.DateUtils
import me.daltavia.R
import tracker.ActionTracker
import log.Logger2
import invite.InviteCodeApi
import session.UserSessionManager
import callback.enqueue
import callback.request
import zj.SensorsTracker
import service.ServiceLocator
import com.obrovan.base.location.model.LocationModel
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.bean.Option
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.ChannelUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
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
import retrofit2.Response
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
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class VestCreateMemberFragment : Fragment(), NetworkAware {

    companion object

    /**
     * Callback for the read-only "already bound" dialog; its single button only runs the adapter's
     * default handling.
     */
    class BindInviteCodeDialogListener : CustomTextDialog.ButtonCallbackAdapter() {
        override fun onSingleClick(dialog: CustomTextDialog) {
            super.onSingleClick(dialog)
        }
    }

    /**
     * Age from the picker; 0 means none chosen, and both changeSaveBg and the save button treat
     * any value <= 0 as missing.
     */
    private var mAge: Int = 0
    private var mConfiguration: ConfigurationModel? = null
    private var mCurrentMember: CurrentMember? = null
    private var mInputMethodManager: InputMethodManager? = null
    private var mLocation: LocationModel? = null
    /**
     * 0 after a tap on the male image, 1 after the female one; persisted under
     * "user_register_bgender" and copied into mMemberCreate.sex whenever the items are rebuilt.
     */
    private var mSex: Int = 0
    private var mV3ModuleConfig: V3ModuleConfig? = null
    private var mView: View? = null
    private val TAG: String = VestCreateMemberFragment::class.java.simpleName
    /**
     * Makes setData() apply server configuration at most once per fragment instance.
     */
    private val mDataInited = AtomicBoolean(false)

    /**
     * Member fields sent on save, filled piecemeal by sex clicks and the nickname and age
     * callbacks, then attached to mBody in apiCreateMembers.
     */
    private val mMemberCreate: MemberCreate by lazy {
        MemberCreate()
    }

    /**
     * Request body for createMember; education is written by the education item callback, the keys
     * and auth id just before sending.
     */
    private val mBody = MemberCreateResponseBody()
    /**
     * Set once either sex image is tapped; until then the save button refuses to proceed even
     * though mMemberCreate.sex already holds mSex.
     */
    private val mHasSelectSex = AtomicBoolean(false)
    /**
     * True once the user accepts a nickname edit; while false, choosing a sex swaps in the
     * sex-specific suggested nickname. Cleared by the nickname delete button.
     */
    private val mHasModifyNickname = AtomicBoolean(false)
    /**
     * Set before sending and cleared in both the response and failure callbacks, so save clicks
     * during a pending request are ignored.
     */
    private val mIsCreateMembersApiRequesting = AtomicBoolean(false)
    /**
     * Result label passed to uploadTrackEvent, such as "success", "error::register_null" or
     * "error::code=500".
     */
    private var mResultString: String = ""
    /**
     * Invite code confirmed in the dialog, empty meaning none; decides which dialog the invite
     * text opens and is bound only after a successful create.
     */
    private var mInviteCode: String = ""

    /**
     * Sends the create-member request and handles every outcome. The save button has already
     * checked sex, nickname and age before this runs; getAndSet makes a second call return at once
     * while one is pending.
     */
    private fun apiCreateMembers() {
        if (mIsCreateMembersApiRequesting.getAndSet(true)) return
        setLoadingViewVisibility(View.VISIBLE)
        mBody.api_key = ThirdPartyAppSupport.pickAlipayAppId(context)
        mBody.channel_key = ChannelUtils.getChannelKey()
        mBody.auth_id = mCurrentMember?.auth_id
        // The push id is read from the primary store and sent with a fixed channel name alongside
        // the member fields.
        mMemberCreate.push_id = StorageManager.getPrimaryStore().getString("getui_cid")
        mMemberCreate.push_channel = "getui"
        mBody.member = mMemberCreate
        ToastUtil.showToast("正在保存当前修改")

        // The Android ID is sent only when the remote config flag allows it; otherwise an empty
        // string takes its place.
        val aid = if (ConfigHolder.getV3Configuration()?.createMemberAndroidIdEnable == true) {
            DeviceUtil.getAndroidId(context)
        } else {
            ""
        }

        // Uses the market id from the market service when one is registered, else an empty market
        // id; the rest of the request is the same.
        val call = MarketConfigHolder.storeConfig?.let {
            NetworkManager.createService(ApiService::class.java)
                .createMember(it.id, aid, mBody)
        } ?: NetworkManager.createService(ApiService::class.java)
            .createMember("", aid, mBody)
        call.enqueue {
            onResponse { _, response ->
                mIsCreateMembersApiRequesting.set(false)
                // The response may arrive after the fragment is detached; then everything below,
                // including result tracking and hiding the loading view, is skipped, though the
                // pending flag is already cleared.
                if (isAdded() && getContext() != null) {
                    var channelKey = ChannelUtils.getChannelKey()
                    if (response.isSuccessful) {
                        var register = response.body()
                        if (register != null) {
                            // Both flags are written only when a body came back, marking the push
                            // id as uploaded and the base info as finished.
                            StorageManager.getPrimaryStore().putBoolean("getui_cid_uploaded", true)
                            StorageManager.getPrimaryStore().putBoolean("finish_base_infos", true)
                            Logger2.d(TAG, "apiCreateMembers :::: onResponse :: register_at = " + register.register_at)
                            register.register_at?.let {
                                StorageManager.getPrimaryStore().putString("user_register_at", it)
                            }

                            // Location is refreshed from preferences only with permission;
                            // otherwise mLocation keeps its earlier value, null by default, and
                            // that is what gets uploaded.
                            if (PermissionUtils.hasLocationPermission()) {
                                mLocation = PreferenceUtils.getLastLocation(getContext())
                            }
                            if (getContext() != null) {
                                LocationReporter(requireContext())
                                    .uploadLocation(mLocation, "newbaseinfo")
                            }

                            // Binds the push alias, saves the register data and posts the login
                            // event, with empty strings standing in for a missing user id or
                            // token.
                            UserSessionManager.getInstance(getContext()).saveUserId(getContext(), register.user_id)
                            register.doSaveFile()
                            ExtCurrentMember.save(getContext(), register)
                            EventBus.post(
                                AccountLoginEvent(
                                    register.user_id ?: "",
                                    register.token ?: ""
                                )
                            )

                            // The invite entry is hidden because the confirmed code is bound right
                            // after this and cannot be changed from this screen any more.
                            mView?.run {
                                this.getInviteCodeText()?.visibility = View.GONE
                            }
                            // requestBindInviteCode returns without a request when no invite code
                            // was confirmed.
                            requestBindInviteCode()

                            // The DeviceToken header is read back from the request that was
                            // actually sent, empty when absent.
                            var params = hashMapOf(
                                "tag" to TAG,
                                "action" to register.action,
                                "result" to "success",
                                "device_token" to (response.raw().request.header("DeviceToken") ?: "")
                            )
                            ActionTracker.getInstance().track("/action/create_member", params)
                            ServiceLocator.getService(LifecycleService::class.java)?.sendEvent(
                                EventBuilder("create_member_success")
                            )

                            // Hands off to avatar upload and finishes the hosting activity, so
                            // this screen is not returned to.
                            var intent = Intent(getContext(), UploadAvatarActivity::class.java)
                            intent.putExtra("upload_avatar_from", "register")
                            startActivity(intent)
                            activity?.finish()

                            // is_register is the negation of registed, so an account the server
                            // already knew is reported as a login rather than a new registration.
                            SensorsTracker.trackModelEvent("login_register",
                                SensorsModel.build().is_register(!register.registed).is_success(true)
                                    .bind_wechat(register.wechat_validate).bind_phone(register.phone_validate))
                            mResultString = "success"
                            RegisterApmTracker.reportRegisterResult(true, response.code().toString(), "ok", channelKey)
                        } else {
                            mResultString = "error::register_null"
                            Logger2.e(TAG, "apiCreateMembers :: register body is null")
                            RegisterApmTracker.reportRegisterResult(false, response.code().toString(),
                                "register body is null", channelKey)
                        }
                    } else if (response.code() == 408) {
                        // A 408 status only gets a timeout toast, while other failing codes go to
                        // ApiResultHandler below; both report the same failed analytics event and
                        // the status code as the result.
                        ToastUtil.showToastRes(R.string.toast_request_timeout)
                        SensorsTracker.trackModelEvent("login_register",
                            SensorsModel.build().is_register(true).is_success(false).bind_wechat(false).bind_phone(true))
                        mResultString = "error::code=" + response.code()
                        RegisterApmTracker.reportRegisterResult(false, response.code().toString(), null, channelKey)
                    } else {
                        ApiResultHandler.requestWithoutRoom(getContext(), response, "", HashMap<String, String>())
                        SensorsTracker.trackModelEvent("login_register",
                            SensorsModel.build().is_register(true).is_success(false).bind_wechat(false).bind_phone(true))
                        mResultString = "error::code=" + response.code()
                        RegisterApmTracker.reportRegisterResult(false, response.code().toString(), null, channelKey)
                    }

                    // Reached for every response branch above, success or error, with the label
                    // that branch set.
                    uploadTrackEvent(mResultString, response)
                    setLoadingViewVisibility(View.GONE)
                }
            }
            // Transport failure: no response exists, so the APM report uses code "-1" with the
            // throwable message, and uploadTrackEvent is not called.
            onFailure { _, t ->
                mIsCreateMembersApiRequesting.set(false)
                Logger2.d(TAG, "apiCreateMembers :::: onFailure :: message = " + t?.message)
                ApiResultHandler.showExceptionToast(getContext(), "请求失败", t)
                setLoadingViewVisibility(View.GONE)
                RegisterApmTracker.reportRegisterResult(false, "-1", t?.message, ChannelUtils.getChannelKey())
            }
        }
    }

    /**
     * Fetches server configuration. Both callbacks hide the loading view shown by initData;
     * success goes to setData(), an error status or failure to setLocalData() with its fixed
     * education list.
     */
    private fun apiGetConfigurations() {
        NetworkManager.createService(ApiService::class.java).getConfigurationModel().enqueue {
            onResponse { _, response ->
                setLoadingViewVisibility(View.GONE)
                if (response.isSuccessful) {
                    // The body may be null, in which case setData receives no education list and
                    // an empty default.
                    mConfiguration = response.body()
                    setData()
                } else {
                    ApiResultHandler.requestWithoutRoom(getContext(), response, "", HashMap<String, String>())
                    setLocalData()
                }
            }
            onFailure { _, t ->
                setLoadingViewVisibility(View.GONE)
                ApiResultHandler.showExceptionToast(getContext(), "请求失败", t)
                setLocalData()
            }
        }
    }

    /**
     * Gives the save button the enabled style only when a sex was tapped, sex >= 0, age > 0 and
     * the nickname is non-empty. Example: sex tapped and nickname set but mAge = 0 gives the
     * disabled style. Only the look changes; the click listener runs its own checks.
     */
    private fun changeSaveBg() {
        // Returns when detached, since requireContext below would throw.
        getContext() ?: return
        mView?.run {
            this.getSaveButton()?.let {
                if (mMemberCreate.sex >= 0 && mHasSelectSex.get()
                    && mAge > 0 && !StringUtils.isEmpty(mMemberCreate.nickname)
                ) {
                    it.setBackgroundResource(R.drawable.drawableSaveEnabled)
                    it.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorSaveEnabledText
                        )
                    )
                } else {
                    it.setBackgroundResource(R.drawable.drawableSaveDisabled)
                    it.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorSaveDisabledText
                        )
                    )
                }
            }
        }
    }

    /**
     * Applies a sex choice from either sex image; any view other than the male image counts as
     * female. Updates both images and mMemberCreate.sex and, unless the user edited the nickname,
     * replaces it with the matching suggestion when that suggestion is non-empty.
     */
    private fun changeViewStyleTest(view: View) {
        val root = mView ?: return
        if (view.id == R.id.image_sex_male) {
            root.getImageSexMale()?.setImageResource(R.drawable.drawableMaleSelected)
            root.getImageSexFemale()?.setImageResource(R.drawable.drawableFemaleUnselected)
            mMemberCreate.sex = 0
            if (!mHasModifyNickname.get() && !StringUtils.isEmpty(mCurrentMember?.nickname)) {
                mMemberCreate.nickname = mCurrentMember?.nickname
                root.getInfoBlockList()?.updateNickname(mCurrentMember?.nickname)
                root.getNicknameText()?.text = mCurrentMember?.nickname
                root.getNicknameText()?.setTextColor(Color.parseColor("#303030"))
            }
        } else {
            root.getImageSexMale()?.setImageResource(R.drawable.drawableMaleUnselected)
            root.getImageSexFemale()?.setImageResource(R.drawable.drawableFemaleSelected)
            mMemberCreate.sex = 1
            if (!mHasModifyNickname.get() && !StringUtils.isEmpty(mCurrentMember?.female_nickname)) {
                mMemberCreate.nickname = mCurrentMember?.female_nickname
                root.getInfoBlockList()?.updateNickname(mCurrentMember?.female_nickname)
                root.getNicknameText()?.text = mCurrentMember?.female_nickname
                root.getNicknameText()?.setTextColor(Color.parseColor("#303030"))
            }
        }
        mHasSelectSex.set(true)
        changeSaveBg()
        // The height item's default text follows the chosen sex: "160" for sex 1, "170" otherwise.
        root.getInfoBlockList()?.changeHeightDefaultText(true, if (mMemberCreate.sex == 1) "160" else "170")
    }

    /**
     * Sends a code typed into the input dialog to the server for checking; an empty code is
     * rejected with a toast and no request.
     */
    private fun checkInviteCode(inviteCode: String?) {
        if (StringUtils.isEmpty(inviteCode)) {
            ToastUtil.showMessage("邀请码不可以为空")
            return
        }
        NetworkManager.createService(InviteCodeApi::class.java)
            .checkInviteCode(inviteCode ?: "")
            .request {
                onSuccess { _, body ->
                    if (body?.is_valid == true) {
                        mInputMethodManager?.hideSoftInputFromWindow(
                            mView?.let { it.getInviteCodeText() }?.windowToken, 0
                        )
                        showConfirmInviteCodeDialog(inviteCode)
                    } else {
                        ToastUtil.showMessage("邀请码无效")
                    }
                }

                // Server errors are shown as a toast with the error text from the reply.
                onError { _, error ->
                    ToastUtil.showMessage(error?.error)
                }
            }
    }

    /**
     * Validates a nickname from the nickname item and, when accepted, stores it, shows it and
     * marks it as edited. On either failed check it toasts and returns false, leaving the previous
     * nickname in place. The length limit comes from the V3 config, default 20, measured by
     * NicknameUtils.getNicknameLength.
     */
    private fun checkNickname(changedText: String?): Boolean {
        val maxLength = mV3ModuleConfig?.config_nickname?.max_length ?: 20
        Logger2.d(TAG, "checkNickname :: maxLength = $maxLength")
        if (NicknameUtils.getLength(changedText) > maxLength) {
            ToastUtil.showToastRes(R.string.toast_nickname_too_long)
            return false
        }

        // The allowed special characters come from the V3 config when present, else from this
        // built-in string; NicknameUtils.isValidNickname judges the text against them.
        val specialCharacter = mV3ModuleConfig?.config_nickname?.special_character
            ?: "\u3002\uff1f\uff01\uff5e\uff1a\u3001\uff08\uff09\uff03\uff20-\uff0a\uff06\uff05\u00b7.?!~#@:()-*&%\uff09"
        Logger2.d(TAG, "checkNickname :: specialCharacter = $specialCharacter")
        if (!NicknameUtils.checkSpecialCharacter(changedText, specialCharacter)) {
            ToastUtil.showToastRes(R.string.toast_nickname_special_character)
            return false
        }

        mMemberCreate.nickname = changedText
        mView?.let { it.getNicknameText() }?.text = changedText
        mView?.let { it.getNicknameText() }?.setTextColor(Color.parseColor("#303030"))
        mHasModifyNickname.set(true)
        return true
    }

    /**
     * Runs once per inflated view from onCreateView. mCurrentMember and mV3ModuleConfig are loaded
     * first because the item builders and checkNickname read them once configuration arrives.
     */
    private fun init() {
        mCurrentMember = ExtCurrentMember.mine(getContext())
        // "input_method" is the input method service name; the as? cast leaves the manager null
        // when no activity is attached, and later keyboard calls are then skipped.
        mInputMethodManager = getActivity()?.getSystemService("input_method") as? InputMethodManager
        mV3ModuleConfig = PreferenceUtils.getV3ModuleConfig(getContext())
        initView()
        initData()
        initListener()
    }

    /**
     * The loading view stays up until one of the apiGetConfigurations callbacks hides it.
     */
    private fun initData() {
        setLoadingViewVisibility(View.VISIBLE)
        apiGetConfigurations()
    }

    /**
     * Wires all clicks. The sex handlers call changeViewStyleTest before updating mSex, so the sex
     * sent comes from mMemberCreate.sex set there.
     */
    private fun initListener() {
        mView?.let { it.getImageSexMale() }?.setOnClickListener { btnView ->
            changeViewStyleTest(btnView)
            mSex = 0
            StorageManager.getPrimaryStore().putInt("user_register_bgender", mSex)
            SensorsDataAutoTrackHelper.trackViewOnClick(btnView)
        }

        mView?.let { it.getImageSexFemale() }?.setOnClickListener { view ->
            changeViewStyleTest(view)
            mSex = 1
            StorageManager.getPrimaryStore().putInt("user_register_bgender", mSex)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Tapping the nickname text forwards the click to the nickname item root, opening the same
        // editor as the item itself.
        mView?.let { it.getNicknameText() }?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mView?.let { it.getInfoBlockList() }
                    ?.getNicknameItemRoot()
                    ?.performClick()
            }
        })

        // Clearing the nickname restores the placeholder in a faint color, nulls the nickname and
        // lets sex clicks suggest a nickname again.
        mView?.let { it.getNicknameDeleteView() }?.setOnClickListener {
            mView?.let { it.getNicknameText() }?.text = "输入你的昵称"
            mView?.let { it.getNicknameText() }?.setTextColor(Color.parseColor("#4D1A1A1A"))
            mMemberCreate.nickname = null
            mHasModifyNickname.set(false)
            changeSaveBg()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mView?.let { it.getAgeText() }?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mView?.let { it.getInfoBlockList() }
                    ?.getAgeItemRoot()
                    ?.performClick()
            }
        })

        // Clearing the age resets mAge to 0 and the birthday to null, which turns the save button
        // style back to disabled.
        mView?.let { it.getAgeDeleteView() }?.setOnClickListener {
            mView?.let { it.getAgeText() }?.text = "选择你的年龄"
            mView?.let { it.getAgeText() }?.setTextColor(Color.parseColor("#4D1A1A1A"))
            mAge = 0
            mMemberCreate.birthday = null
            changeSaveBg()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // With no confirmed code the input dialog opens; once a code is confirmed, only a
        // read-only dialog showing it.
        mView?.let { it.getInviteCodeText() }?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (StringUtils.isEmpty(mInviteCode)) {
                    showInputInviteCodeDialog()
                } else {
                    showBindInviteCodeDialog()
                }
            }
        })

        // Checks sex, then nickname, then age, stopping at the first missing one. A missing age
        // opens the age picker instead of a toast, and the user must tap again after picking.
        // Example: sex and nickname set, mAge = 0 opens the picker and sends nothing.
        mView?.let { it.getSaveButton() }?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                SensorsTracker.trackEvent("注册信息填写", "下一步")
                if (!mHasSelectSex.get() || mMemberCreate.sex == -1) {
                    ToastUtil.showToast("先选择性别才能进行下一步")
                    return
                }

                if (StringUtils.isEmpty(mMemberCreate.nickname)) {
                    ToastUtil.showToastRes(R.string.toast_nickname_empty)
                    return
                }

                if (mAge <= 0) {
                    mView?.let { it.getInfoBlockList() }?.showNewAgeChoiceDialog { year ->
                        mAge = year
                        // The birthday is derived from the picked value through
                        // DateUtils.ageToBirthday, as in the age item callback.
                        mMemberCreate.birthday = DateUtils.ageToBirthday(year)
                        mView?.let { it.getAgeText() }?.text = year.toString()
                        mView?.let { it.getAgeText() }?.setTextColor(Color.parseColor("#303030"))
                        changeSaveBg()
                    }
                    return
                }
                apiCreateMembers()
            }
        })
    }

    /**
     * Hides the item list header and sets the invite label, which starts as the fill-in prompt
     * because no code is confirmed yet.
     */
    private fun initView() {
        mView?.let { it.getInfoBlockList() }
            ?.getHeaderLayout()
            ?.visibility = View.GONE
        updateTextInviteCode()
    }

    /**
     * Binds the confirmed code once the member exists; the empty callback means the outcome is not
     * handled here.
     */
    private fun requestBindInviteCode() {
        Logger2.d(TAG, "requestBindInviteCode :: mInviteCode = $mInviteCode")
        if (StringUtils.isEmpty(mInviteCode)) return
        NetworkManager.createService(InviteCodeApi::class.java)
            .bindInviteCode(mInviteCode)
            .request(false) {}
    }

    /**
     * Checks the variant predicates in this order and takes the first match, falling back to the
     * default layout.
     */
    private fun resolveVestLayoutId(): Int {
        return when {
            VestAppUtils.isXianbanApp() -> R.layout.layoutXianban
            VestAppUtils.isSihuaApp() -> R.layout.layoutSihua
            VestAppUtils.isShujianApp() -> R.layout.layoutShujian
            VestAppUtils.isShunbanApp() -> R.layout.layoutShunban
            VestAppUtils.isOrangeMeetApp() -> R.layout.layoutOrangeMeet
            VestAppUtils.isGuyouApp() -> R.layout.layoutGuyou
            VestAppUtils.isSmoApp() -> R.layout.layoutSmo
            VestAppUtils.isCloseFriendsApp() -> R.layout.layoutCloseFriends
            VestAppUtils.isYuanhuaApp() -> R.layout.layoutYuanhua
            VestAppUtils.isYouxianApp() -> R.layout.layoutYouxian
            VestAppUtils.isYouyuApp() -> R.layout.layoutYouyu
            else -> R.layout.layoutDefault
        }
    }

    /**
     * Applies server configuration once; the first education option's text becomes the default, or
     * an empty string when there is no list.
     */
    @Synchronized
    private fun setData() {
        if (mDataInited.getAndSet(true)) return
        val educationList = mConfiguration?.educations
        val defEducation = educationList?.firstOrNull()?.text
        setData(true, defEducation ?: "", educationList)
    }

    /**
     * Fallback when configuration cannot be loaded: three fixed education options with the first
     * as default, built with isServe false.
     */
    private fun setLocalData() {
        mView?.run {
            this.getInfoBlockList()?.removeAllViews()
        }
        mMemberCreate.sex = mSex
        mMemberCreate.nickname = mCurrentMember?.nickname
        val educationList = ArrayList<Option>()
        educationList.add(Option(1, "大专以下"))
        educationList.add(Option(2, "大专"))
        educationList.add(Option(3, "大专以上"))
        setData(false, "大专以下", educationList)
    }

    /**
     * Any value other than VISIBLE hides the loading view.
     */
    private fun setLoadingViewVisibility(visibility: Int) {
        mView?.run {
            this.getLoadingView()?.run {
                if (visibility == View.VISIBLE) {
                    show()
                } else {
                    hide()
                }
            }
        }
    }

    /**
     * Rebuilds the item list from scratch and resets mMemberCreate's sex and nickname to mSex and
     * the cached nickname. Nickname edits go through checkNickname, age sets mAge and the
     * birthday, education writes mBody.education. With isServe false the callbacks skip analytics
     * and the save button refresh.
     */
    @Synchronized
    private fun setData(
        isServe: Boolean,
        defEducation: String,
        educationList: List<Option>?
    ) {
        mView?.run {
            this.getInfoBlockList()?.run {
                removeAllViews()
                mMemberCreate.sex = mSex
                mMemberCreate.nickname = mCurrentMember?.nickname

                addNicknameItemForAb(mCurrentMember?.nickname) { text ->
                    if (isServe) SensorsTracker.trackEvent("注册信息填写", "昵称")
                    checkNickname(text)
                }

                addAgeItem(null) { age ->
                    mAge = age
                    mMemberCreate.birthday = DateUtils.ageToBirthday(age)
                    mView?.let { it.getAgeText() }?.text = age.toString()
                    mView?.let { it.getAgeText() }?.setTextColor(Color.parseColor("#303030"))
                    if (isServe) SensorsTracker.trackEvent("注册信息填写", "年龄")
                    if (isServe) changeSaveBg()
                }

                addEducationItemForAb(null, defEducation, educationList) { education ->
                    mBody.education = education.value
                    if (isServe) SensorsTracker.trackEvent("注册信息填写", "学历")
                    if (isServe) changeSaveBg()
                }
            }
        }
    }

    /**
     * Shows the bound code in a dialog that cannot be dismissed by an outside tap; without network
     * or when detached nothing is shown.
     */
    private fun showBindInviteCodeDialog() {
        if (!NetworkUtils.isNetworkConnected(this)) return
        if (!isAdded()) return

        val dialog = CustomTextDialog(requireContext(), BindInviteCodeDialogListener())
        dialog.show()
        dialog.setTitleText("已绑定")
                .setTitleDivider(View.GONE, ScreenUtils.dp2px(30))
                .setContentTextColor(R.color.dialog_text_normal)
                .setContentTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                .setContentText("已绑定邀请码：$mInviteCode")
                .setCloseBtnVisibility(View.GONE)
                .setBtnsDividerViewVisibility(View.GONE)
                .setSingleButtonVisibility(View.VISIBLE)
                .setSingleButtonWidth(true)
                .setSingleButtonBg(0)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Asks the user to confirm a checked code. onPositiveClick is tracked as the cancel choice and
     * only dismisses; the code is stored only through onSingleClick, which also updates the label.
     */
    private fun showConfirmInviteCodeDialog(inviteCode: String?) {
        if (!NetworkUtils.isNetworkConnected(this)) return
        if (!isAdded()) return

        val callback = object : CustomTextDialog.ButtonCallbackAdapter() {
            override fun onPositiveClick(dialog: CustomTextDialog) {
                SensorsTracker.trackJsonEvent(
                    "common_popup_click",
                    SensorsJsonObject.build()
                        .put("common_popup_type", "注册绑定邀请人弹窗")
                        .put("common_popup_button_content", "取消")
                )
                dialog.dismiss()
            }

            override fun onSingleClick(dialog: CustomTextDialog) {
                // A null code becomes empty, which keeps the invite state at none.
                mInviteCode = inviteCode ?: ""
                updateTextInviteCode()
                SensorsTracker.trackJsonEvent(
                    "common_popup_click",
                    SensorsJsonObject.build()
                        .put("common_popup_type", "注册绑定邀请人弹窗")
                        .put("common_popup_button_content", "确定")
                )
                dialog.dismiss()
            }
        }

        val dialog = CustomTextDialog(requireContext(), callback)
        dialog.show()
        dialog.setTitleText("绑定邀请码")
                .setTitleDivider(View.GONE, ScreenUtils.dp2px(30))
                .setContentTextColor(R.color.dialog_text_normal)
                .setContentTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                .setContentText("是否绑定邀请码：$inviteCode\n绑定后不可撤销")
                .setCloseBtnVisibility(View.GONE)
                .setBtnsDividerViewVisibility(View.VISIBLE)
                .setSingleButtonVisibility(View.GONE)
                .setNegativeMainTextColor(R.color.dialog_text_normal)
                .setPositiveMainTextColor(R.color.dialog_text_highlight)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * The input dialog's confirm button hands the typed code to checkInviteCode; its cancel button
     * does nothing here.
     */
    private fun showInputInviteCodeDialog() {
        if (!NetworkUtils.isNetworkConnected(this)) return
        if (!isAdded()) return

        val listener = object : InputInviteCodeDialog.InputInviteCodeListener {
            override fun onPositiveBtnClick(inviteCode: String) {
                checkInviteCode(inviteCode)
            }

            override fun onCancelBtnClick() {}
        }

        val dialog = InputInviteCodeDialog(requireContext(), listener)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)

        // The keyboard is requested 100 ms later, posted on the invite text view, so the dialog's
        // edit text is in place; if that view is absent, nothing is posted.
        mView?.let { it.getInviteCodeText() }?.postDelayed({
            val inviteCodeEditText = dialog.etInviteCode
            if (inviteCodeEditText != null) {
                mInputMethodManager?.showSoftInput(inviteCodeEditText, 0)
            }
        }, 100)

        SensorsTracker.trackModelEvent(
            "common_popup_expose",
            SensorsModel.build()
                .common_popup_position("center")
                .common_popup_type("注册绑定邀请人弹窗")
        )
    }

    /**
     * The label shows a fill-in prompt when mInviteCode is empty and a bound notice otherwise.
     */
    private fun updateTextInviteCode() {
        mView?.let { it.getInviteCodeText() }?.text = if (StringUtils.isEmpty(mInviteCode)) {
            "填写邀请码"
        } else {
            "已绑邀请码"
        }
    }

    /**
     * Reads the IMEI, OAID and Android-Id headers from the request actually sent and tracks them
     * with the result label; each missing value becomes an empty string.
     */
    private fun uploadTrackEvent(resultString: String?, response: Response<Register>?) {
        val internalRes = response?.raw()
        val internalReq = internalRes?.request
        val imei = internalReq?.header("IMEI")
        val oaid = internalReq?.header("OAID")
        val androidId = internalReq?.header("Android-Id")
        Logger2.d(TAG, "uploadTrackEvent :: imei = $imei, oaid = $oaid, androidId = $androidId")

        val params = hashMapOf(
            "android_market_register_error" to (resultString ?: ""),
            "android_market_register_imei" to (imei ?: ""),
            "android_market_register_oaid" to (oaid ?: ""),
            "android_market_register_androidid" to (androidId ?: "")
        )
        ActionTracker.getInstance().track("/feature/register/create_member", params)
    }

    /**
     * On network changes the save button becomes unclickable with a connect-to-network prompt when
     * disconnected, and clickable again with its next-step text when connected.
     */
    override fun notifyViewWhenNetwork(context: Context) {
        mView?.let { it.getSaveButton() }?.let {
            if (!NetworkUtils.isConnected(context)) {
                it.setClickable(false)
                it.text = "请连接网络!"
            } else {
                it.setClickable(true)
                it.text = "下一步"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and runs init only the first time; later calls return the same view without
        // rebuilding listeners or reloading data.
        if (mView == null) {
            mView = inflater.inflate(resolveVestLayoutId(), container, false)
            init()
        }
        return mView
    }

    /**
     * These lifecycle overrides only forward each event to the analytics helper after the
     * superclass call.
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
