/*
 * The seven-seat room presenter's invite list: one tab lists the room's online members (the chat
 * room's fixed members online now, then its guests, read through the member API and answered to
 * RoomMembersCallback), the other the members the server recommends for an invite
 * (v2/rooms/wait_invite by status and page, answered to InviterCallback). A tap on a member's
 * button invites them to the room (POST v3/rooms/invite); they answer through the room-invite
 * message.
 */
package com.daltavia.ui.live.audio.seven

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import callback.ResultCallback
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.me.bean.Member
import com.obrovan.core.im.common.bean.ImChatRoomMember
import im.ImManager
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil
import yd.RoomMemberType

class SevenBlindDateInviteDialog : DialogFragment() {

    /** The list the dialog shows; value is the wait_invite status the server knows it by. */
    enum class InviteStatus(val value: String) {
        ONLINE("online"),
        RECOMMEND("recommend")
    }

    val TAG: String = "SevenBlindDateInviteDialog"

    /** The tab shown now; answers for another tab are dropped by InviterCallback. */
    var status: InviteStatus = InviteStatus.ONLINE

    /** The next page to ask for; the callbacks advance it after each page they add. */
    var page: Int = 1

    val memberList: MutableList<Member> = ArrayList()

    var adapter: RecyclerView.Adapter<*>? = null

    /** Members invited while the dialog is open; their button reads 已邀请. */
    private val invited = HashSet<String>()

    private var loadingView: ProgressBar? = null
    private var emptyView: TextView? = null

    private val chatRoomId: String? get() = arguments?.getString(KEY_CHAT_ROOM_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_seven_blind_date_invite, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById(R.id.pb_seven_invite_loading)
        emptyView = view.findViewById(R.id.tv_seven_invite_empty)
        val list = view.requireViewById<RecyclerView>(R.id.rv_seven_invite)
        list.layoutManager = LinearLayoutManager(view.context)
        adapter = MemberAdapter()
        list.adapter = adapter
        view.requireViewById<View>(R.id.tv_seven_invite_online).setOnClickListener { switchTo(InviteStatus.ONLINE) }
        view.requireViewById<View>(R.id.tv_seven_invite_recommend).setOnClickListener { switchTo(InviteStatus.RECOMMEND) }
        load()
    }

    override fun onDestroyView() {
        loadingView = null
        emptyView = null
        super.onDestroyView()
    }

    private fun switchTo(next: InviteStatus) {
        if (status == next) return
        status = next
        page = 1
        memberList.clear()
        adapter?.notifyDataSetChanged()
        load()
    }

    private fun load() {
        loadingView?.visibility = View.VISIBLE
        when (status) {
            InviteStatus.ONLINE -> getRoomMembers(RoomMemberType.ONLINE_NORMAL)
            InviteStatus.RECOMMEND -> getSevenBlindDateInviter()
        }
    }

    /** The server's recommended members of the shown status, page by page. */
    fun getSevenBlindDateInviter() {
        ApiResultHandler.getAppealService().getWaitInviteMembers(status.value, page)
            .enqueue(onMain(InviterCallback(status, this, page)) as Callback<List<Member>>)
    }

    /** The chat room's guests, asked after its online fixed members. */
    fun getRoomMembersGUEST() = getRoomMembers(RoomMemberType.GUEST)

    /** The chat room's members of [type], read as members through their accounts. */
    private fun getRoomMembers(type: RoomMemberType) {
        val chatRoomId = chatRoomId
        ImManager.getChatRoomApi()?.fetchMembersByType(chatRoomId, type.value, 0L, MEMBER_COUNT, object : ResultCallback<List<ImChatRoomMember>> {
            override fun onSuccess(param: List<ImChatRoomMember>) {
                if (view == null) return
                val ids = param.mapNotNull { it.account }.distinct()
                val call = ApiResultHandler.getAppealService().getMembers(ids)
                if (ids.isEmpty()) {
                    RoomMembersCallback(type, this@SevenBlindDateInviteDialog).onResponse(call, Response.success(emptyList()))
                } else {
                    call.enqueue(onMain(RoomMembersCallback(type, this@SevenBlindDateInviteDialog)))
                }
            }

            override fun onFailed(code: Int) {
                if (view == null) return
                RoomMembersCallback(type, this@SevenBlindDateInviteDialog)
                    .onFailure(ApiResultHandler.getAppealService().getMembers(emptyList()), IllegalStateException("chat room members: $code"))
            }
        })
    }

    fun notifyLoadViewSetEnd() {
        loadingView?.visibility = View.GONE
    }

    /** Shows [error] where the list is empty or failed; null shows the plain empty text only for an empty list. */
    fun notifyEmptyViewSetChanged(error: String?) {
        val empty = emptyView ?: return
        when {
            !error.isNullOrEmpty() -> {
                empty.text = error
                empty.visibility = View.VISIBLE
            }
            memberList.isEmpty() -> {
                empty.text = "暂无可邀请的人"
                empty.visibility = View.VISIBLE
            }
            else -> empty.visibility = View.GONE
        }
    }

    /** Invites [member] to the room; the button turns to 已邀请 once the server took it. */
    private fun invite(member: Member) {
        val id = member.member_id ?: return
        ApiResultHandler.getAppealService().inviteRoomMembers(listOf(id)).enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                if (response.isSuccessful) {
                    ToastUtil.show("邀请已发送")
                    Handler(Looper.getMainLooper()).post {
                        invited.add(id)
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    ToastUtil.show(ApiResultHandler.getErrorText(context, response))
                }
            }

            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                ToastUtil.show(ApiResultHandler.getExceptionText(context, "请求失败", t))
            }
        })
    }

    /** Hands an answer to [callback] on the main thread, where the list is drawn. */
    private fun <T> onMain(callback: Callback<T>): Callback<T> = object : Callback<T> {
        private val main = Handler(Looper.getMainLooper())

        override fun onResponse(call: Call<T>, response: Response<T>) {
            main.post { if (view != null) callback.onResponse(call, response) }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            main.post { if (view != null) callback.onFailure(call, t) }
        }
    }

    private inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dialog_seven_invite_item, parent, false)) {}

        override fun getItemCount(): Int = memberList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val member = memberList[position]
            holder.itemView.requireViewById<TextView>(R.id.tv_seven_invite_name).text = member.nickname ?: member.member_id
            val action = holder.itemView.requireViewById<TextView>(R.id.tv_seven_invite_action)
            val done = member.member_id in invited
            action.text = if (done) "已邀请" else "邀请"
            action.isEnabled = !done
            action.setOnClickListener { invite(member) }
        }
    }

    companion object {
        private const val KEY_CHAT_ROOM_ID = "chat_room_id"
        private const val MEMBER_COUNT = 100L

        @JvmStatic
        fun newInstance(chatRoomId: String?): SevenBlindDateInviteDialog =
            SevenBlindDateInviteDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CHAT_ROOM_ID, chatRoomId)
                }
            }
    }
}
