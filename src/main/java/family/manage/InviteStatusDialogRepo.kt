/*
 * Describes the state of a family invite exchange: inviter and invitee data arrive as JSON
 * strings, are exposed as flows, and feed the send and reply calls.
 */
package family.manage

import com.daltavia.feature.live.familymanage.bean.InviteeDialogData
import com.daltavia.feature.live.familymanage.bean.InviterDialogData
import kotlinx.coroutines.flow.Flow

interface InviteStatusDialogRepo {
    val inviterDialogData: Flow<InviterDialogData?>

    suspend fun sendJoinFamilyInvite(): Boolean

    suspend fun onInviterDataReceived(dataStr: String)

    suspend fun onInviteeDataReceived(dataStr: String)

    suspend fun handleJoinFamilyInvite(action: Int): Boolean

    val inviteeDialogData: Flow<InviteeDialogData?>
}
