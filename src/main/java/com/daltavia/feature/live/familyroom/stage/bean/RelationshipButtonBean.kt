/*
 * The relation button beside a stage seat: whether the add-friend button or the opposite-sex-room
 * button shows, its text, its category (0 friend, 1 CP), an optional icon and the member it targets.
 */
package com.daltavia.feature.live.familyroom.stage.bean

data class RelationshipButtonBean(
    val showButton: Boolean,
    val showOppositeSexButton: Boolean,
    val buttonText: String,
    val category: Int,
    val icon: String?,
    val memberId: String?
)
