/*
 * Drives the "mine" page by enqueuing network calls for member info, score, examine status, charm
 * level, daily tasks, achievements and an extra flag, storing results in a MeDataHolder and
 * telling the MeNotifyListener to redraw. After a member-info fetch it may run checkAuth, which
 * picks at most one prompt by priority: a pending avatar-audit event, the upload-avatar dialog,
 * the real-name dialog, the phone dialog, then the complete-profile bubble. Each prompt family
 * keeps a weekly round in preferences as a start time plus a count. Most shown prompts post
 * EventHideMeRedDot, and several chain into showPerfectInfosPrompt when dismissed.
 */
package app.mine.presenter

import android.app.Dialog
import android.content.Context
import android.widget.Button
import app.api.ApiResultHandler
import app.network3.NetworkManager
import app.share2.ApiResultCode
import auth.AuthStatus as ZhimaAuthStatus
import callback.BaseResponseCallback
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.ChannelUtils
import com.daltavia.event.EventBusManager
import com.daltavia.model.config.ActivityConfig
import com.daltavia.model.config.BannerModel
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.ModuleConfiguration
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.group.event.EventRefreshCheckCreateGroupCondition
import com.daltavia.ui.me.DaltaviaMeFragment2
import com.daltavia.ui.me.bean.AuditAvatarResult
import com.daltavia.ui.me.bean.CharmDetailBean
import com.daltavia.ui.me.bean.CheckMeStatus
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.bean.DaltaviaMeDataImpl
import com.daltavia.ui.me.events.EventAudit
import com.daltavia.ui.me.events.EventHideMeRedDot
import com.daltavia.ui.me.view.UploadAvatarDialog
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.view.common.CustomSingleButtonDialog
import ext.CallExtensions
import member.MemberInfoHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.jvm.internal.Ref
import me.status.MeDataHolder
import me.status.MeNotifyListener
import me.daltavia.R
import member.api.MemberApi
import network.NetworkUtils
import utils.MapUtils
import member.MemberInfoRepository
import tab.TabEventManager
import util.ContextUtils
import util.StringUtils
import java.util.ArrayList

/**
 * 我的页面 Presenter
 */
class MinePresenter internal constructor(context: Context, view: MeNotifyListener) {

    /**
     * Uses the fragment class's simple name, so these logs share that fragment's tag.
     */
    private val tag: String = DaltaviaMeFragment2::class.java.simpleName

    private val context: Context = context
    private val view: MeNotifyListener = view
    /**
     * Filled by fetchMyInfos, checkExamineStatus and loadBannerData, and read by checkAuth and
     * showPerfectInfosPrompt; getDataSource hands the same instance to the view.
     */
    private val dataSource: MeDataHolder = DaltaviaMeDataImpl()
    private val moduleConfiguration: ModuleConfiguration
    /**
     * Created on first need and then reused, so showUploadAvatarDialog resets its listeners on
     * every showing.
     */
    private var uploadAvatarDialog: UploadAvatarDialog? = null

    /**
     * Captured once at construction; fetchMyScore reads its id on each call.
     */
    private val currentMember: CurrentMember = ExtCurrentMember.mine(context)

    init {
        // Read once here; getModuleConfiguration returns this snapshot rather than rereading
        // preferences.
        moduleConfiguration = PreferenceUtils.getModuleConfiguration(context)
    }

    fun requestMineExtra() {
        CallExtensions.request(NetworkManager.instance.createService(MemberApi::class.java).getMineExtraCall()) {
            // The view gets true only when removeSweetheartIsPay equals 1; any other value, or a
            // null body, gives false.
            onSuccess { c, r ->
                if (NetworkUtils.checkNetwork(context)) {
                    view.notifyRemoveCPPay(r?.removeSweetheartIsPay == 1)
                }
            }
        }
    }

