/*
 * On invoke, requests following the member of msgRef's current message, passing send_im false.
 */
package app.live.repo

import com.obrovan.core.liveroom.ui.chat.bean.CustomMsg
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FollowMemberHandler(
    private val repo: ChatMsgRepoImpl,
    private val msgRef: Ref.ObjectRef<CustomMsg>
) : (Any) -> Unit by { it: Any ->
    repo.scope.launch { repo.cupidApi().followMember(msgRef.element?.member?.id, false, "0", "").await() }
}
