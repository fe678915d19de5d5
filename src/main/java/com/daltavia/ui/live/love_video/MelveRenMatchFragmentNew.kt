/*
 * Runs the waiting screen of a 1v1 audio or video match, from the permission request to the point
 * where the page finishes. On the first onCreateView it requests permissions, and a grant runs
 * initCamera and then startMatch. startMatch computes a timeout and calls apiStartMatch, whose
 * response fills the price text through setDescText and either starts polling on code 200 or
 * schedules cancelMatch plus finish on mHandler for the other handled codes. When the start
 * callback fires, a one-second scheduled task counts down mAutoFinishCountdown and cancels the
 * match at zero. The fields uniqueId, startMatchTime, roomMode and targetId are shared by the
 * start and cancel requests, MatchTracker and the float-window bean. onDestroy tears down the
 * handler, the sound, the EventBus registration and the countdown.
 */
package com.daltavia.ui.live.love_video

import `is`.TargetRefuseEvent
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.api.ApiResultHandler
import app.api.ApiService
import processor.BeautyProcessor
import app.beauty.effect.BytedanceProcessor
import app.beauty.factory.ProcessorFactory
import app.beauty.none.NoEffectProcessor
import app.bootstrap.ErrorCodeUtil
import app.camera.CameraFactory
import toast.ToastUtil
import com.daltavia.event.EventBusManager
import app.ext.isConnected
import app.ext.isFragmentAlive
import app.gift.GiftSession
import image.ImageLoader
import logging.Logger2
import app.melveren.MelveRenPage
import app.melveren.api.MelveRenApi
import app.matchtrack.MatchTracker
import app.network3.NetworkManager
import app.overlay.FloatWindowHelper
import app.overlay.LoveCallFloatViewManager
import app.overlay.MelveRenMatchUtils
import app.price.CustomPriceManager
import effectres.EffectResources
import app.room.RoomMode
import zj.ActionLogger
import zj.SensorsTracker
import util.ContextUtils
import util.StringUtils
import com.obrovan.base.camera.camera.camera.CameraController
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.TimeUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.live.love_video.bean.LoveCallFloatBean
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.MatchStartBean
import com.daltavia.ui.live.love_video.event.EventShowLoveCallFloat
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.pay.PayModule
import com.daltavia.ui.pay.bean.BuyRoseConfig
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.RoomSession
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import me.daltavia.databinding.FragmentMelveRenMatchNewBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionModule
import permission.module.ModulePermissionItem
import api.appeal.PermissionDialogHelper
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rtc.picture.RtcPictureProcessor

/**
 * Implements MelveRenPage with stub room methods, because no room exists while matching; click
 * and lifecycle overrides mostly forward to tracking helpers.
 */
class MelveRenMatchFragmentNew : Fragment(), View.OnClickListener, MelveRenPage {

    private var _binding: FragmentMelveRenMatchNewBinding? = null
    /**
     * Throws if read while _binding is null. _binding is set once in onCreateView and the shown
     * code never clears it, so every view access must come after the first onCreateView.
     */
    private val binding get() = _binding!!

    private val TAG = MelveRenMatchFragmentNew::class.java.simpleName
    private var currentTitle: String = " 1v1视频love开始匹配页面"
    private var currentMember: CurrentMember? = null
    private var targetId: String? = null
    /**
     * Starts at 0, but onCreate reassigns it from arguments?.getInt, which yields null when there
     * are no arguments; the float bean maps null back to 0.
     */
    private var source: Int? = 0
    private var scene: String? = null
    /**
     * Compared with RoomMode.videoMode()/audioMode() for the UI and parsed with toIntOrNull for
     * tracking, where a non-numeric value becomes -1; apiStartMatch sends "0" when it is empty.
     */
    private var roomMode: String? = ""
    private var originPrice: String? = null
    private var desc: String? = null
    /**
     * Chooses the branch in setDescText: 0 hides all price text, 1 shows the income description, 2
     * shows the price text; other values change nothing.
     */
    private var freeType = 0
    private var mContext: Context? = null
    /**
     * Main-looper handler for the delayed error exits, polling and timeout UI. onDestroy sets it
     * to null, so every later mHandler?.post or postDelayed is skipped.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper())
    private var mCamera: CameraController? = null
    private var mProcessor: BeautyProcessor? = null
    private var mProcessorType: String? = null
    private var mTarget: V2Member? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Comes from arguments, then is overwritten with TimeUtil.now() each time a start request is
     * sent; the same value goes to the cancel request so both calls carry the same timestamp.
     */
    private var startMatchTime = 0L
    /**
     * Becomes true only inside the onStart callback of apiStartMatch; cancelMatch sends a network
     * cancel only when this is true or the reason is "manual_cancel".
     */
    private var mStartMatchingSuccess = false
    private var v3Configuration: V3Configuration? = null
    /**
     * Flipped by the camera control and copied into the float bean; when false, initCamera shows
     * the closed-camera overlay on entry.
     */
    var mCameraIsOpen: Boolean = true

