/*
 * Shows a relation invite dialog for each intimacy-upgrade bean emitted by the view model. When
 * that dialog is dismissed, it asks the view model to reset the intimacy sort guide, so every
 * shown dialog leads to one reset call.
 */
package com.daltavia.ui.message.fragment

import android.content.DialogInterface
import com.obrovan.data.message.bean.BosomFriendBean
import com.daltavia.ui.message.MessageModule
import com.daltavia.ui.message.view.RelationInviteDialog
import kotlinx.coroutines.flow.FlowCollector

class BosomInviteCollector(private val fragment: FriendsConversationFragment) :
    FlowCollector<BosomFriendBean?> {
    override suspend fun emit(value: BosomFriendBean?) {
        collectBosomInvite(value)
    }

    private suspend fun collectBosomInvite(bosomInvite: BosomFriendBean?) {
        // 亲密度升级提示
        MessageModule.logger.i(fragment.TAG, "bosomInvite :: collect it = $bosomInvite")
        // A null emission is logged above but opens no dialog and triggers no reset.
        bosomInvite ?: return
        // The second argument is always false. The invitation flag and the target come from the
        // bean, which is also passed whole.
        RelationInviteDialog(
            fragment.requireContext(),
            false,
            bosomInvite.isInvitation,
            bosomInvite.target,
            bosomInvite
        ).apply {
            // The listener is set before show(), so even an immediate dismissal triggers the
            // reset.
            setOnDismissListener { onInviteDismiss(fragment, it) }
            show()
        }
    }

    companion object {
        private fun onInviteDismiss(fragment: FriendsConversationFragment, di: DialogInterface) {
            fragment.viewModel.resetIntimacySortGuide(0)
        }
    }
}
