/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): the FaceUnity device grade (0 low, 1 middle, 2 high), judged from the device's memory class.
 */
package io.agora.beautyapi.faceunity.utils

import android.app.ActivityManager
import android.content.Context

object FuDeviceUtils {
    @JvmStatic
    fun judgeDeviceLevel(context: Context): Int {
        val memoryClass = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
        return when {
            memoryClass >= 256 -> 2
            memoryClass >= 128 -> 1
            else -> 0
        }
    }
}
