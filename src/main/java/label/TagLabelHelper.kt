/*
 * Picks the tag a member card shows beside the name: the first label that has a text, as its icon
 * (none: labels carry no icon) and its text; null when no label has a text.
 */
package label

import android.graphics.drawable.Drawable
import com.obrovan.data.message.bean.LabelModel

object TagLabelHelper {
    @JvmStatic
    fun getFirstTag(labels: List<LabelModel>?): Pair<Drawable?, String>? {
        val label = labels?.firstOrNull { !it.value.isNullOrBlank() } ?: return null
        return Pair(null, label.value)
    }
}