    private var mScheduledFuture: ScheduledFuture<*>? = null
    /**
     * Remaining seconds before auto-cancel. The initial 60 is replaced in startMatch, decremented
     * on the executor thread and copied into the float bean on minimize.
     */
    private var mAutoFinishCountdown = 60L

    /**
     * Comes from arguments and is replaced by each start response, even with null; it is used for
     * polling, the cancel request and every tracker call.
     */
    private var uniqueId: String? = null
    /**
     * When true, apiStartMatch sends no request and reuses the desc, price and countdown values
     * carried over from the float window.
     */
    private var isFromFloat: Boolean = false
    private var skuActionFrom: String? = null

    private var directionalMatch: Boolean = false
    /**
     * Counts 50002 responses handled. The first one opens the rose purchase, later ones cancel and
     * finish. onResume re-runs startMatch while the count is exactly 1.
     */
    private var noRoseRequestCounts: Int = 0
    /**
     * In-flight guard for the start request; both callbacks clear it before tracking, so the
     * tracked value reads false.
     */
    private var requestMatch = false

    private val melveRenMatchUtils = MelveRenMatchUtils()
    /**
     * Sends the start request unless it comes from the float window or a request is already in
     * flight. onStart runs for any response code up to 200, before the code-specific handling, and
     * is what starts the countdown in startMatch.
     */
    private fun apiStartMatch(onStart: () -> Unit) {
        ActionLogger.recordAction(ActionLogger.ActionKey.LOVE_VIDEO_MATCH.value())

        // Float path: redraws the description from the restored arguments and calls onStart at
        // once, without a request, so the countdown resumes.
        if (isFromFloat){
            setDescText(freeType, desc, originPrice)
            onStart()
            return
        }

        // A second call while a request is pending returns without effect; the flag is cleared in
        // both onFailure and onResponse.
        if(requestMatch) {
            return
        }else {
            requestMatch = true
        }

        Logger2.i(TAG, "apiStartMatch ::")

        startMatchTime = TimeUtil.now()
        // An empty or null roomMode is sent as "0"; the parsed roomMode used for tracking is not
        // changed.
        val mode = if (!StringUtils.isEmpty(roomMode)) roomMode else "0"
        // This map is not passed to startMatch; it describes the request to the rose purchase
        // config and to requestWithoutRoom on HTTP errors.
        val params = mapOf(
            "target_id" to targetId,
            "mode" to mode,
            "chat_source" to source,
            "scene" to scene
        )
        NetworkManager.createService(MelveRenApi::class.java)
            .startMatch(startMatchTime, targetId, mode, source, scene)?.apply {
                enqueue(object : Callback<MatchStartBean> {
                    override fun onFailure(call: Call<MatchStartBean>, t: Throwable) {
                        Logger2.e(TAG, "apiStartMatch :: onResponse : failure, exp = ${t.message}")
                        requestMatch = false
                        MatchTracker.track("match_start_api",uniqueId = uniqueId){
                            it["msg"] = "exp:${t.message}"
                            it["isFromFloat"] = isFromFloat.toString()
                            it["requestMatch"] = requestMatch.toString()
                            it["mAutoFinishCountdown"] = mAutoFinishCountdown.toString()
                            it["noRoseRequestCounts"] = noRoseRequestCounts.toString()
                        }
                        // Result "1" records a failed start; mode is roomMode as an Int, or -1
                        // when it does not parse.
                        MatchTracker.trackResult("1", targetId = targetId, uniqueId = uniqueId, mode = roomMode?.toIntOrNull() ?: -1, msg ="exp:${t.message}")
                        // The tracking above still runs for a closed page; only the toast needs a
                        // live context.
                        if (!ContextUtils.isActive(mContext)) return
                        ApiResultHandler.showExceptionToast(mContext, "请求失败：", t)
                    }

                    override fun onResponse(
                        call: Call<MatchStartBean>,
                        response: Response<MatchStartBean>
                    ) {
                        requestMatch = false
                        // If the page is gone, the response is tracked as result "4" and no view
                        // or handler work is done.
                        if (!ContextUtils.isActive(mContext)) {
                            MatchTracker.track("match_start_api",uniqueId = uniqueId){
                                it["msg"] = "page_closed"
                                it["isFromFloat"] = isFromFloat.toString()
                                it["requestMatch"] = requestMatch.toString()
                                it["mAutoFinishCountdown"] = mAutoFinishCountdown.toString()
                                it["noRoseRequestCounts"] = noRoseRequestCounts.toString()
                            }
                            MatchTracker.trackResult("4", targetId = targetId, uniqueId = uniqueId, mode = roomMode?.toIntOrNull() ?: -1, msg ="page_closed")
                            return
                        }
                        if (response.isSuccessful) {
                            val body = response.body()
                            Logger2.d(TAG, "apiStartMatch :: onResponse : success, code = ${body?.code}")
                            MatchTracker.track("match_start_api",uniqueId = uniqueId){
                                it["msg"] = "code:${body?.code}"
                                it["isFromFloat"] = isFromFloat.toString()
                                it["requestMatch"] = requestMatch.toString()
                                it["mAutoFinishCountdown"] = mAutoFinishCountdown.toString()
                                it["noRoseRequestCounts"] = noRoseRequestCounts.toString()
                            }
                            // A missing or non-200 code is tracked as a failure, but processing
                            // continues below, so description text and delayed exits still apply.
                            if (body?.code == null || body.code != 200) {
                                MatchTracker.trackResult("1", targetId = targetId, uniqueId = uniqueId, mode = roomMode?.toIntOrNull() ?: -1, msg ="${body?.code}")
                            }
                            // A null body or code counts as 0, so onStart runs. For example, code
                            // 200 runs onStart and then starts polling, while 50002 skips onStart
                            // and only reaches the when block.
                            if ((body?.code ?: 0) <= 200) {
                                onStart()
                            }
                            freeType = (body?.isFree ?: 0)
                            // The experience text takes priority; if it is empty, the plain toast
                            // is used.
                            desc = body?.experience_toast.takeIf {
                                !StringUtils.isEmpty(it)
                            } ?: body?.toast
                            // The original price is kept only when experience_toast is empty. For
                            // example, a non-empty experience_toast leaves originPrice null, so no
                            // struck-through line appears.
                            originPrice = body?.priceOriginToast.takeIf {
                                body != null && StringUtils.isEmpty(body.experience_toast)
                            }
                            uniqueId = body?.uniqueId
                            setDescText(freeType, desc, originPrice)
                            when (body?.code) {
                                // After one second: with no earlier 50002 it opens the rose
                                // purchase, otherwise it cancels and finishes. The counter is
                                // incremented after either branch, so the second 50002 takes the
                                // cancel path.
                                50002 -> {
                                    mHandler?.postDelayed({
                                        if (noRoseRequestCounts > 0) {
                                            cancelMatch("error_cancel", "success code is 50002")
                                            activity?.finish()
                                        } else {
                                            // For scene "chat_one_to_one" in video mode this gives
                                            // "click_invite_live_no_roses%page_love_video%video_1v1_not_enough(<targetId>)".
                                            // A null tag from other scenes, or an empty tag for an
                                            // unknown mode, adds no suffix.
                                            val location = getBuyRoseRecommendTag().run {
                                                "click_invite_live_no_roses%page_love_video${if (isNullOrEmpty()) "" else "%$this($targetId)"}"
                                            }
                                            // skuActionFrom is interpolated directly, so a null
                                            // value becomes the text "null".
                                            val from = "$location%$skuActionFrom"
                                            PayModule.startBuyRose(activity, BuyRoseConfig(actionFrom = from ?: "", targetId = targetId, path = "/v3/video_room/love_room/match/start", extraParams = params))
                                        }
                                        noRoseRequestCounts += 1
                                    }, 1000)
                                }
                                // After two seconds it cancels and finishes. onStart did not run
                                // for this code, so the cancel request is sent only if an earlier
                                // start had already set mStartMatchingSuccess.
                                40003 -> {
                                    mHandler?.postDelayed({
                                        cancelMatch("error_cancel", "response code is 40003")
                                        activity?.finish()
                                    }, 2000)
                                }
                                200 -> {
                                    // Only on success does matching continue, by polling with this
                                    // page's handler and the new uniqueId.
                                    melveRenMatchUtils.scheduleRoomCheck(mHandler, uniqueId)
                                }
                                501000 -> {
                                    mHandler?.postDelayed({
                                        cancelMatch(
                                            "error_cancel",
                                            "success code is 501000"
                                        )
                                        activity?.finish()
                                    }, 2000)
                                }
                                // The server error is shown at once; the cancel and finish follow
                                // two seconds later, so the toast is visible before the page
                                // closes.
                                500100 -> {
                                    ToastUtil.show(body?.error)
                                    mHandler?.postDelayed({
                                        cancelMatch(
                                            "error_cancel",
                                            "success code is 500100"
                                        )
                                        activity?.finish()
                                    }, 2000)
                                }
                                else -> {}
                            }
                        } else {
                            // HTTP failure: the response, URL and params are handed to
                            // requestWithoutRoom, and the result is tracked as "1" with the HTTP
                            // code and message.
                            Logger2.w(TAG, "apiStartMatch :: onResponse : error, code = ${response.code()}")
                            ApiResultHandler.requestWithoutRoom(
                                mContext,
                                response,
                                "/v3/video_room/love_room/match/start",
                                params
                            )
                            MatchTracker.track("match_start_api",uniqueId = uniqueId){
                                it["msg"] = "httpCode:${response.code()}(${response.message()}"
                                it["isFromFloat"] = isFromFloat.toString()
                                it["requestMatch"] = requestMatch.toString()
                                it["mAutoFinishCountdown"] = mAutoFinishCountdown.toString()
                                it["noRoseRequestCounts"] = noRoseRequestCounts.toString()
                            }
                            MatchTracker.trackResult("1", targetId = targetId, uniqueId = uniqueId, mode = roomMode?.toIntOrNull() ?: -1, msg ="httpCode:${response.code()}(${response.message()})")
                        }
                    }
                })
            }
    }

