package app.rtc

import frame.InputFrame
import frame.ProcessResult

/**
 * 视频帧采集回调接口
 */
interface VideoFrameObserver {
    /**
     * 采集到视频帧时回调
     *
     * @param sourceType 视频流类型
     * @param videoFrame 采集到的视频帧
     */
    fun onCaptureVideoFrame(
        sourceType: Int,
        videoFrame: InputFrame
    ): ProcessResult

    /**
     * 结束
     */
    fun onRelease()

    /**
     * 是否镜像
     */
    fun getMirrorApplied(): Boolean

    /**
     * 是否旋转
     */
    fun getRotationApplied(): Boolean
}
