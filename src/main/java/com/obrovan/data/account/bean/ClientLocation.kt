/*
 * A member's location as the server reports it (after an upload) or as a profile carries it.
 * refresh tells the home list to reload for the new place. formatProvince shortens a province
 * name for display ("广东省" -> "广东", "北京市" -> "北京", "内蒙古自治区" -> "内蒙古").
 */
package com.obrovan.data.account.bean

import java.io.Serializable

class ClientLocation : Serializable {
    var province: String? = null
    var city: String? = null
    var district: String? = null
    /** Kilometres from the viewer, as the server writes it ("3.2"); a member in a room invitation carries it. */
    var distance: String? = null
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    var refresh: Boolean = false

    companion object {
        private val SUFFIXES = listOf("维吾尔自治区", "壮族自治区", "回族自治区", "特别行政区", "自治区", "省", "市")

        @JvmStatic
        fun formatProvince(province: String?): String {
            if (province.isNullOrEmpty()) return ""
            val suffix = SUFFIXES.firstOrNull { province.endsWith(it) && province.length > it.length }
            return if (suffix == null) province else province.substring(0, province.length - suffix.length)
        }
    }
}
