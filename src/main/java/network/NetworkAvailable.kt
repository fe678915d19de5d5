/*
 * Context shortcut for the connectivity check: true when a network is connected.
 */
package network

import android.content.Context

fun Context?.isNetworkAvailable(): Boolean = NetworkUtils.isConnected(this)
