/*
 * Runs a love video room screen. On creation it reads the launch arguments into a room description
 * and asks the view model to enter the room. It then reacts to the view model's state and one-off
 * events. A state change swaps the child fragment in fragment_container between audio, video and
 * settlement, and refreshes the background. Events either close the activity or show or hide an
 * error overlay that may offer a retry. The screen is kept awake while the fragment lives,
 * tracking properties are set on every resume, and destroy undoes the flag, blanks the stored room
 * id and clears the view model's room.
 */
package com.daltavia.ui.live.love_video

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.FirstFrameRecorder
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.receiver.ScreenBroadcastReceiver
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.live.video.widget.view.VideoBackgroundView
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.StatusBarUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logger.Logger2
import me.daltavia.R
import me.daltavia.databinding.FragmentLiveMelveRenBinding
import common.NetworkUtils
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import page.LoveVideoPage
import room.isAudioRoom
import room.sensorsProps
import router.Router
import storage.StorageManager
import util.StringUtils
import zj.ActionLog
import zj.SensorsReferTracker
import zj.SensorsTracker
import melveren.MelveRenAction
import melveren.viewmodel.MelveRenEvent
import viewmodel.LoveVideoState
import melveren.viewmodel.MelveRenViewModel

class MelveRenFragment : ScopeFragment(), LoveVideoPage {

    private val TAG = MelveRenActivity::class.java.simpleName

    /**
     * Nullable binding; every view access uses safe calls, so calls made while no view exists do
     * nothing.
     */
    private var binding: FragmentLiveMelveRenBinding? = null

    /**
     * Read only by init, as a fallback room id when no serialized room was passed; null, empty or
     * "0" means no fallback room.
     */
    var id: String? = null

    /**
     * Overwritten by init only when the "scene" argument is non-empty, so any earlier value
     * otherwise stays.
     */
    var mScene: String? = null

    var videoRoomParams: MelveRenRoom? = null

    // 获取当前视频房的信息
    override fun getVideoRoom(): MelveRenRoom? = viewModel.getCurrentRoom()

    // 返回当前界面是否正在解散页面
    override fun isShowingStopLive(): Boolean =
        viewModel.state.value.state == LoveVideoState.Settlement

    // 停止直播（解散房间）
    override fun stopLive(source: String?) {
        // Quietly ignored when the fragment is detached or the network check fails, so no StopLive
        // action is sent.
        if (!isAdded || !NetworkUtils.checkNetwork(context)) {
            return
        }
        viewModel.dispatch(MelveRenAction.StopLive(source))

    }

