/*
 * Fills views from configuration keys: a key names the string (or drawable) resource that holds the
 * configured text (or picture). A key with no such resource leaves the view as its layout set it.
 */
package config

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

object ConfigHelper {
    fun text(context: Context, key: String): String? {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }

    fun drawable(context: Context, key: String): Int =
        context.resources.getIdentifier(key, "drawable", context.packageName)

    fun configureText(view: TextView, key: String) {
        text(view.context, key)?.let { view.text = it }
    }

    fun configureImage(view: ImageView, key: String) {
        val id = drawable(view.context, key)
        if (id != 0) view.setImageResource(id)
    }

    /** A button's text comes from its key like any text. */
    fun configureButton(button: TextView, key: String) = configureText(button, key)
}
