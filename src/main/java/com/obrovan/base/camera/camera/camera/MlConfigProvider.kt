/*
 * Supplies the camera configuration, built from the default Camera2 configuration with Log.ERROR
 * passed to the builder before it is finished.
 */
package com.obrovan.base.camera.camera.camera

import A.sw_2
import android.annotation.SuppressLint
import android.util.Log
import androidx.camera.camera2.Camera2Config
import meta.Preserve

@Preserve
class MlConfigProvider : sw_2.sa_2 {

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun getCameraXConfig(): sw_2 {
        return sw_2.s.sa(Camera2Config.defaultConfig())
            .se(Log.ERROR)
            .s()
    }
}
