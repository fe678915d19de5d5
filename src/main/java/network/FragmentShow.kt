/*
 * Whether a fragment may still change its views: it is added to a host that is not finishing.
 */
package network

import androidx.fragment.app.Fragment
import core.isAvailable

fun showObservable(fragment: Fragment): Boolean = fragment.isAdded && fragment.activity.isAvailable()
