/*
 * The room's relation card (route /live/live_relationship), in the room page's effect area. The
 * server's show-relation-bind message names the two members on the middle mics: when the own member
 * is one of them, the card offers to bind with the other (the relation invite, /live/relation_ship).
 * The reply to an intimacy card (relationship_agree_refuse) shows whether the other member agreed.
 * LiveRelationBindViewModel hands on both messages; the card shows for a few seconds.
 */
package com.daltavia.ui.live.business.relationship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obrovan.core.liveroom.repo.bean.RelationshipAgreeAndRefuseMsg
import com.obrovan.core.liveroom.repo.bean.ShowRelationBindMsg
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.relation.ui.LiveRelationBindViewModel
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.Router

class LiveRelationFragment : Fragment() {

    val viewModel: LiveRelationBindViewModel by viewModel()
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var cardView: View
        private set
    lateinit var textView: TextView
        private set
    lateinit var bindView: TextView
        private set

    /** The member the shown card offers to bind with. */
    var targetId: String? = null
        private set
    private var hideJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        cardView = inflater.inflate(R.layout.live_relationship_fragment, container, false)
        textView = cardView.requireViewById(R.id.live_relation_text)
        bindView = cardView.requireViewById(R.id.live_relation_bind)
        bindView.setOnClickListener { targetId?.let { openInvite(it) } }
        return cardView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { viewModel.getShowRelationBindFlow().collect { showBind(it) } }
        scope.launch { viewModel.getRelationAgreeFlow().collect { showReply(it) } }
    }

    private fun showBind(msg: ShowRelationBindMsg) {
        val self = liveRoomViewModel.selfMember().id
        val other = when (self) {
            msg.memberId -> msg.targetId
            msg.targetId -> msg.memberId
            else -> null
        }
        if (self.isEmpty() || other.isNullOrEmpty()) return
        targetId = other
        show("和 ${nameOf(other)} 结为挚友吧", true)
    }

    private fun showReply(msg: RelationshipAgreeAndRefuseMsg) {
        val bean = msg.relationBean ?: return
        val name = nameOf(bean.target_id)
        show(if (bean.status == AGREED) "你和 $name 已结为挚友" else "$name 暂未同意你的挚友邀请", false)
    }

    private fun nameOf(id: String?): String =
        liveRoomViewModel.micSeatsFlow.value.firstOrNull { it.member.id == id }?.member?.nickname?.ifEmpty { null } ?: id.orEmpty()

    private fun show(text: String, withBind: Boolean) {
        textView.text = text
        bindView.visibility = if (withBind) View.VISIBLE else View.GONE
        cardView.visibility = View.VISIBLE
        hideJob?.cancel()
        hideJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(SHOW_MILLIS)
            cardView.visibility = View.GONE
        }
    }

    private fun openInvite(target: String) {
        val dialog = Router.build(INVITE_ROUTE).withString("target_id", target).withString("nickname", nameOf(target))
            .navigate(requireActivity()) as? DialogFragment ?: return
        dialog.show(childFragmentManager, INVITE_ROUTE)
        cardView.visibility = View.GONE
    }

    companion object {
        const val INVITE_ROUTE = "/live/relation_ship"
        const val AGREED = 2
        const val SHOW_MILLIS = 8_000L
    }
}
