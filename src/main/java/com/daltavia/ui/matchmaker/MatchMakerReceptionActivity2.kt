/*
 * Shows a two-column grid of match cards loaded page by page from VideoRoomListApi and lets the
 * user connect to one, or else sends them on to MainActivity. onCreate inflates the binding, reads
 * page_from, builds the grid in initView and loads the current page through getNextVideoRoom. A
 * response with a non-empty room_id fills the grid and advances page. A card tap goes through
 * onItemClick, then startVideoRoom (camera and audio permission), then startVideo. A successful
 * connect with a body opens MainActivity carrying that room; other outcomes load the next page
 * while page is at most total, or fall back to MainActivity. Every exit goes through
 * startMainActivity, which clears the task and finishes this screen.
 */
package com.daltavia.ui.matchmaker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.utils.CustomMsgFormatter
import log.Logger2
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.VideoRoomListApi
import ui.binding.MatchMakerReceptionBinding
import api.appeal.PermissionDialogHelper
import analytics.EventBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lifecycle.LifecycleService
import matchcard.MatchCardAdapter
import me.daltavia.R
import app.api.ApiResultHandler
import permission.PermissionModule
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes
import zj.SensorsTracker
import service.ServiceLocator
import util.StringUtils
import text.containsText
import toast.ToastUtil
import liveentry.EventTrack.EventTracker
import liveentry.EventTrack.EventKey
import liveenter.LiveEnterType
import liveenter.LiveEnterType.LiveEnterTypeTracker