    /**
     * Builds the price text. For example, "A" and "B" give "A\nB" with B at 0.857 size and struck
     * through. An empty freeCardDesc makes the text start with the newline, and an empty
     * originPrice gives just "A". The result is an immutable SpannedString copy.
     */
    private fun buildPriceText(
        freeCardDesc: String?,
        originPrice: String?
    ): SpannedString {
        return SpannableStringBuilder().apply {
            if (!StringUtils.isEmpty(freeCardDesc)) {
                append(freeCardDesc)
            }
            if (!StringUtils.isEmpty(originPrice)) {
                append("\n")
                val strikethroughSpan = StrikethroughSpan()
                // Both start offsets are taken after the newline is appended, so the spans cover
                // only originPrice; SPAN_INCLUSIVE_EXCLUSIVE limits them to the text appended so
                // far.
                val strikeStart = length
                val smallSpan = RelativeSizeSpan(0.857f)
                val smallStart = length
                append(originPrice)
                setSpan(
                    smallSpan,
                    smallStart,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    strikethroughSpan,
                    strikeStart,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }.let {
            SpannedString(it)
        }
    }

    /**
     * Always records the cancel attempt. The network cancel is sent only when matching had started
     * or the reason is "manual_cancel". A successful response with code above 200 is passed to
     * handleResultWithParams; an HTTP error is parsed and passed to handleNonRoomResult.
     */
    private fun cancelMatch(reason: String? = null, message: String? = null) {
        Logger2.i(TAG, "cancelMatch :: reason = $reason, message = $message")
        MatchTracker.track("match_cancel",uniqueId = uniqueId){
            it["mStartMatchingSuccess"] = mStartMatchingSuccess.toString()
            it["reason"] = reason.toString()
            it["message"] = message.toString()
        }
        // For example, a timeout after a successful start sends the request, while an
        // "error_cancel" for a 40003 with no earlier start is only tracked.
        if (mStartMatchingSuccess || "manual_cancel" == reason) {
            NetworkManager
                .createService(MelveRenApi::class.java)
                .cancelMatch(startMatchTime, targetId, roomMode?.toIntOrNull(), reason, uniqueId)
                ?.apply {
                    enqueue(object : Callback<ApiResult> {
                        override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                            if (!ContextUtils.isActive(mContext)) return
                            ApiResultHandler.showExceptionToast(mContext, "请求失败：", t)
                        }

                        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                            if (!ContextUtils.isActive(mContext)) return
                            if (response.isSuccessful) {
                                val body = response.body()
                                // A missing body or code counts as 0 and is ignored; only codes
                                // above 200 are converted into com.daltavia.model.net.ApiResult for
                                // handling.
                                if ((body?.code ?: 0) > 200) {
                                    ApiResultHandler.handleResultWithParams(
                                        context, "", "",
                                        null, com.daltavia.model.net.ApiResult(body?.code ?: 0, body?.error ?: ""),
                                        url = "/v3/video_room/love_room/match/cancel", params = emptyMap<String, Any?>()
                                    )
                                }
                            } else {
                                val apiResult = ApiResultHandler.parseApiResult(response)
                                ApiResultHandler.handleNonRoomResult(mContext, apiResult)
                            }
                        }
                    })
                }
        }
    }


