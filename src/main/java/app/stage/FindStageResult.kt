/*
 * Holds a stage member lookup's outcome, its member list and error text.
 */
package app.stage

import com.daltavia.feature.live.familyroom.stage.bean.FindStageMember

data class FindStageResult(
    val success: Boolean,
    val data: List<FindStageMember>,
    val error: String
)