    /**
     * 获取用户信息
     *
     * @param withCheckAuth true：检查认证，false：不检查认证
     */
    fun fetchMyInfos(withCheckAuth: Boolean) {
        LogUtils2.i(tag, "getMyInfos :: withCheckAuth = $withCheckAuth")
        MemberInfoRepository.fetchMyInfo(context, object : MemberInfoRepository.RequestCallback {
            override fun onFailure(call: Call<V2Member?>, t: Throwable) {
                LogUtils2.i(tag, "getMyInfos :: UserInfoCallBack -> onFailure ::")
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }

            override fun onResponse(call: Call<V2Member?>, response: Response<V2Member?>?) {
                LogUtils2.i(tag, "getMyInfos :: UserInfoCallBack -> onResponse ::")
                // Even a successful response is discarded when the network check fails at delivery
                // time.
                if (!NetworkUtils.checkNetwork(context)) return

                if (response?.isSuccessful == true) {
                    val member = response.body()
                    LogUtils2.i(tag, "getMyInfos :: UserInfoCallBack -> onResponse ::\nbody = $member")

                    // Order matters: dataSource.member must be set before checkAuth runs, because
                    // checkAuth reads the member from dataSource, not from this response.
                    ExtCurrentMember.save(context, member)
                    dataSource.member = member
                    view.notifyViewWithDataChanged()

                    // The auth prompts run only when the caller asked for them and the member-info
                    // screen is not already showing.
                    if (!MemberInfoHelper.isMemberInfoShown(context) && withCheckAuth) {
                        checkAuth()
                    }
                    //头像审核状态刷新
                    val audit = AuditAvatarResult.audit
                    if (audit != null) {
                        EventBusManager.post(EventAudit(audit))
                    }
                    //认证状态刷新
                    if (member?.zhima_auth == ZhimaAuthStatus.PASS) {
                        EventBusManager.post(EventRefreshCheckCreateGroupCondition(true))
                    }
                } else if (response != null) {
                    // Only a non-null, unsuccessful response is handed on with the endpoint path
                    // and params; a null response is ignored.
                    ApiResultHandler.requestWithoutRoom(
                        context,
                        response,
                        "v3/members/mine",
                        MapUtils.defaultParams()
                    )
                }
            }
        })

        // 检查审核状态
        checkExamineStatus()
    }

