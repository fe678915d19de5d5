/*
 * Reads a colour resource with the given theme on every API level (ResourcesCompat).
 */
package resource

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

object ResourceColorUtil {
    @JvmStatic
    fun getColor(resources: Resources, id: Int, theme: Resources.Theme?): Int =
        ResourcesCompat.getColor(resources, id, theme)
}
