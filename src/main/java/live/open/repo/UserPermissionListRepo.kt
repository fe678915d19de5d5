/*
 * Declares the suspend operations the open-live flow uses for small-team details, creation
 * permission, small-team creation, seven-angel counts and opening a family room.
 */
package live.open.repo

import model.PermissionState
import model.SyriVelInfo

import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import com.daltavia.ui.live.group.model.CreateConditionCheckResult
import com.daltavia.feature.live.open.repo.datasource.resp.SevenAngelCount

interface UserPermissionListRepo {

    suspend fun getMineSyriVelInfo(): SyriVelInfo?

    suspend fun getPermissions(): PermissionState

    /**
     * A null result means creation did not proceed, whether from rejected input or a failed
     * request.
     */
    suspend fun createSyriVel(syriVelName: String): CreateConditionCheckResult?

    suspend fun getOpenSevenAngelInfo(): SevenAngelCount?

    suspend fun openFamilyRoom(liveRoomName: String, mode: Int): OpenLiveResponse?
}
