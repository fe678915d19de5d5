/*
 * Recording lifecycle callbacks: prepared, stopped, and elapsed progress in seconds.
 */
package com.obrovan.base.camera.camera.camera

interface RecordCallback {
    fun onPrepared()
    fun onStop()
    fun onProgress(second: Long)
}
