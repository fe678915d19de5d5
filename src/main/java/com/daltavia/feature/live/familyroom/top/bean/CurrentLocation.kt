/*
 * Holds a location as province, city, district and a distance string, all nullable and defaulting
 * to null.
 */
package com.daltavia.feature.live.familyroom.top.bean

import annotation.JsonBean

@JsonBean
data class CurrentLocation(
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val distance: String? = null
)