    /**
     * No room exists on the matching page, so this always returns null.
     */
    override fun getVideoRoom(): MelveRenRoom? {
        return null
    }

    override fun isShowingStopLive(): Boolean {
        return false
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Back uses the same path as the close button: a manual cancel, which always sends the
     * request, and then finish.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Reads the launch arguments. Missing values fall back to null, 0, true for the camera or
     * false for isFromFloat. This runs before onCreateView assigns mContext.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentMember = ExtCurrentMember.mine(mContext)
        v3Configuration = PreferenceUtils.getV3Configuration(mContext)
        targetId = arguments?.getString(MelveRenActivity.targetIdKey())
        roomMode = arguments?.getString(MelveRenActivity.roomModeKey())
        source = arguments?.getInt(MelveRenActivity.sourceKey(), 0)
        scene = arguments?.getString(MelveRenActivity.sceneKey())
        startMatchTime = arguments?.getLong(MelveRenActivity.startMatchTimeKey()) ?: 0L
        freeType = arguments?.getInt(MelveRenActivity.freeTypeKey()) ?: 0
        desc = arguments?.getString(MelveRenActivity.descKey())
        originPrice = arguments?.getString(MelveRenActivity.originPriceKey())
        mCameraIsOpen = arguments?.getBoolean(MelveRenActivity.cameraOpenKey()) ?: true
        uniqueId = arguments?.getString(MelveRenActivity.uniqueIdKey())
        isFromFloat = arguments?.getBoolean(MelveRenActivity.isFromFloatKey()) ?: false
        skuActionFrom = arguments?.getString(MelveRenActivity.skuActionFromKey())

        // A non-empty targetId means the user is inviting one person; this changes the text shown
        // by showMatchingSvga.
        directionalMatch = !TextUtils.isEmpty(targetId)

        // Any mode other than video gets the audio title, and it is used as the page title in
        // onResume and onPause.
        currentTitle =
            if (roomMode == RoomMode.videoMode()) "1v1视频匹配进行中页面" else "1v1语音匹配进行中页面"

        // The processor type decides beauty support in initCamera and is passed to the beauty
        // dialog.
        mProcessorType = RtcPictureProcessor.getProcessorType("one2one")

        CustomPriceManager.init()
    }

