/*
 * Shows a centered confirmation dialog that previews a live room and, on confirm, posts the room
 * to the user's moments feed through TopicsService, then toasts the outcome. The fragment owns the
 * LiveShareParams. onCreateDialog builds an InternalDialog wired back to the fragment as its click
 * listener, and onStart pushes the params into it. The dialog can receive params before its
 * content view exists, so it parks them in pendingParams until setUiBeforShow inflates the content
 * and replays them. Both buttons send an analytics click event and close the fragment; only the
 * confirm button triggers the network call.
 */
package com.daltavia.ui.live.share.moment

import trackevent.ResumeEventBuilder
import trackevent.TrackDialogBuilder
import app.api.ApiResultHandler
import app.delegate.ActivityStateChecker
import app.network3.NetworkManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.ui.base.view.BaseDialog
import com.daltavia.ui.live.share.LiveShareParams
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.view.common.LiveVideoSvgView
import analysis.AnalysisService
import util.StringUtils
import me.daltavia.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import network.Call2
import network.Callback2
import network.Response2
import liveapi.TopicsService
import databinding.LiveMomentShareBinding
import databinding.LiveMomentShareContentBinding
import service.ServiceLocator
import exposure.TrackDialogPosition
import image.ImageLoader
import zj.SensorsTracker
import live.floatview.DeviceUtils
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * Acts as the click listener for its own InternalDialog, so presses of the dialog's buttons come
 * back here as BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
class LiveMomentShareDialogFragment : BottomSheetDialogFragment(), DialogInterface.OnClickListener {
    /**
     * Set by showDialog after construction and before show and kept in the arguments, so a
     * recreated activity's dialog still has it; every use below allows for it being null.
     */
    var mShareParams: LiveShareParams?
        get() = arguments?.getSerializable(KEY_PARAMS) as? LiveShareParams
        set(value) { arguments = Bundle().apply { putSerializable(KEY_PARAMS, value) } }

    /**
     * Replaces the default bottom-sheet dialog with InternalDialog; setting mCallbacks here routes
     * both of its buttons into onClick.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = InternalDialog(requireContext())
        dialog.mCallbacks = this
        return dialog
    }

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface, btnCode: Int) {
        // Any other button code sends no click event but still reaches the dismiss and dialog
        // tracking below.
        when(btnCode) {
            DialogInterface.BUTTON_POSITIVE -> {
                sendSensorClickEvent("确定")
                // Copied to a local so the null check on the next lines holds for the whole
                // request build.
                val params = mShareParams
                val content = getString(R.string.live_share_moment_content)
                // With null params no request is sent, yet the dialog is still dismissed below.
                if (params != null) {
                    // The call is enqueued asynchronously and the dismiss below does not wait for
                    // it, so the callbacks only show toasts and touch none of this dialog's views.
                    NetworkManager.createService(TopicsService::class.java)
                            .shareLiveToMoment(params.scene, params.which.toString(), params.roomId, params.accessToken, params.channelId, params.recomBeautifulId, params.recomBeautifulId, params.memberType,
                                    mShareParams?.roomName ?: "", content, "5", "false".toRequestBody("text/plain".toMediaTypeOrNull())
                            ).enqueue(object : Callback2<Moment> {
                                // A failure with no response at all always gives the generic
                                // failure toast.
                                override fun onFailure(call: Call2<Moment>, t: Throwable) {
                                    ToastUtil.showToast("分享失败")
                                }

                                override fun onResponse(call: Call2<Moment>, response: Response2<Moment>) {
                                    // Success needs both a successful response and a non-null
                                    // body; otherwise the server error text from ApiResultHandler
                                    // is shown, falling back to the generic failure text when that
                                    // text is empty.
                                    val msg = if (response.isSuccessful() && response.body() != null) "分享成功"
                                    else ApiResultHandler.getErrorMessage(ActivityStateChecker.appContext, response).takeIf {
                                        !StringUtils.isEmpty(it)
                                    } ?: "分享失败"
                                    ToastUtil.showToast(msg)
                                }

                            })

                }
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                sendSensorClickEvent("取消")
            }
        }
        // Runs for every button code; the state-loss variant lets the dismiss go through even
        // after the activity has saved its state.
        dismissAllowingStateLoss()

        SensorsDataAutoTrackHelper.trackDialog(dialog, btnCode)
    }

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
        // Skipped when no AnalysisService is registered; uses the same dialog title as the click
        // events, so resume and click records can be matched.
        ServiceLocator.getService(AnalysisService::class.java)?.run {
            track(ResumeEventBuilder()
                    .referPage(SensorsTracker.currentPage())
                    .dialogTitle("分享到动态")
                    .dialogPosition(TrackDialogPosition.CENTER)
                    .put("\$title", mShareParams?.shareFromTitle)
            )
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        super.onStart()
        //更新对应直播数据
        val dialog = dialog as? InternalDialog
        // Called on every start, so the content is redrawn from the current params each time;
        // before the content is inflated the params are only parked.
        dialog?.updateLiveParams(mShareParams)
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

    /**
     * Shared by both buttons; buttonContent distinguishes confirm from cancel in the tracked
     * event.
     */
    private fun sendSensorClickEvent(buttonContent:String){
        ServiceLocator.getService(AnalysisService::class.java)?.run {
            track(TrackDialogBuilder()
                    .content(buttonContent)
                    .position(TrackDialogPosition.CENTER)
                    .title("分享到动态")
                    .put("\$title", mShareParams?.shareFromTitle)
            )
        }
    }

