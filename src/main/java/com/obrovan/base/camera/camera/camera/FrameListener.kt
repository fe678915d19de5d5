/*
 * Callback that receives each camera frame as it becomes available.
 */
package com.obrovan.base.camera.camera.camera

import frame.Frame

interface FrameListener {
    fun onFrameAvailable(frame: Frame)
}
