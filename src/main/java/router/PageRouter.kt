/*
 * Opens an activity class directly (pages that have no route path), from the given context or,
 * without an activity, as a new task.
 */
package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.container.ContainerLauncher

object PageRouter {

    @JvmStatic
    @JvmOverloads
    fun open(context: Context?, page: Class<out Activity>, extras: Bundle? = null) {
        val from = context ?: Router.getContext()
        val intent = Intent(from, page)
        extras?.let { intent.putExtras(it) }
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }

    /** Opens a page that is a fragment in the container screen. */
    @JvmStatic
    @JvmName("openFragment")
    fun open(context: Context?, page: Class<out Fragment>) {
        ContainerLauncher.startFragment(context ?: Router.getContext(), page)
    }
}
