/*
 * Reads a colour or drawable resource with the given theme on every API level (ResourcesCompat).
 */
package resource

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

object ResourceColorUtil {
    @JvmStatic
    fun getColor(resources: Resources, id: Int, theme: Resources.Theme?): Int =
        ResourcesCompat.getColor(resources, id, theme)

    @JvmStatic
    fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): android.graphics.drawable.Drawable? =
        ResourcesCompat.getDrawable(resources, id, theme)
}
