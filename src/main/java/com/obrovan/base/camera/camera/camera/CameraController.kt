/*
 * Contract for a camera that previews, captures still images and records video; frames reach
 * callers through a FrameListener and recording events through a RecordCallback.
 */
package com.obrovan.base.camera.camera.camera

import facing.CameraFacing
import frame.Frame
import android.view.TextureView

interface CameraController {
    /**
     * 开始预览
     */
    fun startPreview()

    /**
     * 设置是否开启闪光灯
     * @param enable ture 打开，false关闭
     */
    fun setFlashEnabled(enable: Boolean)

    fun setTextureId(texId: Int)
    /**
     * 截屏
     */
    fun captureImage(path: String, cb: (Boolean, width: Int, height: Int) -> Unit)
    fun startRecord(path: String, listener: RecordCallback)
    fun setFrameListener(listener: FrameListener?)
    fun setCameraFacing(cameraFacing: CameraFacing)
    fun isRecording(): Boolean
    fun processFrame(frame: Frame): Boolean
    fun setPreviewView(textureView: TextureView)
    fun stop()
    fun stopRecord()
    fun getCameraFacing(): CameraFacing?
}
