/*
 * A presenter tool that starts screen recording. onInit creates a ScreenCaptureController for the
 * host fragment, and onDestroy releases it. A click starts a recording and keeps the returned
 * session, and a click while it runs ends it through stopRecording. The recorder's callbacks are
 * forwarded to onStartCallback and onFinishCallback, which the host sets.
 */
package com.daltavia.ui.live.business.tools

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.LiveRoomScene
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import me.daltavia.R
import screenrecord.RecordingSession
import screenrecord.ScreenCaptureController
import screenrecord.ScreenCaptureFactory
import zj.SensorsTracker
import java.io.File

/**
 * 录屏功能工具
 */
class RecordingTool : BasePresenterTool<RecordingTool.UiState>() {

    override val toolType = PresenterToolType.RECORDING

    data class UiState(val visible: Boolean = true)

    private lateinit var mScreenRecorder: ScreenCaptureController
    private var recordingSession: RecordingSession? = null

    // 录制开始 / 结束回调
    var onStartCallback: (() -> Unit)? = null
    var onFinishCallback: ((File?, String) -> Unit)? = null

    override fun onInit() {
        mScreenRecorder = ScreenCaptureFactory.createForFragment(fragment)
        setState(UiState())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The check avoids an UninitializedPropertyAccessException when the tool is destroyed
        // before onInit has run.
        if (::mScreenRecorder.isInitialized) {
            mScreenRecorder.release()
        }
        super.onDestroy(owner)
    }

    override fun isVisible(state: UiState) = state.visible

    override fun View.onBind(state: UiState, scene: LiveRoomScene) {
        visibility = if (state.visible) View.VISIBLE else View.GONE
    }

    fun toggleRecording() {
        // This stops the active recording if there is one, else starts a new one. The tracking
        // event follows.
        if (recordingSession != null) {
            stopRecording()
        } else {
            startRecording()
        }
        SensorsTracker.event("互动工具", "录制屏幕")
    }

    fun startRecording() {
        // Each call overwrites recordingSession, so stopRecording reaches only the most recent
        // session; a session that ends (refused, failed or stopped) is forgotten, so the next tap
        // starts anew.
        var session: RecordingSession? = null
        session =
            mScreenRecorder.record(object : ScreenCaptureFactory.ScreenRecordCallback {
                override fun onStart() {
                    onStartCallback?.invoke()
                }

                override fun onEnd(
                    target: File?,
                    isCancel: Boolean,
                    errMsg: String
                ) {
                    if (recordingSession === session) recordingSession = null
                    // Cancelled recordings are dropped silently. Other endings pass the possibly
                    // null file and errMsg to onFinishCallback.
                    if (!isCancel) {
                        onFinishCallback?.invoke(target, errMsg)
                    }
                }
            })
        recordingSession = session
    }

    fun stopRecording() {
        // With no active session this does nothing. Clearing the reference keeps a second call
        // from stopping the same session again.
        recordingSession?.stop()
        recordingSession = null
    }

    override fun onClick(context: Context) {
        toggleRecording()
    }

    override fun getSortOrder() = 9

    override fun createView(context: Context): View {
        val view = context.createPresenterView(
            iconRes = R.drawable.ic_recording,
            text = context.getString(R.string.screen_recording),
            onItemClick = { toggleRecording() }
        )
        view.id = R.id.tool_screen_recording
        return view
    }

    override fun createSmallView(context: Context): View {
        val view = context.createIconView(R.drawable.ic_recording_small) { toggleRecording() }
        view.id = R.id.small_tool_screen_recording
        return view
    }
}
