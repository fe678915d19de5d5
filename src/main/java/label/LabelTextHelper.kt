/*
 * Builds the one-line label text of a member card from its labels_v2: the label texts joined by
 * " · ". Location labels (district, city, distance) are left out when the viewer has not granted
 * location, and an education label is left out when a university label is there.
 */
package label

import com.obrovan.data.message.bean.LabelModel

object LabelTextHelper {
    private val LOCATION_TYPES = setOf("district", "city", "distance")

    @JvmStatic
    fun buildLabelText(labels: List<LabelModel>?, hasLocationPermission: Boolean): String? {
        if (labels.isNullOrEmpty()) return null
        val hasUniversity = labels.any { it.type == "universitys" }
        return labels.filter { label ->
            !label.value.isNullOrBlank()
                && (hasLocationPermission || label.type !in LOCATION_TYPES)
                && !(hasUniversity && label.type == "education")
        }.joinToString(" · ") { it.value }
    }

    @JvmStatic
    fun getLabelText(labels: List<LabelModel>?, hasLocationPermission: Boolean): String? =
        buildLabelText(labels, hasLocationPermission)
}