    /**
     * 获取用户积分
     */
    fun fetchMyScore() {
        val call = ApiResultHandler.getAppealService().getChatRewardTotalScore(currentMember.id)
        call.enqueue(object : BaseResponseCallback<ApiResult?, Any>(context) {
            override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                // Only the success code updates the view; a missing total_score is shown as 0.
                if (code == ApiResultCode.SUCCESS_CODE.value) {
                    view.notifyMyScore(body?.total_score ?: 0)
                }
                return false
            }
        })
    }

    /**
     * 是否为 market_QQ 渠道包
     */
    fun isSpecificChannel(): Boolean {
        val channel: String? = ChannelUtils.getChannel()
        LogUtils2.i(tag, "isSpecificChannel :: channel = $channel")
        // True only for exactly "market_QQ"; a null or empty channel gives false.
        return !StringUtils.isEmpty(channel) && "market_QQ" == channel
    }

    /**
     * 显示“完善资料”提示
     *
     * @return true 已显示；false 未显示
     */
    fun showPerfectInfosPrompt(): Boolean {
        val member: V2Member? = dataSource.member
        // A null member counts as score 0, so the prompt logic still runs before member info has
        // loaded.
        val infoScore: Int = member?.info_score ?: 0
        LogUtils2.i(tag, "showPerfectInfosPromptBubble :: infoScore = $infoScore")
        if (ContextUtils.isValid(context) && infoScore < 100) {
            // infoScore < 100
            val perfectInfosStartPeriod = PreferenceUtils.getLong(
                context,
                "perfect_infos_start_period",
                0L
            )
            val currentTime: Long = System.currentTimeMillis()
            LogUtils2.i(
                tag, "showPerfectInfosPromptBubble :: "
                        + "perfectInfosStartPeriod = $perfectInfosStartPeriod, "
                        + "currentTime = $currentTime"
            )

            // 约定一轮为一周
            val roundPeriod: Long = currentTime - perfectInfosStartPeriod
            // 604800000 ms is 7 days, the round length; the same constant governs the real-auth
            // and upload-avatar rounds.
            if (roundPeriod > 604800000L) {
                // 开始下一轮
                PreferenceUtils.putLong(
                    "perfect_infos_start_period",
                    currentTime
                )
                // 记录第一次提醒
                PreferenceUtils.putInt(
                    "perfect_infos_prompt_count",
                    1
                )

                // 显示“完善资料”红点提示
                view.showPerfectInfosPromptBubble()
                return true
            } else {
                val promptCount = PreferenceUtils.getInt(
                    context,
                    "perfect_infos_prompt_count",
                    0
                )
                LogUtils2.i(
                    tag,
                    "showPerfectInfosPromptBubble :: currentPromptCount = $promptCount"
                )
                // 一轮内只提醒两次
                if (promptCount < 2 && roundPeriod > 86400000L) {
                    // 记录提醒计数 +1
                    PreferenceUtils.putInt(
                        "perfect_infos_prompt_count",
                        promptCount + 1
                    )

                    // 显示“完善资料”红点提示
                    view.showPerfectInfosPromptBubble()
                    return true
                }
            }
        }
        // Reached when the context is invalid, the score is at least 100, or the round's limit or
        // 1-day gap blocks the prompt.
        return false
    }

    /**
     * 显示手机号认证弹框
     */
    fun showPhoneAuthDialog() {
        val authTip: String = context.getString(R.string.mi_main_auth_phone_tip2)
        // Dismissing the phone dialog chains into the complete-profile prompt, which applies its
        // own round limits.
        CustomSingleButtonDialog.showPhoneAuthDialog(context, authTip, "mine")
            .setOnDismissListener {
                showPerfectInfosPrompt()
            }

        // 隐藏“个人中心”红点提示
        EventBusManager.post(EventHideMeRedDot(true))
    }

    /**
     * 显示实名验证弹框
     */
    fun showRealAuthDialog() {
        LogUtils2.i(tag, "showRealAuthDialog ::")
        if (!ContextUtils.isValid(context)) return

        val realAuthStartPeriod = PreferenceUtils.getLong(
            context,
            "real_auth_start_period",
            0L
        )
        val currentTime: Long = System.currentTimeMillis()
        LogUtils2.i(
            tag,
            "showRealAuthDialog :: realAuthStartPeriod = $realAuthStartPeriod, currentTime = $currentTime"
        )

        // 约定一轮为一周
        val roundPeriod: Long = currentTime - realAuthStartPeriod
        // Same weekly scheme as showPerfectInfosPrompt with its own preference keys; dialog is
        // null when no prompt is due, so the dismiss hook and the red-dot event happen only when a
        // dialog was returned.
        val dialog: Dialog? = if (roundPeriod > 604800000L) {
            // 开始下一轮
            PreferenceUtils.putLong("real_auth_start_period", currentTime)
            // 记录第一次提醒
            PreferenceUtils.putInt("real_auth_prompt_count", 1)

            // 显示实名验证弹框
            ApiResultHandler.showRealNameAuthDialog(context, true)
        } else {
            val promptCount = PreferenceUtils.getInt(
                context,
                "real_auth_prompt_count",
                0
            )
            LogUtils2.i(tag, "showRealAuthDialog :: currentPromptCount = $promptCount")
            // 一轮内只提醒两次
            if (promptCount < 2 && roundPeriod > 86400000L) {
                // 记录提醒计数 +1
                PreferenceUtils.putInt(
                    "real_auth_prompt_count",
                    promptCount + 1
                )

                // 显示实名验证弹框
                ApiResultHandler.showRealNameAuthDialog(context, true)
            } else null
        }
        // Returned dialogs chain into the complete-profile prompt when dismissed.
        dialog?.apply {
            this.setOnDismissListener {
                showPerfectInfosPrompt()
            }

            // 隐藏“个人中心”红点提示
            EventBusManager.post(EventHideMeRedDot(true))
        }
    }

    /**
     * 显示“上传头像”弹框
     */
    fun showUploadAvatarDialog() {
        // Targeted new-member-guide users never see this dialog, and the red-dot event below is
        // skipped for them too.
        if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            return
        }
        LogUtils2.i(tag, "showUploadAvatarDialog ::")
        if (!ContextUtils.isValid(context)) return

        // An already visible dialog is left alone so listeners are not swapped under an open
        // dialog.
        if (uploadAvatarDialog != null && uploadAvatarDialog?.isShowing == true) return
        if (null == uploadAvatarDialog) {
            uploadAvatarDialog = UploadAvatarDialog(context)
        }

        // A fresh flag for each showing, captured by both listeners, so a click in an earlier
        // showing cannot suppress this showing's bubble.
        val hasDoneUpload = Ref.BooleanRef()
        uploadAvatarDialog?.setOnClickViewListener(object : UploadAvatarDialog.OnClickViewListener {
            override fun onClick(view: Button?, type: Int): Boolean {
                // Any button click, whatever its type, counts as having acted on the upload.
                hasDoneUpload.element = true
                return true
            }
        })
        uploadAvatarDialog?.setOnDismissListener { _ ->
            LogUtils2.i(
                tag,
                "showUploadAvatarDialog :: OnDismissListener -> onDismiss :: hasDoneUpload = ${hasDoneUpload.element}"
            )
            // The upload bubble appears only when the dialog closes without any button having been
            // clicked.
            if (!hasDoneUpload.element) {
                view.showUploadAvatarPromptBubble()
            }
        }
        // Back key and outside taps cannot cancel it, so it closes through its own controls.
        uploadAvatarDialog?.setCancelable(false)
        uploadAvatarDialog?.show()

        // 隐藏“个人中心”红点提示
        EventBusManager.post(EventHideMeRedDot(true))
    }

    /**
     * auth  有先后级
     */
    fun checkAuth() {
        val member: V2Member? = dataSource.member
        LogUtils2.i(tag, "checkAuth ::\nmember = $member")
        // Nothing happens until fetchMyInfos has stored a member.
        if (member == null) return

        val audit = AuditAvatarResult.audit
        // A pending avatar-audit result takes priority over every other prompt and ends the check.
        if (audit != null) {
            EventBusManager.post(EventAudit(audit))
            return
        }
        when (member.avatar_status) {
            // Any avatar_status other than 0 or 1 takes the upload-avatar path; 0 and 1 fall
            // through to the other prompts.
            !in 0..1 -> {

                val uploadAvatarStartPeriod = PreferenceUtils.getLong(
                    context,
                    "upload_avatar_start_period",
                    0L
                )
                val currentTime: Long = System.currentTimeMillis()
                LogUtils2.i(
                    tag,
                    "showUploadAvatarDialog :: uploadAvatarStartPeriod = $uploadAvatarStartPeriod, currentTime = $currentTime"
                )

                // 约定一轮为一周
                val roundPeriod: Long = currentTime - uploadAvatarStartPeriod
                // The counter and the ME_TAB report are recorded even when showUploadAvatarDialog
                // returns early (target user, invalid context, or dialog already showing).
                if (roundPeriod > 604800000L) {
                    // 开始下一轮
                    PreferenceUtils.putLong(
                        "upload_avatar_start_period",
                        currentTime
                    )
                    // 记录第一次提醒
                    PreferenceUtils.putInt(
                        "upload_avatar_prompt_count",
                        1
                    )

                    // 直接显示“上传头像”弹框
                    showUploadAvatarDialog()

                    TabEventManager.getInstance().report(TabEventManager.Tab.ME_TAB)
                } else {
                    val promptCount = PreferenceUtils.getInt(
                        context,
                        "upload_avatar_prompt_count",
                        0
                    )
                    LogUtils2.i(tag, "showUploadAvatarDialog :: currentPromptCount = $promptCount")
                    // After two upload prompts in this round, market_QQ members without a passed
                    // zhima check get the real-name dialog instead, which runs on its own round
                    // counter; everyone else gets nothing until the round ends.
                    if (promptCount >= 2
                        && isSpecificChannel()
                        && member.zhima_auth != ZhimaAuthStatus.PASS
                    ) {
                        // 超过 2 次提醒之后，显示“实名认证”弹框
                        showRealAuthDialog()
                    }
                    // 一轮内只提醒两次
                    else if (promptCount < 2 && roundPeriod > 86400000L) {
                        // 记录提醒计数 +1
                        PreferenceUtils.putInt(
                            "upload_avatar_prompt_count",
                            promptCount + 1
                        )

                        // 显示“上传头像”弹框
                        showUploadAvatarDialog()
                        TabEventManager.getInstance().report(TabEventManager.Tab.ME_TAB)
                    }
                }
            }

            else -> {
                // For avatar status 0 or 1 the order is: real-name dialog for market_QQ without a
                // passed zhima check, else phone dialog if the phone is not validated, else the
                // complete-profile bubble.
                if (isSpecificChannel() && member.zhima_auth != ZhimaAuthStatus.PASS) {
                    // market_QQ 渠道且未实名认证，显示实名验证弹框
                    showRealAuthDialog()
                } else if (!member.phone_validate) {
                    // 显示手机号认证弹框
                    showPhoneAuthDialog()
                } else {
                    // 显示“完善资料”提示
                    if (showPerfectInfosPrompt()) {
                        // 隐藏“个人中心”红点提示
                        EventBusManager.post(EventHideMeRedDot(true))
                    }
                }
            }
        }
    }

    /**
     * 审核状态显示、文案提示
     */
    fun checkExamineStatus() {
        LogUtils2.i(tag, "checkExamineStatus ::")
        // Failures here are only logged, with no toast, unlike fetchMyInfos.
        ApiResultHandler.getAppealService().memberCheckingStatus.enqueue(object : Callback<CheckMeStatus?> {

            override fun onResponse(call: Call<CheckMeStatus?>, response: Response<CheckMeStatus?>?) {
                LogUtils2.i(tag, "checkExamineStatus :: onResponse ::")
                // Uses a context-validity check instead of the network check the other callbacks
                // use.
                if (!ContextUtils.isValid(context)) return

                if (response?.isSuccessful == true) {
                    val status: CheckMeStatus? = response.body()
                    LogUtils2.i(tag, "checkExamineStatus :: onResponse ::\nbody = $status")
                    // The view reads the new status from dataSource after this notification, so
                    // the store must happen first.
                    dataSource.examineStatus = status
                    view.notifyTipsWithStatusChanged()
                } else if (response != null) {
                    val errorMsg = ApiResultHandler.getErrorText(context, response)
                    LogUtils2.i(
                        tag,
                        "checkExamineStatus :: onResponse ::\nerrorBody = $errorMsg"
                    )
                }
            }

            override fun onFailure(call: Call<CheckMeStatus?>, t: Throwable) {
                val errorMsg = ApiResultHandler.getExceptionText(context, "请求失败", t)
                LogUtils2.i(tag, "checkExamineStatus :: onFailure ::\nmessage = $errorMsg")
            }
        })
    }

    /**
     * banner图和跳转链接数据
     */
    fun loadBannerData() {
        // Banners come only from the cached configuration, with no network request.
        val model: ConfigurationModel? = PreferenceUtils.getConfigurationModel(context)
        val actionConfig: ActivityConfig? = model?.configurationAdded?.activity_config
        LogUtils2.i(tag, "getBannerData ::\nactionConfig = $actionConfig")
        val memberContext = actionConfig?.member_info
        val memberContextJump = actionConfig?.member_info_jump
        // Both lists must be non-empty; otherwise dataSource and the view keep whatever banners
        // they had.
        if (memberContext != null && memberContext.isNotEmpty() &&
            (memberContextJump != null && memberContextJump.isNotEmpty())
        ) {
            val list = ArrayList<BannerModel>()
            val size = memberContext.size
            // Images and links pair by index. Example: 3 images and 2 links give 3 banners, the
            // third without a link; links beyond the image count are ignored.
            for (i in 0 until size) {
                val bannerModel = BannerModel()
                bannerModel.setImage_url(memberContext[i])
                if (i >= 0 && i < memberContextJump.size) {
                    bannerModel.setUrl(memberContextJump[i])
                }
                list.add(bannerModel)
            }
            dataSource.bannerData = list
            view.notifyBannerWithDataGot()
        }
    }

    //获取魅力等级
    fun requestCharmLevel() {
        CallExtensions.enqueue(NetworkManager.instance.createService(MemberApi::class.java).getCharmDetail(), false) {
            onResponse { c, r ->
                if (r.isSuccessful) {
                    (r.body() as ResponseBaseBean<CharmDetailBean?>?)?.let {
                        it.data?.let {
                            if (NetworkUtils.checkNetwork(context)) {
                                view.notifyCharmLevel(it)
                            }
                        }
                    }
                }
            }
        }
    }

    fun getModuleConfiguration(): ModuleConfiguration = moduleConfiguration

    //获取每日任务
    fun requestDailyTask() {
        CallExtensions.enqueue(NetworkManager.instance.createService(MemberApi::class.java).getDailyTasks()) {
            onResponse { c, r ->
                if (r.isSuccessful) {
                    // The body goes to the view as-is when non-null; a successful but empty body
                    // is ignored.
                    r.body()?.let {
                        if (NetworkUtils.checkNetwork(context)) {
                            view.notifyDailyTask(it)
                        }
                    }
                }
            }
        }

    }

    fun getDataSource(): MeDataHolder = dataSource

    /**
     * 成就数据
     */
    fun requestMemberAchieve() {
        CallExtensions.request(NetworkManager.instance.createService(MemberApi::class.java).getMemberAchieve()) {
            onSuccess { c, r ->
                if (NetworkUtils.checkNetwork(context)) {
                    // The result is forwarded as received, with only the network check in front of
                    // it.
                    view.notifyMemberAchieve(r)
                }

            }
        }

    }

}
