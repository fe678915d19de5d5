/*
 * Shows a reception landing screen that picks one of three layouts from the intent's configuration
 * bean and the member's gender, then turns the commit button into a permission-gated request for a
 * reception room. The click path runs onClick, then startVideoRoom (permission check), then
 * getVideoRoom. From there the result goes to WaitReceptionPreviewUI, startFamilyRoom, startVideo
 * or straight to startMainActivity. Every exit path ends in startMainActivity, which relaunches
 * MainActivity as a fresh task carrying the optional room and finishes this screen. The commit
 * button's enabled flag and isRequestingPermission together stop a second tap from starting a
 * parallel request, and page tracking follows onResume/onPause using a title derived from
 * mVideoMode.
 */
package com.daltavia.ui.matchmaker

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.ApiResultHandler
import tracker.ActionTracker
import app.liveroom.api.LiveRoomApi
import app.network3.NetworkManager
import com.obrovan.data.live.datasource.server.request.MicOperate
import com.obrovan.data.live.datasource.server.request.MicSeat
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.BaseActivity
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.login.bean.RegisterLiveReceptionBean
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.CustomMsgFormatter
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.VideoRoomListApi
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import databinding.MatchMakerReceptionBinding
import me.daltavia.R
import util.StringUtils
import display.ScreenUtils
import image.ImageLoader
import config.ConfigHelper
import logging.LoggerHolder
import liveentry.EventTrack
import liveenter.LiveEnterType
import service.ServiceLocator
import lifecycle.LifecycleService
import zj.SensorsTracker
import toast.ToastUtil
import api.appeal.PermissionDialogHelper
import permission.PermissionModule
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes
import router.LaunchOptions
import router.launchActivity

class MatchMakerReceptionActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before initView runs; any access before that throws because the
     * property is lateinit.
     */
    private lateinit var binding: MatchMakerReceptionBinding
    /**
     * Set to this activity in onCreate; startVideoRoom returns early while it is still null.
     */
    private var context: Context? = null
    private var mCurrMember: CurrentMember? = null
    private var configBean: RegisterLiveReceptionBean? = null
    private var videoRoomStr: String? = null

    private val TAG = MatchMakerReceptionActivity::class.java.simpleName
    private var isFemale = false
    /**
     * Read from the "video_room_mode" extra with default 0; only the value 2 switches sensorsTitle
     * to the voice variant.
     */
    private var mVideoMode = 0
    /**
     * The empty default is replaced in onCreate by the "page_from" extra, which may be null. Only
     * "register" shows registerTip, and the value is forwarded to MainActivity and
     * WaitReceptionPreviewUI.
     */
    private var from: String? = ""
    /**
     * Blocks overlapping permission requests from startVideoRoom; both the granted and the denied
     * callback clear it.
     */
    private var isRequestingPermission: Boolean = false
    /**
     * Bound to the main looper; onDestroy drops all of its pending callbacks and messages.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val apmEventService = ActionTracker.getTracker()
    override fun isOpenImmersive(): Boolean {
        return true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MatchMakerReceptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this@MatchMakerReceptionActivity
        mVideoMode = intent.getIntExtra("video_room_mode", 0)
        from = intent.getStringExtra("page_from")
        // A missing extra gives null, and then every configBean?. check below is false, so the
        // normal gender-based layout is used.
        configBean =
            intent.getSerializableExtra("config_bean") as RegisterLiveReceptionBean?
        LoggerHolder.getLogger().i(TAG, "onCreate :: configBean=" + configBean)
        initView()
        EventTrack.EventTracker.getInstance().setEventKey(EventTrack.EventKey.RECEPTION)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so no queued work runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Always called last from initView, so autoFitImage's sizing and setImageResource are applied
     * after the gender-specific configure calls on imageView.
     */
    private fun checkTestWithConfig() {
        LogUtils2.i(TAG, "checkTestWithConfig() :: ")
        initA()
    }

    private fun initA() {
        autoFitImage()
    }

    private fun autoFitImage() {
        binding.imageView.visibility = View.VISIBLE
        // Sizes the image from screen width at a 1:1.2 ratio, truncating both values; e.g. a 1080
        // px screen gives 604.8, which becomes 604 wide and 725 high (604.8 × 1.2 = 725.76).
        val width = ScreenUtils.screenWidth * 0.56f
        binding.imageView.layoutParams.width = width.toInt()
        binding.imageView.layoutParams.height = (width * 1.2f).toInt()
        binding.imageView.setImageResource(R.drawable.reception_placeholder)
    }

    private fun initView() {
        binding.titleBar.title.text = "红娘连线"
        binding.titleBar.rightText.text = "跳过"
        binding.titleBar.rightText.visibility = View.VISIBLE
        // The title is overwritten with an empty string here, so only the right-hand skip text
        // shows in the title bar.
        binding.titleBar.title.text = ""
        binding.titleBar.rightText.setTextColor(resources.getColor(R.color.skip_text))
        binding.titleBar.root.setBackgroundColor(Color.TRANSPARENT)
        // Vest builds use a white hint.
        if (VestAppUtils.isVestBuild()) {
            binding.tvHint.setTextColor(Color.WHITE)
        }

        binding.btnCommit.setOnClickListener(this)
        binding.titleBar.rightText.setOnClickListener(this)

        binding.registerTip.apply {
            visibility = if (from == "register") {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Runs after the from check, so vest builds always hide the tip; INVISIBLE, unlike GONE,
        // keeps its layout space.
        if (VestAppUtils.isVestBuild()) {
            binding.registerTip.visibility = View.INVISIBLE
        }

        mCurrMember = ExtCurrentMember.mine(applicationContext)
        // A null member counts as not female, so the male configuration keys are used.
        isFemale = mCurrMember != null && mCurrMember!!.isFemale
        LogUtils2.i(TAG, "isFemale= $isFemale")
        // Either the new-AB flag or the family-reception flag swaps in the family group and hides
        // the title and description; a null bean falls through to the normal group.
        if (configBean?.isNewAb == true || configBean?.isFamilyReception == true) {
            binding.normalGroup.visibility = View.GONE
            binding.familyGroup.visibility = View.VISIBLE
            binding.titleView.visibility = View.GONE
            binding.descView.visibility = View.GONE
        } else {
            binding.titleView.visibility = View.VISIBLE
            binding.descView.visibility = View.VISIBLE
            binding.normalGroup.visibility = View.VISIBLE
            binding.familyGroup.visibility = View.GONE
        }

        // New-AB backgrounds fall back to a group-D drawable when new_group is "D", and to the
        // default drawable otherwise. The button text is replaced only when button_msg is
        // non-empty, otherwise the layout's own text stays.
        if (configBean?.isNewAb == true) {
            val defaultBg =
                if (configBean?.new_group == "D") R.drawable.reception_bg_group_d else R.drawable.reception_bg_default
            ImageLoader.loadImage(
                binding.ivBg,
                configBean?.bg_url,
                defaultBg,
                false
            )
            if (!StringUtils.isEmpty(configBean?.button_msg)) {
                binding.btnCommit.text = configBean?.button_msg
            }
        } else if (configBean?.isFamilyReception == true) {
            // The family reception background is loaded from bg_url with no fallback drawable
            // passed.
            ImageLoader.loadImage(
                binding.ivBg,
                configBean?.bg_url
            )
            if (!StringUtils.isEmpty(configBean?.button_msg)) {
                binding.btnCommit.text = configBean?.button_msg
            }
        } else {
            // The normal layout differs only by the gender suffix of its configuration keys.
            if (isFemale) {
                binding.titleView.configure("match_maker_reception_title_female")
                binding.descView.configure("match_maker_reception_desc_female")
                binding.imageView.configure("match_maker_reception_image_female")
                ConfigHelper.configureButton(binding.btnCommit, "match_maker_reception_button_female")
            } else {
                binding.titleView.configure("match_maker_reception_title_male")
                binding.descView.configure("match_maker_reception_desc_male")
                binding.imageView.configure("match_maker_reception_image_male")
                ConfigHelper.configureButton(binding.btnCommit, "match_maker_reception_button_male")
            }
        }
        checkTestWithConfig()
    }

    // 点击进入红娘连线
    private fun getVideoRoom() {
        // Requests the reception room list with page 2, the same page value reported in the error
        // branch below.
        binding.loadingView.show()
        LogUtils2.d(TAG, "开始调用红娘接待 接口 ")
        VideoRoomListApi(this@MatchMakerReceptionActivity).getVideoRooms(
            2,
            object : VideoRoomListApi.RoomCallback<VideoRoom> {
                override fun onFailure(call: Call<VideoRoom>, t: Throwable) {
                    LogUtils2.d(TAG, "调用红娘接待接口异常  message  = " + t.message + " ")
                    // Network failures show an exception toast and continue to MainActivity
                    // without a room.
                    ApiResultHandler.showExceptionToast(context, "请求失败", t)
                    startMainActivity(null)
                }

                override fun onResponse(call: Call<VideoRoom>, response: Response<VideoRoom>) {
                    if (response.isSuccessful()) {
                        val videoRoom: VideoRoom? = response.body()
                        LogUtils2.d(TAG, "调用红娘接待接口成功 videoRoom = " + CustomMsgFormatter.format(videoRoom) + " ")
                        // The new-AB flag takes precedence over the response body: even a null
                        // body leads to the waiting preview screen rather than to a room.
                        if (getConfigBean()?.isNewAb == true) {
                            val bundle = Bundle()
                            // A missing seconds value defaults to 3.
                            bundle.putInt("second", getConfigBean()?.seconds ?: 3)
                            bundle.putString("page_from", getFrom())
                            launchActivity(
                                this@MatchMakerReceptionActivity, WaitReceptionPreviewUI::class.java, bundle,
                                LaunchOptions(withAnimation = true)
                            )
                            // Finishing here keeps back navigation from the preview returning to
                            // this screen.
                            finish()
                        } else if (videoRoom != null && !StringUtils.isEmpty(videoRoom.room_id)) {
                            if (videoRoom.isFamilyRoom) {
                                startFamilyRoom(videoRoom)
                            } else {
                                startVideo(videoRoom)
                            }
                        } else {
                            startMainActivity(null)
                        }
                    } else {
                        // Non-2xx responses go to ApiResultHandler with the endpoint path and page
                        // parameter, then a fixed toast is shown and the user continues to
                        // MainActivity.
                        val result: ApiResult? = ApiResultHandler.handleResponseError(
                            context, "", response, false,
                            "/v3/video_rooms/receiption", mapOf("page" to 2)
                        )
                        ToastUtil.show("你稍晚一步，系统为你匹配了更多异性")
                        LogUtils2.d(TAG, "调用红娘接待接口失败  result = $result ")
                        startMainActivity(null)
                    }
                }
            })
    }

    /**
     * Joins the chosen room through the appeal service; a non-null room is required. The loading
     * view and commit button are restored in both callbacks before MainActivity takes over.
     */
    private fun startVideo(videoRoom: VideoRoom?) {
        videoRoom ?: return
        binding.loadingView.show()
        LogUtils2.d(TAG, "点击红娘连线  ")
        ApiResultHandler.getAppealService().receiptVideoRoom(videoRoom.room_id)
            .enqueue(object : Callback<VideoRoom?> {
                override fun onResponse(
                    call: Call<VideoRoom?>?,
                    response: Response<VideoRoom?>?
                ) {
                    binding.loadingView.hide()
                    val room: VideoRoom? = response?.body()
                    val isSuccessful: Boolean = response!!.isSuccessful()
                    if (isSuccessful && room != null) {
                        // Only a successful response with a body is marked as a reception room
                        // before being handed to MainActivity; anything else continues without a
                        // room.
                        room.isReception = true
                        startMainActivity(room)
                        LogUtils2.i(TAG, "startMainActivity and set isReception = true, videoRoom = $room")
                    } else {
                        startMainActivity(null)
                    }
                    LogUtils2.d(
                        TAG,
                        "调用红娘连线接口 成功 = " + isSuccessful + "  videoRoom = " + CustomMsgFormatter.format(room)
                    )
                    binding.btnCommit.isEnabled = true
                }

                override fun onFailure(call: Call<VideoRoom?>?, t: Throwable?) {
                    LogUtils2.d(TAG, "调用红娘连线接口异常 message = " + t?.message + "  ")
                    binding.loadingView.hide()
                    binding.btnCommit.isEnabled = true
                    startMainActivity(null)
                }
            })
    }

    // 点击进入亲友团
    private fun startFamilyRoom(videoRoom: VideoRoom?) {
        videoRoom ?: return
        // MainActivity is started with the room first, and the mic operation is then sent from
        // lifecycleScope.
        lifecycleScope.launch {
            startMainActivity(videoRoom)
            // Gender code 2 means male; a female or null member gets 3.
            val gender =
                if (mCurrMember != null && mCurrMember!!.isMale) 2 else 3
            // Null liveId or room_id fall back to "0"; toLong throws NumberFormatException for
            // non-numeric ids, and a null uid is sent as an empty string.
            try {
                val micOperate = MicOperate(
                    videoRoom.mode,
                    (videoRoom.liveId ?: "0").toLong(), (videoRoom.room_id ?: "0").toLong(),
                    ExtCurrentMember.uid() ?: "", MicSeat(gender, "audio"),
                    0, "reception")
                NetworkManager.create(LiveRoomApi::class.java).operateMic(micOperate).await()
            } catch (e: Exception) {
                LogUtils2.d(TAG, "operateMic failed message = " + e.message)
            }
        }
    }

    private fun startVideoRoom() {
        // Disabled before the guards so repeated taps are ignored; it is re-enabled on denial or
        // by startVideo's callbacks.
        binding.btnCommit.isEnabled = false
        val context = context ?: return
        if (isRequestingPermission) {
            return
        }
        isRequestingPermission = true
        // Clears the dialog helper's state before every new permission request.
        PermissionDialogHelper.reset()
        /**
         * 先检查权限,检查通过后正常进行匹配请求.
         */
        PermissionModule.getPermissionStore()
            .requestPermissions(
                context,
                arrayOf(
                    PermissionGroups.CAMERA_AUDIO,
                    PermissionTypes.AUDIO
                ),
                object : PermissionDialogHelper.DefaultPermissionListener() {
                    override fun onGranted(permissions: MutableList<String>): Boolean {
                        isRequestingPermission = false
                        // getVideoRoom runs only after both the camera/audio group and audio are
                        // granted; super is still called to keep the default listener's result.
                        getVideoRoom()
                        return super.onGranted(permissions)
                    }

                    override fun onDenied(permissions: MutableList<String>): Boolean {
                        isRequestingPermission = false
                        binding.btnCommit.isEnabled = true
                        return super.onDenied(permissions)
                    }
                }
            )
    }

    /**
     * Read by the anonymous response callback in getVideoRoom to decide between the preview and
     * room paths.
     */
    fun getConfigBean(): RegisterLiveReceptionBean? {
        return configBean
    }

    override fun getDataWithRefresh() {}
    fun getFrom(): String? {
        return from
    }

    fun getVideoRoomStr(): String? {
        return videoRoomStr
    }

    fun setConfigBean(configBean: RegisterLiveReceptionBean?) {
        this.configBean = configBean
    }

    fun setFrom(from: String?) {
        this.from = from
    }

    fun setVideoRoomStr(videoRoomStr: String?) {
        this.videoRoomStr = videoRoomStr
    }

    override fun onBackPressed() {
        // startMainActivity already finishes this activity; any exception is printed and swallowed
        // so super.onBackPressed still runs.
        try {
            startMainActivity(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onBackPressed()
    }

    private fun startMainActivity(videoRoom: VideoRoom?) {
        // Records whether a room was passed; with a null room this yields "false" and the literal
        // string "null" as the id, because Kotlin's toString on null returns "null".
        apmEventService.track("/feature/action/reception_start_main") {
            this["video_room_available"] = (videoRoom != null).toString()
            this["video_room_id"] = videoRoom?.room_id.toString()
        }
        val intent = Intent()
        intent.setClass(this@MatchMakerReceptionActivity, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes this screen and its back stack, leaving
        // MainActivity as the task root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Always true, whatever page_from value is also attached.
        intent.putExtra("is_from_register", true)
        if (videoRoom != null) {
            intent.putExtra("video_room", videoRoom)
            LogUtils2.v(TAG, "stat notify click :: " + videoRoom.requested)
        }
        intent.putExtra("page_from", from)
        val service = ServiceLocator.getService(LifecycleService::class.java)
        // Fired on every exit, including skip and back.
        service?.onEvent("member_register_success")
        startActivity(intent)
        finish()
    }

    /**
     * Mode 2 gives the voice title; every other mode, including the default 0, gives the plain
     * title.
     */
    private val sensorsTitle: String get() = if (mVideoMode == 2) "语音红娘连线" else "红娘连线"

    ///////////////////////////////////////////////////////////////////////////
    // Activity lifecycle
    ///////////////////////////////////////////////////////////////////////////

    override fun onPause() {
        super.onPause()
        ServiceLocator.getService(LifecycleService::class.java)?.onPause(this)
        SensorsTracker.apply {
            // Ends the page session opened by trackPageStart in onResume, using the same title.
            trackPageEnd(buildPageParams(sensorsTitle))
        }
    }

    override fun onResume() {
        super.onResume()
        ServiceLocator.getService(LifecycleService::class.java)?.onResume(this)
        SensorsTracker.apply {
            trackPageStart(sensorsTitle)
            trackPageShow(sensorsTitle)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCommit -> {
                // The enter type is recorded before the permission flow, so it is logged even when
                // permission is later denied.
                LiveEnterType.track(LiveEnterType.LiveEnterTypeValue.CUPID_RECEPTION.value)
                startVideoRoom()
                SensorsTracker.apply {
                    trackClick(sensorsTitle, "红娘连线")
                }
            }
            R.id.rightText -> {
                // Skip goes straight to MainActivity without a room and without asking for
                // permissions.
                startMainActivity(null)
                SensorsTracker.apply {
                    trackClick(sensorsTitle, "跳过")
                }
            }
            else -> {}
        }
    }
}
