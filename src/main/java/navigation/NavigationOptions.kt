/*
 * Options for one navigation: the activity to start from and the request code for a result.
 */
package navigation

import android.app.Activity

data class NavigationOptions(val requestCode: Int = -1, val activity: Activity? = null)
