/*
 * Starting an activity with options: whether it slides in with the fade transition, and the
 * request code for a result (none when negative).
 */
package router

import android.app.Activity
import android.content.Intent
import android.os.Bundle

data class LaunchOptions(val withAnimation: Boolean = false, val requestCode: Int = -1)

fun launchActivity(from: Activity, page: Class<out Activity>, extras: Bundle?, options: LaunchOptions = LaunchOptions()) {
    val intent = Intent(from, page)
    extras?.let { intent.putExtras(it) }
    if (options.requestCode >= 0) from.startActivityForResult(intent, options.requestCode) else from.startActivity(intent)
    @Suppress("DEPRECATION")
    if (options.withAnimation) from.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}