    /**
     * Setup runs only while _binding is null, so a recreated view returns the same root without
     * requesting permissions or starting a match again. EventBus registration comes before init,
     * so a refusal posted during matching reaches targetRefuse.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding == null) {
            _binding = FragmentMelveRenMatchNewBinding.inflate(layoutInflater, container, false)
            mContext = this@MelveRenMatchFragmentNew.getActivity()
            EventBusManager.register(this)
            init()
            initView()
            initListener()
            initMediaPlayer()
            checkResourceReady()
        }
        return _binding?.root
    }

    /**
     * 预检查特效资源
     */
    private fun checkResourceReady() {
        EffectResources.check("bytedance")
    }

    /**
     * Returns null outside "chat_one_to_one", and "" for that scene when the mode is neither video
     * nor audio; the purchase location treats both as having no tag.
     */
    private fun getBuyRoseRecommendTag(): String? {
        return if (scene == "chat_one_to_one") {
            if (roomMode == RoomMode.videoMode()) {
                "video_1v1_not_enough"
            } else if (roomMode == RoomMode.audioMode()) {
                "audio_1v1_not_enough"
            } else ""
        } else null
    }

    /**
     * Audio mode asks only for the microphone; other modes also ask for the camera. Only a grant
     * starts the camera and the match, so a denial leaves the page waiting without a request.
     * Nothing happens when context is null.
     */
    private fun init() {
        context?.let { context ->
            PermissionModule.getPermissionStore().request(
                context, if (roomMode == RoomMode.audioMode()) {
                    arrayOf(PermissionGroups.Microphone)
                } else {
                    arrayOf<ModulePermissionItem>(PermissionGroups.Microphone, PermissionTypes.Camera)
                }, object : PermissionDialogHelper.DefaultPermissionListener() {
                    override fun onDenied(permissions: MutableList<String>): Boolean {
                        // Runs only when isFromFloat is false, so a denial on a page restored from
                        // the float window is not tracked as a failed start.
                        isFromFloat.takeIf { !it }?.let {
                            MatchTracker.trackResult("1", targetId = targetId, uniqueId = uniqueId, mode = roomMode?.toIntOrNull() ?: -1, msg ="NoPermission(${permissions?.joinToString("|")})")
                        }
                        return super.onDenied(permissions)
                    }

                    override fun onGranted(permissions: MutableList<String>): Boolean {
                        initCamera()
                        startMatch()
                        return super.onGranted(permissions)
                    }
                }
            )
        }
    }

    /**
     * Works only when the context is connected, the fragment is added and the mode is not audio.
     * The camera and processor are created once. Beauty is used only when the bytedance resource
     * is enabled and the processor type is "bytedance"; otherwise NoEffectProcessor is used.
     */
    private fun initCamera() {
        if (context.isConnected() && isAdded && roomMode != RoomMode.audioMode()) {
            if (mCamera == null) {
                val enableBeauty = EffectResources.isBytedanceEnabled() && mProcessorType == "bytedance"
                mProcessor = ProcessorFactory.create(
                    if (enableBeauty) BytedanceProcessor::class.java else NoEffectProcessor::class.java,
                    ErrorCodeUtil.RoomType.ONE2ONE_ROOM.value(),
                    true
                )
                mCamera = CameraFactory.create(
                    requireContext(),
                    this@MelveRenMatchFragmentNew,
                    mProcessor
                )?.apply {
                    setPreviewView(binding.texturePreview)
                    setFlashEnabled(true)
                    startPreview()
                }
            }
            // Restores a closed-camera state from the arguments. In the shown code, closing the
            // camera changes only the overlay, the icon, the label and the flag, not the preview.
            if (!mCameraIsOpen) {
                binding.viewCameraCloseBg.visibility = View.VISIBLE
                binding.ivCameraControl.setImageResource(RoomMode.CameraControlState.CAMERA_CLOSE.iconRes())
                binding.tvCameraControl.setText(RoomMode.CameraControlState.CAMERA_CLOSE.labelRes())
            }
        }
    }

