/*
 * Makes the camera of a screen's local preview (the match screen before a video call): the front
 * camera shown in a TextureView, each preview frame passed through the screen's picture processor
 * and to its frame listener, released when the screen's lifecycle ends. Devices without a camera
 * get none. Still capture writes the JPEG to the given path; video recording is not offered here.
 */
package app.camera

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obrovan.base.camera.camera.camera.CameraController
import com.obrovan.base.camera.camera.camera.FrameListener
import com.obrovan.base.camera.camera.camera.RecordCallback
import facing.CameraFacing
import frame.Frame
import processor.BeautyProcessor
import java.io.File

/**
 * Opens a device camera for on-screen preview. create returns a PreviewCamera only when a camera
 * exists, and ties its release to the owner's lifecycle. startPreview opens the camera with the
 * chosen facing and feeds each preview buffer into processFrame, which runs the optional picture
 * processor and then the frame listener. The preview starts once the TextureView from
 * setPreviewView has a surface. Flash and facing choices live in fields and are reapplied on every
 * reopen, and stop is the one release path for lifecycle end, surface loss and reopening.
 */
object CameraFactory {

    @JvmStatic
    fun create(context: Context, owner: LifecycleOwner, processor: BeautyProcessor?): CameraController? {
        // Returns null when the device reports no camera, so callers must handle a missing
        // controller.
        if (Camera.getNumberOfCameras() == 0) return null
        val camera = PreviewCamera(processor)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = camera.stop()
        })
        return camera
    }

    @Suppress("DEPRECATION")
    private class PreviewCamera(private val processor: BeautyProcessor?) : CameraController {
        private var facing = CameraFacing.FRONT
        private var camera: Camera? = null
        private var previewView: TextureView? = null
        private var frameListener: FrameListener? = null
        private var flash = false

        override fun startPreview() {
            stop()
            // Takes the first camera id whose facing matches; if none matches, such as a front
            // request on a back-only device, it falls back to id 0.
            val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
                val info = Camera.CameraInfo().also { info -> Camera.getCameraInfo(it, info) }
                info.facing == if (facing == CameraFacing.FRONT) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
            } ?: 0
            // If opening fails because the camera is busy or denied, camera stays null and the
            // method returns without notice.
            val opened = runCatching { Camera.open(id) }.getOrNull() ?: return
            camera = opened
            // Reapplies the stored flash choice to the newly opened camera.
            applyFlash()
            opened.setPreviewCallback { data, cam ->
                val size = cam.parameters.previewSize
                processFrame(Frame(data, size.width, size.height))
            }
            val view = previewView ?: return
            // If the surface already exists the preview starts now; otherwise it starts when the
            // surface becomes available, and losing the surface stops the camera.
            if (view.isAvailable) attach(view.surfaceTexture) else view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = attach(surface)
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    stop()
                    return true
                }
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }

        private fun attach(surface: SurfaceTexture?) {
            val cam = camera ?: return
            runCatching {
                cam.setPreviewTexture(surface)
                cam.startPreview()
            }
        }

        override fun setFlashEnabled(enable: Boolean) {
            flash = enable
            applyFlash()
        }

        private fun applyFlash() {
            val cam = camera ?: return
            runCatching {
                val params = cam.parameters
                val mode = if (flash) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
                // A mode the device does not list is skipped without error, so a torch request on
                // a camera without flash does nothing.
                if (params.supportedFlashModes?.contains(mode) == true) {
                    params.flashMode = mode
                    cam.parameters = params
                }
            }
        }

        override fun setTextureId(texId: Int) {}

        override fun captureImage(path: String, cb: (Boolean, width: Int, height: Int) -> Unit) {
            // Without an open camera, the callback reports failure right away with a 0x0 size.
            val cam = camera ?: return cb(false, 0, 0)
            runCatching {
                cam.takePicture(null, null) { data, c ->
                    val size = c.parameters.pictureSize
                    val ok = runCatching { File(path).writeBytes(data) }.isSuccess
                    cb(ok, size.width, size.height)
                    // takePicture halts the preview, so it is restarted after the JPEG is handled.
                    runCatching { c.startPreview() }
                }
            }.onFailure { cb(false, 0, 0) }
        }

        /**
         * Recording is not offered, so the listener is told it stopped at once.
         */
        override fun startRecord(path: String, listener: RecordCallback) = listener.onStop()

        override fun setFrameListener(listener: FrameListener?) {
            frameListener = listener
        }

        override fun setCameraFacing(cameraFacing: CameraFacing) {
            if (facing == cameraFacing) return
            facing = cameraFacing
            // A new facing reopens the camera only while one is open; otherwise the next
            // startPreview picks it up.
            if (camera != null) startPreview()
        }

        override fun isRecording(): Boolean = false

        override fun processFrame(frame: Frame): Boolean {
            // Without a processor the frame counts as unprocessed; the listener gets the frame
            // after the processor has run.
            val processed = processor?.process(frame) ?: false
            frameListener?.onFrameAvailable(frame)
            return processed
        }

        override fun setPreviewView(textureView: TextureView) {
            previewView = textureView
        }

        override fun stop() {
            val cam = camera ?: return
            // Clearing the field first makes repeated stop calls return early; removing the
            // preview callback before release keeps frames from arriving for a released camera.
            camera = null
            runCatching {
                cam.setPreviewCallback(null)
                cam.stopPreview()
                cam.release()
            }
        }

        override fun stopRecord() {}

        override fun getCameraFacing(): CameraFacing? = facing
    }
}
