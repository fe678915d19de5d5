/*
 * Checks screens make before acting on a late answer: whether the device is online, and whether a
 * fragment is still on screen (added, not finishing).
 */
package app.ext

import android.content.Context
import androidx.fragment.app.Fragment

fun Context?.isConnected(): Boolean = common.NetworkUtils.isConnected(this)

fun Fragment.isFragmentAlive(): Boolean = isAdded && !isDetached && activity?.isFinishing == false
