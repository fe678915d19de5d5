/*
 * The family room's "find stage" status: seconds left on the male and female stage searches
 * (0 or less when no search runs).
 */
package com.daltavia.feature.live.familyroom.stage.bean

import java.io.Serializable

data class FindStageStatus(
    val deadlineMale: Int = 0,
    val deadlineFemale: Int = 0
) : Serializable
