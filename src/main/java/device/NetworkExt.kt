/*
 * Whether this context's device has a working network connection.
 */
package device

import android.content.Context

fun Context.isNetworkAvailable(): Boolean = network.NetworkUtils.isConnected(this)