class MatchMakerReceptionActivity2 : Activity(), View.OnClickListener,
    MatchCardAdapter.OnItemClickListener {
    /**
     * Built over the same roomList instance, so refreshMatchCard changes that list in place and
     * only needs to notify the adapter.
     */
    private var adapter: MatchCardAdapter? = null
    private lateinit var binding: MatchMakerReceptionBinding
    private var context: Context? = null
    private val TAG: String = MatchMakerReceptionActivity2::class.java.simpleName
    /**
     * Set before a permission request and cleared in onGranted or onDenied; while it is true,
     * further card taps are ignored.
     */
    private var isRequestingPermission = false
    /**
     * Both fields are public so the injection class can assign them; onCreate then reassigns from
     * with the page_from intent extra, which is null when that extra is absent.
     */
    var videoRoomStr: String? = null
    var from: String? = ""
    /**
     * 1-based number of the next page to request; it only advances after a response with a
     * non-empty room_id.
     */
    private var page = 1
    /**
     * Null until the first page answers; it is then fixed for the life of the screen. startVideo
     * treats null as 0, so a failed connect before any load goes straight to MainActivity.
     */
    private var total: Int? = null
    private var roomList = ArrayList<VideoRoom?>()
    /**
     * Latest list response; its exp_id picks the tracking labels.
     */
    private var videoRoom: VideoRoom? = null

    /**
     * exp_id 2 gives the voice label, 1 gives the video label, and anything else (including no
     * response yet) gives an empty title.
     */
    private fun getSensorsTitle(): String {
        return if (videoRoom?.exp_id == 2) "语音相亲接待" else if (videoRoom?.exp_id == 1) "视频相亲接待" else ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MatchMakerReceptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        from = intent.getStringExtra("page_from")
        initView()
        getNextVideoRoom()
        val tracker = EventTracker.getInstance()
        tracker.setEventKey(EventKey.RECEPTION)
    }

    override fun onDestroy() {
        super.onDestroy()
        roomList?.clear()
    }

    /**
     * Shows the loader, requests the current page, and hides the loader on every callback path.
     */
    private fun getNextVideoRoom() {
        binding.loadingView.show()
        val api = VideoRoomListApi(this)
        api.load(page, object: VideoRoomListApi.ListCallback<VideoRoom?> {
            override fun onFailure(call: Call<VideoRoom?>, t: Throwable) {
                Logger2.info(TAG, "调用男用户红娘接待接口异常  message  = " + t.message + " ")
                ApiResultHandler.showExceptionToast(
                    this@MatchMakerReceptionActivity2,
                    "请求失败", t
                )
                startMainActivity(null)
                // Compares against the last response's own total rather than the total field; for
                // example, with total 5 and page 5 the extra toast is shown.
                if (videoRoom != null && page == videoRoom?.total) {
                    ToastUtil.show("系统为你推荐了更多女嘉宾")
                }
                binding.loadingView.hide()
            }

            override fun onResponse(call: Call<VideoRoom?>, response: Response<VideoRoom?>) {
                if (response.isSuccessful) {
                    videoRoom = response.body()
                    Logger2.info(TAG, "调用男用户红娘接待接口成功 videoRoom = " + CustomMsgFormatter.format(videoRoom) + " ")
                    // Only the first page sets total, falling back to 5 when the response carries
                    // none; later pages cannot change it.
                    if (total == null && page == 1) {
                        total = videoRoom?.total ?: 5
                    }
                    // An empty room_id counts as no more rooms. For example, a good page 2
                    // replaces the cards and moves page to 3.
                    if (!StringUtils.isEmpty(videoRoom?.room_id)) {
                        // The safe cast yields null if iterms is not an ArrayList;
                        // refreshMatchCard then leaves the grid unchanged.
                        refreshMatchCard(videoRoom?.iterms as? ArrayList<VideoRoom?>)
                        page++
                    } else {
                        startMainActivity(null)
                        if (total != null && page == total) {
                            ToastUtil.show("系统为你推荐了更多女嘉宾")
                        }
                    }
                } else {
                    val result = ApiResultHandler.handleResponse(this@MatchMakerReceptionActivity2, response)
                    Logger2.info(TAG, "调用男用户红娘接待接口失败  result = $result ")
                    startMainActivity(null)
                    if (total != null && page == total) {
                        ToastUtil.show("系统为你推荐了更多女嘉宾")
                    }
                }

                binding.loadingView.hide()
            }

        })
    }

    private fun initView() {
        binding.toolbar.title.text = "红娘连线"
        binding.toolbar.rightText.text = "下次再聊"
        binding.toolbar.rightText.visibility = View.VISIBLE
        binding.toolbar.rightText.setOnClickListener(this)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        adapter = MatchCardAdapter(this, roomList, this)
        binding.recyclerView.adapter = adapter
        // The register tip is tied to the page_from source; the vest-build check runs afterwards,
        // so it hides the tip in every case.
        if (from.containsText("register")) {
            binding.registerTip.visibility = View.VISIBLE
        } else {
            binding.registerTip.visibility = View.INVISIBLE
        }
        if (VestAppUtils.isVestBuild()) {
            binding.registerTip.visibility = View.INVISIBLE
        }
    }

    /**
     * Replaces the cards rather than appending them; a null or empty list keeps the cards already
     * shown.
     */
    private fun refreshMatchCard(videoRoomList: ArrayList<VideoRoom?>?) {
        if (videoRoomList != null && videoRoomList.isNotEmpty()) {
            roomList.clear()
            roomList.addAll(videoRoomList)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * NEW_TASK plus CLEAR_TASK drops the existing back stack. is_from_register is always true, and
     * each call also sends member_register_success before finishing this activity.
     */
    private fun startMainActivity(videoRoom: VideoRoom?) {
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("is_from_register", true)
        videoRoom?.let {
            intent.putExtra("video_room", it)
            Logger2.debug("MatchMakernActivity", "stat notify click :: " + it.requested)
        }
        intent.putExtra("page_from", from)
        ServiceLocator.get(LifecycleService::class.java)?.sendEvent(EventBuilder("member_register_success"))
        startActivity(intent)
        finish()
    }

    /**
     * Calls connect for the chosen room_id. Any failure, non-success or empty body uses one rule:
     * for example, after page 1 has loaded, page is 2, and with total 5 the check 2 <= 5 loads the
     * next page; at page 6 it opens MainActivity instead.
     */
    private fun startVideo(videoRoom: VideoRoom?) {
        if (videoRoom == null) {
            return
        }
        binding.loadingView.show()
        Logger2.info(TAG, "点击红娘连线  ")
        val api = ApiResultHandler.getAppealService().receiptVideoRoom(videoRoom.room_id)
        api.enqueue(object : Callback<VideoRoom> {
            override fun onFailure(call: Call<VideoRoom>, t: Throwable?) {
                Logger2.info(TAG, "调用红娘连线接口异常 message = " + t?.message + "  ")
                binding.loadingView.hide()
                if (page <= (total ?: 0)) {
                    ToastUtil.show("你稍晚了一步，为你推荐了新女嘉宾")
                    getNextVideoRoom()
                } else {
                    startMainActivity(null)
                    ToastUtil.show("系统为你推荐了更多女嘉宾")
                }
            }

            override fun onResponse(call: Call<VideoRoom>, response: Response<VideoRoom>?) {
                binding.loadingView.hide()
                val room = response?.body()
                val isSuccess = response?.isSuccessful
                // isSuccess is a nullable Boolean, so a null response falls into the else branch.
                if (isSuccess == true) {
                    room?.let {
                        // Only this path passes a room to MainActivity.
                        startMainActivity(it)
                    } ?: run {
                        if (page <= (total ?: 0)) {
                            ToastUtil.show("你稍晚了一步，为你推荐了新女嘉宾")
                            getNextVideoRoom()
                        } else {
                            startMainActivity(null)
                            ToastUtil.show("系统为你推荐了更多女嘉宾")
                        }
                    }
                } else {
                    if (page <= (total ?: 0)) {
                        ToastUtil.show("你稍晚了一步，为你推荐了新女嘉宾")
                        getNextVideoRoom()
                    } else {
                        startMainActivity(null)
                        ToastUtil.show("系统为你推荐了更多女嘉宾")
                    }
                }

                Logger2.info(
                    TAG,
                    "调用红娘连线接口 成功 = $isSuccess  videoRoom = " + CustomMsgFormatter.format(room)
                )
            }
        })
    }

    /**
     * startMainActivity already calls finish(); the try block keeps a failed start from stopping
     * the default back handling.
     */
    override fun onBackPressed() {
        try {
            startMainActivity(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        ServiceLocator.get(LifecycleService::class.java)?.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        ServiceLocator.get(LifecycleService::class.java)?.onResume(this)
        // Before the first response arrives, the page view is recorded with an empty title.
        SensorsTracker.trackPageView(getSensorsTitle())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the toolbar's right text registers this listener; any exp_id other than 2 is
            // logged with the video label.
            R.id.rightText -> {
                startMainActivity(null)
                SensorsTracker.trackClickEvent(
                    getSensorsTitle(),
                    if (videoRoom?.exp_id == 2) "语音相亲接待-下次再聊" else "视频相亲接待-下次再聊"
                )
            }
        }
    }

    override fun onItemClick(videoRoom: VideoRoom?) {
        SensorsTracker.trackClickEvent(
            getSensorsTitle(),
            if (videoRoom?.exp_id == 2) "语音相亲接待-和她聊" else "视频相亲接待-和她聊"
        )
        // Records the entry source before the permission flow starts.
        LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_RECEPTION.value)
        startVideoRoom(videoRoom)
    }

    /**
     * Does nothing while a request is pending or when context is null. Only onGranted continues to
     * startVideo; onDenied only clears the flag.
     */
    private fun startVideoRoom(videoRoom: VideoRoom?) {
        context?.let { context ->
            if (isRequestingPermission) {
                return
            }
            isRequestingPermission = true
            val permissions = arrayOf(
                PermissionGroups.Camera,
                PermissionTypes.Audio
            )
            PermissionDialogHelper.reset()
            PermissionModule.getPermissionStore()
                .request(
                    context,
                    permissions,
                    object : PermissionDialogHelper.DefaultPermissionListener() {
                        override fun onGranted(permissions: MutableList<String>): Boolean {
                            isRequestingPermission = false
                            startVideo(videoRoom)
                            return super.onGranted(permissions)
                        }

                        override fun onDenied(permissions: MutableList<String>): Boolean {
                            isRequestingPermission = false
                            return super.onDenied(permissions)
                        }
                    }
                )
        }
    }
}
