/*
 * Told which member was tapped in the single-team member dialog (the member's id).
 */
package com.daltavia.feature.live.singleteam.ui

interface SingleTeamCallback {
    fun onClicksingleTeamMember(targetId: String?)
}