    // 返回键事件
    override fun onBackPressed() {
        LogUtils2.i(TAG, "initListener :: onBackPressed -------------------------")
        // The fragment does not finish itself here; the view model decides what back means and may
        // answer with a Dismiss event.
        viewModel.dispatch(MelveRenAction.BackPressed(backClickTrack = "system_back_pressed"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before init in this method, so id and mScene hold whatever they have at this point
        // when the room is built.
        Router.inject(this)
        // 保持屏幕常亮
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        FirstFrameRecorder.setTarget(FirstFrameRecorder.target())
        // Called from onCreate, so room entry starts once per fragment instance rather than each
        // time the view is rebuilt.
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuses an existing binding, so a recreated view gets the same inflated layout back.
        binding = binding ?: FragmentLiveMelveRenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Teardown mirrors onCreate: it clears the first-frame target, the keep-screen-on flag and
        // the stored room id, then drops the view model's room.
        FirstFrameRecorder.setTarget(null)
        SensorsTracker.removeEvent("agora_first_frame")
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StorageManager.getSecondaryStore().putString(MelveRenActivity.LOVE_VIDEO_ROOM_ID, "")
        viewModel.clearRoom()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        when {
            // A null room falls into the else branch and is logged as a video room.
            getVideoRoom()?.isAudioRoom() == true -> ActionLog.setRoomType(ActionLog.RoomType.LOVE_AUDIO_ROOM)
            else -> ActionLog.setRoomType(ActionLog.RoomType.LOVE_VIDEO_ROOM)
        }

        SensorsReferTracker.setReferType(SensorsReferTracker.ReferType.ROOM.value())
        SensorsTracker.setRoomProps(getVideoRoom()?.sensorsProps())
        ScreenBroadcastReceiver.register(ScreenBroadcastReceiver.current())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only changes of the state enum pass distinctUntilChanged. Repeated emissions with the
        // same state therefore do not redo the background or the fragment swap.
        lifecycleScope.launch {
            viewModel.state
                .map { it.state }
                .distinctUntilChanged()
                .collect { state ->
                    // 设置背景
                    setGuestBackground()
                    // AudioCall, AudioRinging and AudioConnected all show the same audio fragment;
                    // Idle keeps whatever child is already shown.
                    when (state) {
                        LoveVideoState.AudioCall -> showAudioCallFragment()
                        LoveVideoState.VideoCall -> showVideoCallFragment()
                        LoveVideoState.Settlement -> showSettlementFragment()
                        LoveVideoState.AudioRinging -> showAudioCallFragment()
                        LoveVideoState.AudioConnected -> showAudioCallFragment()
                        LoveVideoState.Idle -> {}
                    }
                }
        }
        lifecycleScope.launch {
            // Events are not deduplicated, so every emitted event is handled even when it matches
            // the last one.
            viewModel.events
                .collect { event ->
                    when (event) {
                        MelveRenEvent.Dismiss -> finishActivity()
                        MelveRenEvent.Cancel -> hideErrorMsgLayout()
                        is MelveRenEvent.ShowErrorLayout -> showErrorMsgLayout(
                            event.string,
                            event.bool
                        )
                        else -> {}
                    }
                }
        }
    }

    private val viewModel: MelveRenViewModel by viewModel()

    // 初始化界面
    private fun init() {
        val bundle = arguments
        // The as? cast yields null when the key is missing or holds another type, which leads to
        // the id fallback below.
        videoRoomParams = bundle?.getSerializable("melveRenRoom") as? MelveRenRoom
        val cameraOn = bundle?.getInt("camera_on", 0)
        val uniqueId = bundle?.getString("unique_id")
        val scene: String? = bundle?.getString("scene")
        // Bundle.getLong returns 0 when the key is absent; the value is null only when there are
        // no arguments.
        val startTimestamp = bundle?.getLong("startTime")
        val videoRoomExt = bundle?.getSerializable(MelveRenActivity.ROOM_EXT) as? VideoRoomExt
        if (!StringUtils.isEmpty(scene)) {
            mScene = scene
        }
        // Builds a room from id alone when no serialized room came in, for example id "123" gives
        // a MelveRenRoom with room_id "123".
        if (videoRoomParams == null && !TextUtils.isEmpty(id) && "0" != id) {
            videoRoomParams = MelveRenRoom().apply {
                room_id = this@MelveRenFragment.id
            }
        }
        // When no VideoRoomExt is passed, both enter fields are set to null.
        videoRoomParams?.enterRoomType = videoRoomExt?.liveEnterRoomType
        videoRoomParams?.enterRoomUuid = videoRoomExt?.enterRoomUuid
        // The camera value is shifted by one: an absent camera_on, or no arguments, gives 1, and
        // camera_on 1 gives 2.
        viewModel.enterRoom(
            videoRoomParams,
            uniqueId,
            mScene,
            (cameraOn ?: 0) + 1,
            startTimestamp
        )
        LogUtils2.i(TAG, "进入房间时，onCreate周期中的房间id : ${videoRoomParams?.room_id}")
    }

    // 动态显示错误布局
    private fun showErrorMsgLayout(msg: String?, canClickRetry: Boolean) {
        Logger2.i(TAG, "showErrorMsgLayout  msg = $msg")

        // INVISIBLE rather than GONE, so the container keeps its space behind the overlay.
        binding?.fragmentContainer?.visibility = View.INVISIBLE
        binding?.rlLoadLayout?.visibility = View.VISIBLE
        // The cast assumes the overlay sits in a FrameLayout. The top margin equals the status bar
        // height and is skipped when the context is null.
        binding?.rlLoadLayout?.let { rlLoadLayout ->
            val params = rlLoadLayout.layoutParams as FrameLayout.LayoutParams
            context?.let {
                params.topMargin = StatusBarUtils.getStatusBarHeight(it)
            }
            rlLoadLayout.layoutParams = params
        }
        binding?.progressBar?.visibility = View.GONE
        binding?.loadText?.text = msg.toString()
        // Only a retryable error gets a click handler; otherwise null is set below, which also
        // removes a handler from an earlier error.
        val listener = if (canClickRetry) {
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Without network the click does nothing: no spinner appears and no Retry is
                    // dispatched.
                    if (NetworkUtils.isNetworkAvailable(AppContextHolder.get())) {
                        binding?.progressBar?.visibility = View.VISIBLE
                        viewModel.dispatch(MelveRenAction.Retry(canRetry = true))
                    }
                }
            }
        } else {
            null
        }
        binding?.rlLoadLayout?.setOnClickListener(listener)
        binding?.imageClose?.setOnClickListener {
            finishActivity()
        }
    }

    // 隐藏错误布局
    private fun hideErrorMsgLayout() {
        // Undoes showErrorMsgLayout; the click listeners set there stay attached.
        binding?.fragmentContainer?.visibility = View.VISIBLE
        binding?.rlLoadLayout?.visibility = View.GONE
        binding?.progressBar?.visibility = View.GONE
    }

    // 设置背景
    private fun setGuestBackground() {
        val room = viewModel.getCurrentRoom()
        // The audio background is used only for a known audio room; a null room gets the guest
        // background.
        if (room != null && room.isAudioRoom()) {
            binding?.liveVideoBg?.setBackgroundMode(VideoBackgroundView.loveAudio)
        } else {
            binding?.liveVideoBg?.setBackgroundMode(VideoBackgroundView.melveRen)
        }
    }

    private fun showVideoCallFragment() {
        // Looks up an existing child by tag first, so re-entering the state reuses the instance.
        // Otherwise it builds a new one from this fragment's own arguments.
        val fragment = childFragmentManager.findFragmentByTag("MelveRenStageFragment")
            ?: MelveRenVideoFragment.newInstance(arguments)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "MelveRenStageFragment")
            .commitAllowingStateLoss()
    }

    private fun showAudioCallFragment() {
        val fragment = childFragmentManager.findFragmentByTag("MelveRenAudioFragment")
            ?: MelveRenAudioFragment.newInstance(arguments)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "MelveRenAudioFragment")
            .commitAllowingStateLoss()
    }

    private fun showSettlementFragment() {
        val fragment = childFragmentManager.findFragmentByTag("MelveRenSettlementFragment")
            ?: MelveRenSettlementFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "MelveRenSettlementFragment")
            .commitAllowingStateLoss()
    }

    // 退出LoveVideoFragment
    fun finishActivity() {
        // Closes the host activity rather than popping this fragment, so the whole room screen
        // goes away.
        activity?.finish()
    }
}
