/*
 * Network check on a Context: true when the device is connected, else a toast tells the member.
 */
package common

import android.content.Context
import toast.ToastUtil

fun Context?.checkNetwork(): Boolean {
    val connected = network.NetworkUtils.isConnected(this)
    if (!connected) ToastUtil.show("网络不可用，请检查网络")
    return connected
}
