/*
 * The invite list of a private one-to-one room: the members waiting to be invited
 * (private/wait_invite), one line each; tapping a member invites them (private/invite) and marks
 * the line invited.
 */
package com.daltavia.ui.live.love_video.view.dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.melveren.api.MelveRenApi
import app.network3.NetworkManager
import com.daltavia.ui.live.base.bean.LiveInviteListModel
import com.daltavia.ui.live.base.bean.LiveInviteMember
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both requests send room?.live_id, so a null room sends a null id rather than skipping the call.
 */
class MelveRenMemberListDialog(context: Context, private val room: MelveRenRoom?) : Dialog(context) {

    /**
     * Holds one line per waiting member, in the order the response lists them; the ScrollView
     * around it lets a long list scroll.
     */
    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        setContentView(ScrollView(context).apply { addView(list) })
        // The list request starts while the dialog is built, so members can appear after show() as
        // the reply arrives.
        load()
    }

    private fun load() {
        // When the service returns no call, loading ends here and the dialog stays empty.
        val call = NetworkManager.createService(MelveRenApi::class.java).waitInvite(room?.live_id, 1) ?: return
        call.enqueue(object : Callback<ResponseBaseBean<LiveInviteListModel?>?> {
            override fun onResponse(call: Call<ResponseBaseBean<LiveInviteListModel?>?>, response: Response<ResponseBaseBean<LiveInviteListModel?>?>) {
                // A missing body, data or list adds no lines.
                response.body()?.data?.list?.forEach { addMember(it) }
            }

            // A failed request shows nothing, leaving the list empty.
            override fun onFailure(call: Call<ResponseBaseBean<LiveInviteListModel?>?>, t: Throwable) {}
        })
    }

    private fun addMember(member: LiveInviteMember) {
        val line = TextView(context)
        line.text = if (member.invited) "${member.nickname}（已邀请）" else member.nickname
        line.setPadding(40, 30, 40, 30)
        line.setOnClickListener {
            // invite() sets member.invited only on success. After that, taps on this line send
            // nothing. A tap made before the reply arrives can send the invite again.
            if (!member.invited) invite(member, line)
        }
        list.addView(line)
    }

    private fun invite(member: LiveInviteMember, line: TextView) {
        // Invites just this one member, as a one-element id list.
        val call = NetworkManager.createService(MelveRenApi::class.java).inviteToPrivateRoom(room?.live_id, listOf(member.id)) ?: return
        call.enqueue(object : Callback<ResponseBaseBean<ApiResult?>?> {
            override fun onResponse(call: Call<ResponseBaseBean<ApiResult?>?>, response: Response<ResponseBaseBean<ApiResult?>?>) {
                // Unless the body reports success, the line stays unmarked and can be tapped
                // again.
                if (response.body()?.isSuccess == true) {
                    member.invited = true
                    line.text = "${member.nickname}（已邀请）"
                }
            }

            override fun onFailure(call: Call<ResponseBaseBean<ApiResult?>?>, t: Throwable) {}
        })
    }

    companion object {
        @JvmStatic
        fun show(context: Context, room: MelveRenRoom?) {
            MelveRenMemberListDialog(context, room).show()
        }
    }
}