    private fun initListener() {
        binding.apply {
            // NoDoubleClickListener is a clickable handler; the UI is updated from the old value
            // before the flip, and the tracker reports the new value.
            llyoutCameraControl.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    if (mCameraIsOpen) {
                        binding.viewCameraCloseBg.visibility = View.VISIBLE
                        binding.ivCameraControl.setImageResource(RoomMode.CameraControlState.CAMERA_CLOSE.iconRes())
                        binding.tvCameraControl.setText(RoomMode.CameraControlState.CAMERA_CLOSE.labelRes())
                    } else {
                        binding.viewCameraCloseBg.visibility = View.GONE
                        binding.ivCameraControl.setImageResource(RoomMode.CameraControlState.CAMERA_OPEN.iconRes())
                        binding.tvCameraControl.setText(RoomMode.CameraControlState.CAMERA_OPEN.labelRes())
                    }
                    mCameraIsOpen = !mCameraIsOpen
                    MatchTracker.track("match_switch_camera",uniqueId = uniqueId){
                        it["status"] = if (mCameraIsOpen) "open" else "close"
                        it["mode"] = roomMode
                        it["target_id"] = targetId
                    }
                }
            })

            flayoutBeauty.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Receives the same processor the camera uses; in audio mode initView hides
                    // this button, so the null processor is never shown.
                    BeautySettingFragment.showDialog(childFragmentManager, mProcessor, mProcessorType)
                    MatchTracker.track("match_click_beauty",uniqueId = uniqueId){
                        it["mProcessorType"] = mProcessorType
                        it["mode"] = roomMode
                        it["target_id"] = targetId
                    }
                }
            })

            imageClose.setOnClickListener {
                showExitDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // With overlay permission, this copies the match state, including the remaining
            // countdown, into a LoveCallFloatBean, posts it and finishes without cancelMatch.
            // Without permission it only opens the permission prompt and the page stays.
            loveMatchMinimizeBt.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val hasOverlayPermission: Boolean =
                        FloatWindowHelper.hasOverlayPermission()
                    MatchTracker.track("match_mini",uniqueId = uniqueId){
                        it["hasFloatPermission"] = hasOverlayPermission
                        it["mode"] = roomMode
                        it["target_id"] = targetId
                    }
                    if (hasOverlayPermission) {
                        val bean = LoveCallFloatBean().apply {
                            targetId = this@MelveRenMatchFragmentNew.targetId
                            mode = roomMode
                            source = this@MelveRenMatchFragmentNew.source ?: 0
                            this.scene = this@MelveRenMatchFragmentNew.scene
                            startMatchTime = this@MelveRenMatchFragmentNew.startMatchTime
                            freeType = this@MelveRenMatchFragmentNew.freeType
                            desc = this@MelveRenMatchFragmentNew.desc
                            originPrice = this@MelveRenMatchFragmentNew.originPrice
                            cameraIsOpen = mCameraIsOpen
                            target = mTarget
                            uniqueId = this@MelveRenMatchFragmentNew.uniqueId
                            // The remaining seconds are handed over; a reopened page uses
                            // LoveCallFloatViewManager.autoHideCountdown instead when that value
                            // is positive.
                            countdown = mAutoFinishCountdown
                        }
                        EventBusManager.post(EventShowLoveCallFloat(bean))
                        activity?.finish()
                    } else {
                        FloatWindowHelper.showOverlayPermissionDialog(requireContext())
                    }
                }
            })
        }
    }

    /**
     * Plays the looping sound from GiftSession when a URL exists. MediaPlayer.create can return
     * null, which the ?. calls tolerate, and any exception is swallowed so the page opens without
     * sound. The player is released in onDestroy.
     */
    private fun initMediaPlayer() {
        try {
            val musicUrl = GiftSession.soundUrl()
            if (!TextUtils.isEmpty(musicUrl)) {
                mediaPlayer = MediaPlayer.create(context, Uri.parse(musicUrl))
                mediaPlayer?.isLooping = true
                mediaPlayer?.start()
            }
        } catch (e: Exception) { }
    }

    /**
     * Audio mode hides the camera controls, beauty button, ripple and video description and shows
     * the audio background. Video starts the white ripple at speed 800. The target's profile is
     * then fetched; failures are ignored and leave the avatar and name empty.
     */
    private fun initView() {
        binding.apply {
            if (roomMode == RoomMode.audioMode()) {
                llyoutControl.visibility = View.GONE
                ivAudioBg.visibility = View.VISIBLE
                textConsumeAudioDesc.visibility = View.VISIBLE

                flayoutBeauty.visibility = View.GONE
                otherAvatarBg.visibility = View.GONE
                tvDesc.visibility = View.GONE
            } else {
                ivAudioBg.visibility = View.GONE

                flayoutBeauty.visibility = View.VISIBLE
                otherAvatarBg.setSpeed(800)
                otherAvatarBg.setColor(Color.WHITE)
                otherAvatarBg.start()
            }
        }

        // 会话详细资料
        NetworkManager.createService(ApiService::class.java)
            .getMemberInfo(targetId, "default", "", "")
            .enqueue(object : Callback<V2Member?> {
                override fun onFailure(call: Call<V2Member?>?, t: Throwable?) {}
                override fun onResponse(call: Call<V2Member?>?, response: Response<V2Member?>?) {
                    if (response != null && response.isSuccessful) {
                        // Stored for the float bean as well as for display; audio mode shows the
                        // avatar through the SVGA animation, video mode loads it as a circle.
                        mTarget = response.body()

                        if (roomMode == RoomMode.audioMode()) {
                            showMatchingSvga(mTarget?.avatar_url ?: "")
                            binding.tvAudioNickname.text = mTarget?.nickname
                        }else {
                            ImageLoader.load(binding.ivAvatar, mTarget?.avatar_url, isCircle = true)
                            binding.tvNickname.text = mTarget?.nickname
                        }
                    }
                }
            })
    }

    /**
     * Switches the price area on isFree. Case 0 hides every price view and the camera control.
     * Case 1 shows the income text asynchronously. Case 2 shows the built price text in the view
     * for the current mode and reveals the camera control.
     */
    private fun setDescText(isFree: Int = 0, freeCardDesc: String? = null, originPrice: String?) {
        Logger2.i("MelveRenMatchFragmentNew", "setDescText :: isFree = $isFree")
        when (isFree) {
            0 -> {
                binding.apply {
                    textConsumeDesc.visibility = View.GONE
                    textConsumeAudioDesc.visibility = View.GONE
                    melveRenMatchDesc.visibility = View.GONE
                    llyoutCameraControl.visibility = View.GONE
                }
            }
            1 -> {
                // Video maps to 1 and every other mode to 2; the same number selects the income
                // description from the response.
                val bizType = if (RoomMode.isVideo(roomMode)) 1 else 2
                // The callback checks isFragmentAlive before touching binding, and it shows the
                // text only when the description is non-empty.
                CustomPriceManager.query(bizType, currentMember?.id) { _, response ->
                    if (!isFragmentAlive()) return@query
                    val incomeDesc = response?.getIncomeDesc(bizType)
                    if (!StringUtils.isEmpty(incomeDesc)) {
                        binding.melveRenMatchDesc.run {
                            text = incomeDesc ?: ""
                            visibility = View.VISIBLE
                        }
                    }
                }
                binding.apply {
                    textConsumeDesc.visibility = View.GONE
                    textConsumeAudioDesc.visibility = View.GONE
                    llyoutCameraControl.visibility = View.GONE
                }
            }
            2 -> {
                if (roomMode == RoomMode.audioMode()) {
                    binding.apply {
                        textConsumeAudioDesc.text = buildPriceText(freeCardDesc, originPrice)
                        textConsumeAudioDesc.visibility = View.VISIBLE
                        // Red only when the description contains "免费", otherwise white; the size
                        // is 14sp when there is a description and 12sp when only the original
                        // price remains.
                        textConsumeAudioDesc.setTextColor(
                            if (!StringUtils.isEmpty(freeCardDesc) && freeCardDesc?.contains("免费") == true) Color.RED else Color.WHITE
                        )
                        textConsumeAudioDesc.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            if (!StringUtils.isEmpty(freeCardDesc)) 14f else 12f
                        )
                    }
                } else {
                    binding.apply {
                        textConsumeDesc.text = buildPriceText(freeCardDesc, originPrice)
                        textConsumeDesc.visibility = View.VISIBLE
                        textConsumeDesc.setTextColor(
                            if (!StringUtils.isEmpty(freeCardDesc) && freeCardDesc?.contains("免费") == true) Color.RED else Color.WHITE
                        )
                        textConsumeDesc.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            if (!StringUtils.isEmpty(freeCardDesc)) 14f else 12f
                        )
                    }
                }
                // Case 2 hides the income description from case 1 and shows the camera control,
                // whichever mode was drawn.
                binding.apply {
                    melveRenMatchDesc.visibility = View.GONE
                    llyoutCameraControl.visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }

    /**
     * Builds three parallel arrays where index i pairs an SVGA key, its replacement value and its
     * type. The avatar image entry is added only when RoomSession.getAvatarKey returns a non-empty
     * key, so there are two entries with an avatar key and one without. The text entry is always
     * last.
     */
    private fun showMatchingSvga(avatarUrl: String) {
        val dataList = ArrayList<String>()
        val changeKeyList = ArrayList<String>()
        val textTypeList = ArrayList<Int>()
        val avatarBgName = RoomSession.getAvatarKey(avatarUrl)
        if (!StringUtils.isEmpty(avatarBgName)) {
            dataList.add(if (currentMember?.isMale == true) "NAN" else "NV")
            avatarBgName?.let { changeKeyList.add(it) }
            textTypeList.add(CustomSVGAImageView.imageType())
        }
        val text = if (directionalMatch) "正在为你邀请对方" else "正在为你匹配有缘人"
        dataList.add("text")
        changeKeyList.add(text)
        textTypeList.add(CustomSVGAImageView.textType())

        binding.svgaMatchStart.apply {
            setmLoops(-1)
            setTextSize(33.5f)
            showEffectTo(if (currentMember?.isMale == true) "love_video_match_male_new.svga" else "love_video_match_female_new.svga",
                dataList.toTypedArray(), changeKeyList.toTypedArray(), textTypeList.toIntArray(), null)
        }
    }

    /**
     * The timeout is the configured call_auto_cancel_long, or 30 when absent, plus 5, giving 35
     * seconds by default. From the float window, a positive autoHideCountdown replaces it without
     * the extra 5. The countdown starts only in the onStart callback.
     */
    private fun startMatch() {
        var autoCancelTime = (v3Configuration?.room_1v1_income_config?.call_auto_cancel_long ?: 30L) + 5
        if (isFromFloat) {
            if (LoveCallFloatViewManager.autoHideCountdown > 0) autoCancelTime = LoveCallFloatViewManager.autoHideCountdown
        }
        mAutoFinishCountdown = autoCancelTime
        Logger2.i("MelveRenMatchFragmentNew", "startMatch :: mAutoFinishCountdown = $mAutoFinishCountdown")

        MatchTracker.track("match_start",uniqueId = uniqueId){
            it["isFromFloat"] = isFromFloat.toString()
            it["requestMatch"] = requestMatch.toString()
            it["mAutoFinishCountdown"] = mAutoFinishCountdown.toString()
            it["noRoseRequestCounts"] = noRoseRequestCounts.toString()
        }

        apiStartMatch {
            mStartMatchingSuccess = true
            // Cancels any earlier countdown, so a restart from onResume does not leave two tasks
            // ticking.
            stopAutoFinishCountdown()
            // A new single-thread pool is made on each start; only its ScheduledFuture is stored,
            // and stopAutoFinishCountdown cancels that future.
            mScheduledFuture = Executors.newScheduledThreadPool(1)
                .scheduleAtFixedRate({
                    // The first tick runs at once because the initial delay is 0, so 35 becomes 34
                    // immediately and reaches 0 about 34 seconds later. Decrements run on the
                    // executor thread, and UI work is posted to mHandler.
                    mAutoFinishCountdown -= 1
                    if (mAutoFinishCountdown <= 0) {
                        mHandler?.post {
                            cancelMatch(
                                "timeout_cancel", "cancel after " +
                                        "timeout(${autoCancelTime}s)"
                            )
                            MatchTracker.trackResult("3", targetId = targetId, uniqueId = uniqueId, mode = roomMode?.toIntOrNull() ?: -1)
                            ToastUtil.show("等待超时，已取消")
                            activity?.finish()
                        }
                        // Stops its own future right after posting the timeout work, so the cancel
                        // is posted once.
                        stopAutoFinishCountdown()
                    }
                }, 0L, 1L, TimeUnit.SECONDS)
        }
    }

    private fun stopAutoFinishCountdown() {
        // cancel(true) may interrupt a running tick; nulling the field makes repeated calls
        // no-ops.
        mScheduledFuture?.cancel(true)
        mScheduledFuture = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing queued callbacks and then nulling the handler stops delayed exits, polling
        // posts and timeout work from touching a destroyed page.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        EventBusManager.unregister(this)
        stopAutoFinishCountdown()
    }

    /**
     * Shows no dialog: it tracks result "4", sends a manual cancel, which cancelMatch always
     * sends, and finishes the activity.
     */
    fun showExitDialog() {
        SensorsTracker.trackBackClick("返回")
        MatchTracker.trackResult("4", targetId = targetId, uniqueId = uniqueId, mode = roomMode?.toIntOrNull() ?: -1)
        cancelMatch("manual_cancel", "cancel_by_manual_exit")
        activity?.finish()
    }

    override fun stopLive(source: String?) {}

    /**
     * Delivered on the main thread while registered. It uses the event's message or a default
     * text, tracks result "2" and finishes without calling cancelMatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun targetRefuse(event: TargetRefuseEvent) {
        val toast = event.message ?: "对方已拒绝"
        MatchTracker.trackResult("2", targetId = targetId, uniqueId = uniqueId, mode = roomMode?.toIntOrNull() ?: -1)
        MatchTracker.track("refuse",uniqueId = uniqueId)
        ToastUtil.show(toast)
        activity?.finish()
    }

    /**
     * Records the video or audio page type and the page title. Re-running startMatch while exactly
     * one 50002 has been handled lets the start retry after the rose purchase screen; a second
     * 50002 raises the count to 2 and cancels.
     */
    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        if (roomMode == RoomMode.videoMode()) {
            ActionLogger.recordPage(ActionLogger.PageType.LOVE_VIDEO_MATCH)
        } else {
            ActionLogger.recordPage(ActionLogger.PageType.LOVE_AUDIO_MATCH)
        }
        SensorsTracker.apply {
            pageTitle = currentTitle
            recordTitle(currentTitle)
        }
        if (noRoseRequestCounts == 1) startMatch()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        // Ends the page timing under the same title that onResume recorded.
        super.onPause()
        SensorsTracker.apply {
            trackPageEnd(pageParams(currentTitle))
        }
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }
}
