/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): the beauty API a room's RTC path drives, in the form the app's mid-engine implementations
 * (MidRtcByteDanceBeautyAPIImpl, MidRtcFaceUnityBeautyAPIImpl) take it.
 */
package io.agora.beautyapi

import action.Action
import android.content.Context
import android.view.View
import app.rtc.RtcEngine2
import beauty.BeautyProcessor
import io.agora.rtc2.RtcEngine

interface IBeautyAPI {
    fun initialize(
        context: Context, rtcEngine: RtcEngine?, midEngine: RtcEngine2?, scenario: String,
        saveModel: Boolean, asyncProcess: Boolean
    ): Int

    fun enable(enable: Boolean): Int

    fun setupLocalVideo(view: View, renderMode: Int): Int

    fun setBeautyPreset(preset: BeautyPreset): Int

    fun setBeautyPreset(preset: BeautyPreset, beautyNodePath: String, beauty4ItemNodePath: String, reSharpNodePath: String): Int

    fun updateCameraConfig(config: CameraConfig): Int

    fun isFrontCamera(): Boolean

    fun getMirrorApplied(): Boolean

    fun getRotationApplied(): Boolean

    fun setParameters(key: String, value: String)

    fun runOnProcessThread(run: Action<Unit>)

    /** Takes the shared processor again when it was replaced since initialize. */
    fun checkProcessor()

    fun getProcessor(): BeautyProcessor?

    fun release(midRtcReleaseProcessor: Boolean): Int
}