    companion object {
        private const val TAG = "LiveMomentShareDialogFragment"
        private const val KEY_PARAMS = "share_params"

        @JvmStatic
        fun showMoment(context: Context?, params: LiveShareParams?): Boolean = showDialog(context, params)

        /**
         * Returns false when the context is not a FragmentActivity, when a fragment with this tag
         * is already attached (so at most one such dialog shows), or when show throws; returns
         * true otherwise.
         */
        fun showDialog(context: Context?, params: LiveShareParams?): Boolean {
            val activity = context as? FragmentActivity ?: return false
            val fragmentManager = activity.supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag(
                TAG
            )
            if (fragment != null) return false
            return try {
                val target = LiveMomentShareDialogFragment()
                target.mShareParams = params
                target.show(
                    fragmentManager,
                    TAG
                )
                true
            } catch (e: Exception) {
                false
            }
        }
    }


    /**
     * Hosts a shared share-dialog frame (title, two buttons, container) and inflates the
     * moment-preview content into its container.
     */
    class InternalDialog(context: Context) : BaseDialog(context) {
        var mCallbacks: DialogInterface.OnClickListener? = null
        private lateinit var binding: LiveMomentShareBinding
        private lateinit var contentBinding: LiveMomentShareContentBinding
        /**
         * Params received before contentBinding exists; applied and cleared once setUiBeforShow
         * has inflated the content.
         */
        private var pendingParams: LiveShareParams? = null

        override fun onCreateContentView(inflater: LayoutInflater): View {
            binding = LiveMomentShareBinding.inflate(inflater)
            return binding.root
        }

        /**
         * Only after this runs can updateLiveParams draw, because contentBinding is created here.
         */
        override fun setUiBeforShow() {
            setLocation(0)
            setDimAmount(0.5f)
            setAnimationType(5)
            setDialogRudis(16f)
            setDialogSize(0.8, 0.0)

            val inflater = LayoutInflater.from(context)
            contentBinding = LiveMomentShareContentBinding.inflate(inflater, binding.container, true)
            fitFoldScreen()

            // Clearing after the replay makes the parked params apply exactly once.
            pendingParams?.let {
                updateLiveParams(it)
                pendingParams = null
            }
        }

        override fun initDataAndView() {
            // The title is two string resources joined; updateLiveParams may later replace it when
            // isGuide is set.
            binding.titleView.text = context.getString(R.string.dialog_title_hint) + context.getString(R.string.live_share)
            with(binding.leftButton) {
                setText(R.string.live_share_now_dismiss)
                // The dialog handles no clicks itself and only forwards to mCallbacks; with no
                // callback set, presses do nothing.
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        mCallbacks?.onClick(this@InternalDialog, DialogInterface.BUTTON_NEGATIVE)
                    }
                })
            }
            with(binding.rightButton) {
                setText(R.string.live_share_now_retry)
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        mCallbacks?.onClick(this@InternalDialog, DialogInterface.BUTTON_POSITIVE)
                    }
                })
            }
        }

        /**
         * Safe to call before or after inflation: before, it only parks the params; after, it
         * redraws the content.
         */
        fun updateLiveParams(params: LiveShareParams?) {
            // Content view is not inflated yet: keep the params until setUiBeforShow
            if (!::contentBinding.isInitialized) {
                pendingParams = params
                return
            }
            // Null params leave the inflated content as it is.
            params?.run {
                if (isGuide) {
                    binding.titleView.text = "精彩瞬间，分享到动态"
                }
                contentBinding.svgView.setSvg("live_status_white_new.svga")
                ImageLoader.loadImage(contentBinding.coverImage, recomBeautifulUrl)
                // Each branch sets the action button, title and extraLabel visibility explicitly,
                // so a second call with another room type fully overwrites the first.
                if (isAudio) {
                    //语音房
                    inflateAudioViews(this)
                } else {
                    //视频房
                    inflateVideoViews(this)
                }
            }
        }

        /**
         * On foldable devices the frame is widened to the screen width reported by DeviceUtils;
         * other devices keep the size from setDialogSize.
         */
        private fun fitFoldScreen() {
            if (DeviceUtils.getDeviceInfo(context).isFoldScreen) {
                binding.frame.layoutParams?.width = DeviceUtils.getDeviceInfo(context).screenWidth.toInt()
            }
        }

        private fun inflateAudioViews(params: LiveShareParams) {
            with(contentBinding.actionButton) {
                setBackgroundResource(R.drawable.live_moment_share_audio_bg)
                setText(R.string.live_share_audio_content)
            }
            // An empty roomName falls back to the host's nickname plus a room suffix, e.g.
            // nickname "A" with roomName "" gives "A的房间".
            contentBinding.titleView.text = if (StringUtils.isEmpty(params.roomName)) params.recomBeautifulNickname + "的房间" else params.roomName
            with(contentBinding.extraLabel) {
                visibility = View.VISIBLE
            }
        }

        private fun inflateVideoViews(params: LiveShareParams) {
            with(contentBinding.actionButton) {
                setBackgroundResource(R.drawable.live_moment_share_video_bg)
                // Only the ROOM scene gets its own action text; every other scene shares the
                // generic moment text.
                if (params.scene == LiveStatus.SceneType.ROOM.value) {
                    setText(R.string.live_share_video_moment_room_content)
                } else {
                    setText(R.string.live_share_video_moment_content)
                }
            }
            // Same string resource that onClick sends as the moment content, so the preview title
            // matches what gets posted.
            contentBinding.titleView.setText(R.string.live_share_moment_content)
            with(contentBinding.extraLabel) {
                visibility = View.GONE
            }
        }

    }

}
