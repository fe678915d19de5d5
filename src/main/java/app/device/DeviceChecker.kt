/*
 * Saves the device model in secondaryStore under "login_device", then compares Build.MODEL with it
 * and notifies the single registered listener when they differ. setInstallDevice writes only when
 * nothing is saved, so the stored value stays the first model seen. checkInstallDevice returns
 * early when nothing is saved, so setInstallDevice must have run first for a change to be
 * detected.
 */
package app.device

import android.os.Build
import logging.Logger2
import storage.StorageManager

/**
 * 检测登录设备机型是否发生变化
 */
object DeviceChecker {
    private val TAG: String = javaClass.simpleName
    /**
     * Only one listener is kept, and each setDeviceChangeListener call replaces it. If none is
     * set, a change is only logged.
     */
    private var listener: DeviceChangeListener? = null

    @JvmStatic
    fun checkInstallDevice() {
        val lastDevice = StorageManager.secondaryStore.getString("login_device", "")
        val currentDevice = Build.MODEL
        if (lastDevice.isBlank()) {
            Logger2.w(TAG, "checkInstallDevice :: no saved device")
            return
        }

        if (lastDevice != currentDevice) {
            Logger2.i(TAG, "checkInstallDevice :: model changed from $lastDevice to $currentDevice")
            // 通知上层：机型变化
            listener?.onDeviceChanged(lastDevice, currentDevice!!)
        } else {
            Logger2.d(TAG, "checkInstallDevice :: model is identical $currentDevice, skip")
        }
    }

    /**
     * 未保存过机型时，保存当前机型信息
     */
    @JvmStatic
    fun setInstallDevice() {
        val lastDevice = StorageManager.secondaryStore.getString("login_device", "")
        // The stored model is never overwritten here, so a changed model is reported again on
        // every later check.
        if (!lastDevice.isBlank()) return

        val currentDevice = Build.MODEL
        Logger2.i(TAG, "setInstallDevice :: model = $currentDevice")
        StorageManager.secondaryStore.putString("login_device", currentDevice)
    }

    @JvmStatic
    fun setDeviceChangeListener(listener: DeviceChangeListener) {
        DeviceChecker.listener = listener
    }

    /**
     * 机型切换监听
     */
    interface DeviceChangeListener {
        fun onDeviceChanged(oldDevice: String, newDevice: String)
    }
}
