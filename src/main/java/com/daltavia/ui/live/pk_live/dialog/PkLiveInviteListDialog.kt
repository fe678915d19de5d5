/*
 * The PK room host's invite list (the invite tool's tap): a bottom dialog listing the hosts the
 * server offers for a PK (friends first, then recommended), each row with its invite button. An
 * invite asks the server to start a PK with that host (invitePk); once sent, the dialog says so and
 * closes.
 */
package com.daltavia.ui.live.pk_live.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.pklive.PkLiveApi
import app.network.ext.enqueue
import app.network3.NetworkManager
import app.pklive.request.PkLiveRepository
import com.daltavia.ui.live.pk_live.adapter.PkLaunchListAdapter
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.obrovan.core.common.utils.ToastUtil
import me.daltavia.R
import pkinvite.AliPayRepo

/**
 * Shows the host's PK invite list as a bottom dialog. show packs the room into the fragment's
 * arguments, and onViewCreated wires the adapter and fills it from one server request. Each row's
 * invite tap goes through invite to PkLiveRepository.invitePk with the same room, which is read
 * back from the arguments on every access.
 */
class PkLiveInviteListDialog : BaseBottomDialogFragment() {

    companion object {
        private const val ARG_ROOM = "pk_live_room"

        /**
         * Does nothing when the context is not a FragmentActivity, since only its
         * supportFragmentManager can host the dialog; a null room is still stored.
         */
        fun show(context: Context, room: PkLiveRoom?) {
            val activity = context as? FragmentActivity ?: return
            PkLiveInviteListDialog().apply {
                arguments = Bundle().apply { putSerializable(ARG_ROOM, room) }
            }.show(activity.supportFragmentManager, "PkLiveInviteListDialog")
        }
    }

    @Suppress("DEPRECATION")
    private val room: PkLiveRoom?
        get() = arguments?.getSerializable(ARG_ROOM) as? PkLiveRoom

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pk_live_invite_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyView = view.requireViewById<TextView>(R.id.tv_pk_invite_empty)
        // Every row's invite tap reaches invite with that row's member id and invite type.
        val adapter = PkLaunchListAdapter(requireContext(), room).apply {
            setPKMode(true)
            setListener(object : AliPayRepo {
                override fun onInvite(memberId: String?, inviteType: Int) = invite(memberId, inviteType)
            })
        }
        view.requireViewById<RecyclerView>(R.id.rv_pk_invite).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Fetched once per view creation. A response arriving after the dialog has left its
        // activity is dropped by the isAdded check, so detached views are never touched. The empty
        // text shows for a null list as well as an empty one.
        NetworkManager.createService(PkLiveApi::class.java).getFootList(1, 0).enqueue {
            onSuccess { _, list ->
                if (!isAdded) return@onSuccess
                adapter.updateData(list, true)
                emptyView.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun invite(memberId: String?, inviteType: Int) {
        // Skips the invite once the fragment is detached; the callback's dismiss is likewise
        // skipped, and dismissAllowingStateLoss tolerates already-saved state.
        val context = context ?: return
        PkLiveRepository(context).invitePk(room, memberId, inviteType) {
            ToastUtil.show("PK邀请已发送")
            if (isAdded) dismissAllowingStateLoss()
        }
    }
}
