/*
 * Supplies the camera configuration, built from the default Camera2 configuration with Log.ERROR
 * passed to the builder before it is finished.
 */
package com.obrovan.base.camera.camera.camera

import androidx.camera.core.CameraXConfig
import android.annotation.SuppressLint
import android.util.Log
import androidx.camera.camera2.Camera2Config
import meta.Preserve

@Preserve
class MlConfigProvider : CameraXConfig.Provider {

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
    }
}
