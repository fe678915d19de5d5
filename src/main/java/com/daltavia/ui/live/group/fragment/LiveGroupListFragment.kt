/*
 * Shows one of two member lists for a small team's room in a paged RecyclerView: the online
 * members when the "fragment_type" argument is 0, otherwise the team's member list. In online
 * mode, account ids are first gathered from the chat room SDK (normal online members, then guests)
 * into the deduplicated ids list, then sliced ten per page into tempIds and sent to the
 * member-list endpoint with kind "online"; the other mode calls the same endpoint with kind
 * "member" and no ids. GroupListCallback writes results into mSyriVelTypeListEntities, advances
 * mPage and builds the adapter on first success. Load-more repeats the request for the next page,
 * and an agree-join event reloads from page 1 after a delay.
 */
package com.daltavia.ui.live.group.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiResultHandler
import toast.ToastUtil
import app.route.JumpUtils
import app.share2.ApiResultCode
import com.obrovan.core.im.common.bean.ImChatRoomInfo
import com.obrovan.core.im.common.bean.ImChatRoomMember
import com.daltavia.event.EventBusManager
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.DaltaviaBaseFragment
import com.daltavia.ui.live.group.event.EventAgreeJoinSyriVel
import com.daltavia.ui.live.group.model.STLiveMember
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.utils.LogUtil
import com.daltavia.view.common.RefreshLayout
import kotlin.math.min
import mainthread.MainHandler
import live.group.ktv.LiveGroupOnlineMemberListAdapter
import me.daltavia.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import callback.BaseResponseCallback
import im.ImManager
import ui.binding.FragmentLiveGroupListBinding
import callback.ResultCallback
import chatroom.RoomMemberType

class LiveGroupListFragment : DaltaviaBaseFragment() {
    private var _binding: FragmentLiveGroupListBinding? = null
    /**
     * Throws if read while _binding is null; the other code reaches the views through _binding?.
     * instead.
     */
    private val binding get() = _binding!!

    private var mBundle: Bundle? = null
    private var mContext: Context? = null
    private var mSyriVel: SyriVel? = null
    private var mLiveGroupOnlineMemberListAdapter: LiveGroupOnlineMemberListAdapter? = null
    /**
     * Stays -1 when the fragment has no arguments, which takes the member-list path everywhere
     * because only 0 selects online mode.
     */
    private var mType = -1
    /**
     * The adapter is given this same list instance, so clearing or appending here and then calling
     * notifyDataSetChanged is enough to update the screen.
     */
    internal val mSyriVelTypeListEntities = arrayListOf<STLiveMember>()
    /**
     * One-based number of the next page to request; GroupListCallback increments it.
     */
    internal var mPage = 1
    /**
     * Collects every account seen across SDK fetches and is never cleared; the contains check
     * keeps each account once, in arrival order.
     */
    private val ids = arrayListOf<String>()
    private val tempIds = arrayListOf<String>()
    /**
     * Makes the guest fetch happen once, right after the first fetch of normal online members.
     */
    private var isFirstRequest = true
    private var handler: MainHandler? = MainHandler(Looper.getMainLooper())

    companion object {
        private val TAG = LiveGroupListFragment::class.java.simpleName
        private const val TYPE_ONLINE = 0
        private const val ONLINE_PER_PAGE_COUNT = 10
    }

    private fun getGroupOnlineOrMemberList(roomId: String?, kind: String, ids: List<String>?) {
        LogUtil.log(TAG, "getGroupOnlineOrMemberList :: kind = $kind, roomId = $roomId, mPage = $mPage")

        ApiResultHandler.getAppealService().getSyriVelMemberList(roomId, kind, ids, mPage, "", 0).enqueue(GroupListCallback(kind, this, mContext))
    }

    /**
     * On failure the flow continues with the ids gathered so far, the same as an empty result.
     */
    private fun getGroupPersonList(count: Int, guest: RoomMemberType) {
        ImManager.getChatRoomApi()?.fetchMembersByType(mSyriVel?.chat_room_id, guest.value, 0L, count.toLong(), object : ResultCallback<List<ImChatRoomMember>> {
            override fun onFailed(code: Int) {
                LogUtil.log(TAG, "getGroupPersonList :: onFailed :: code = $code")
                if (isFirstRequest) {
                    getGroupPersonList(count, RoomMemberType.GUEST)
                } else {
                    pagingRequestOnLine(ids, tempIds)
                }
                isFirstRequest = false
            }

            override fun onSuccess(param: List<ImChatRoomMember>) {
                LogUtil.log(TAG, "getGroupPersonList :: onSuccess :: param size = ${param.size}")
                param.forEach {
                    it.account?.let { account ->
                        if (!ids.contains(account)) {
                            ids.add(account)
                        }
                    }
                }
                // 首次获取普通在线成员后，再获取游客
                if (isFirstRequest) {
                    getGroupPersonList(count, RoomMemberType.GUEST)
                } else {
                    pagingRequestOnLine(ids, tempIds)
                }
                // Set after the guest fetch is issued, so that fetch's own success sees false and
                // moves on to paging instead of fetching guests again.
                isFirstRequest = false
            }
        })
    }

    private fun getGroupRoomInfo() {
        ImManager.getChatRoomApi()?.fetchRoomInfo(mSyriVel?.chat_room_id, object : ResultCallback<ImChatRoomInfo> {
            override fun onFailed(code: Int) {}

            override fun onSuccess(param: ImChatRoomInfo) {
                LogUtil.log(TAG, "getGroupRoomInfo :: onSuccess :: onlineUserCount = ${param.onlineUserCount}")
                // Asks for three more than the reported count, e.g. onlineUserCount 25 requests 28
                // normal members.
                getGroupPersonList(param.onlineUserCount + 3, RoomMemberType.ONLINE_NORMAL)

                LogUtil.log("创建者的账号", param.creator)
            }
        })
    }

    private fun initData() {
        // Online mode starts from the SDK (up to 100 members per type); the member mode goes
        // straight to the server with the current mPage.
        if (mType == TYPE_ONLINE) {
            getGroupPersonList(100, RoomMemberType.ONLINE_NORMAL)
        } else {
            getGroupOnlineOrMemberList(mSyriVel?.small_team_id, "member", null)
        }
    }

    /**
     * Builds the adapter and listeners only on the first call; every later call just refreshes the
     * shared list. Requires mContext to be non-null.
     */
    internal fun initList() {
        if (mLiveGroupOnlineMemberListAdapter == null) {
            _binding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
            mLiveGroupOnlineMemberListAdapter = LiveGroupOnlineMemberListAdapter(
                mContext!!,
                mSyriVelTypeListEntities,
                mType,
                mSyriVel
            )
            _binding?.recyclerView?.adapter = mLiveGroupOnlineMemberListAdapter
            // Pull-to-refresh is turned off, so only load-more drives paging.
            _binding?.refreshLayout?.setRefreshEnable(false)
            _binding?.refreshLayout?.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
                override fun onLoadMore() {
                    if (mType == TYPE_ONLINE) {
                        pagingRequestOnLine(ids, tempIds)
                    } else {
                        // mPage was already advanced by the last non-empty result, so this fetches
                        // the next member page.
                        initData()
                    }
                }

                override fun onRefresh() {}
            })

            mLiveGroupOnlineMemberListAdapter?.setItemListener(object : LiveGroupOnlineMemberListAdapter.ItemListener{
                override fun onItemClick(position: Int) {
                    val intent = Intent()
                    // A position outside the list still opens the detail screen, just without a
                    // target id.
                    if (position in mSyriVelTypeListEntities.indices) {
                        val member = mSyriVelTypeListEntities[position].member
                        intent.putExtra("target_id", member?.id)
                        intent.putExtra("detail_from", "small_team_room")
                    }
                    JumpUtils.setMemberDetailClass(mContext, intent)
                    startActivity(intent)
                }

                override fun onButtonClick(buttonText: String, positon: Int) {
                    if (buttonText == "邀请上麦" && positon in mSyriVelTypeListEntities.indices) {
                        // Assumes every listed entry has a member; a null member throws here.
                        val id = mSyriVelTypeListEntities[positon].member!!.id
                        inviteMikeRequest(id ?: "")
                    }

                }

            })
        }
        mLiveGroupOnlineMemberListAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        _binding?.run {
            root.tag = mType
            if (mType == TYPE_ONLINE) {
                emptyView?.visibility = View.GONE
                // Both modes place the empty-data view in the container; only the member mode also
                // shows emptyView with the request-to-speak text.
                emptyContainer?.let { addEmptyDataView(it, 0) }
            } else {
                emptyText?.text = getString(R.string.str_small_team_room_request_for_speaking)
                emptyView?.visibility = View.VISIBLE
                emptyContainer?.let { addEmptyDataView(it, 0) }
            }
        }
    }

    private fun inviteMikeRequest(id: String) {
        val call = ApiResultHandler.getAppealService().inviteMicSyriVel(mSyriVel?.small_team_id, id)
        call.enqueue(InviteMikeCallback(mContext))
    }

    // 按页从 ids 中取出本页的成员 id 再请求
    private fun pagingRequestOnLine(ids: ArrayList<String>, tempIds: ArrayList<String>) {
        tempIds.clear()
        // Example: mPage 2 with 15 ids takes indices 10 until 15, five ids; mPage 3 gives the
        // range 20 until 15, which is empty, so an empty id list is sent.
        val count = mPage * ONLINE_PER_PAGE_COUNT
        for (i in (mPage - 1) * ONLINE_PER_PAGE_COUNT until min(count, ids.size)) {
            tempIds.add(ids[i])
        }

        getGroupOnlineOrMemberList(mSyriVel?.small_team_id, "online", tempIds)
    }

    internal fun setRequestComplete() {
        _binding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    /**
     * Does not reset mPage, so it continues from the current page rather than starting over.
     */
    override fun getDataWithRefresh() {
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity, captured once; it is null if the fragment has no activity yet.
        mContext = activity
        mBundle = arguments
        mBundle?.let {
            (it.getInt("fragment_type", TYPE_ONLINE)).let { type -> mType = type }
            mSyriVel = (mBundle!!.getSerializable("small_team") as? SyriVel)
        }
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, including while its view is gone.
        EventBusManager.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is never cleared in onDestroyView, so a recreated view reuses it and the
        // first load and view setup run only once per fragment instance.
        _binding ?: run {
            _binding = FragmentLiveGroupListBinding.inflate(inflater, container, false)
            initData()
            initView()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
        // Drops any pending delayed reload, and clearing the handler makes later events schedule
        // nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.root?.removeCallbacks(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAgreeJoinGroupEvent(event: EventAgreeJoinSyriVel) {
        LogUtil.log(
            TAG,
            "receiveAgreeJoinGroupEvent :: mType = $mType, _binding = $_binding\n" +
                    "event = $event"
        )
        // Only the member list reloads, after 2000 ms; resetting mPage to 1 makes the callback
        // clear the old entries before adding the new ones.
        if (_binding != null && mType != TYPE_ONLINE) {
            handler?.runDelayed({
                mPage = 1
                initData()
            }, 2000)
        }
    }

    /**
     * Holds a direct reference to the fragment and changes its list and page state when the
     * response arrives.
     */
    class GroupListCallback(
        private val kind: String,
        private val fragment: LiveGroupListFragment,
        context: Context?,
    ) : BaseResponseCallback<List<STLiveMember>, Any>(context) {
        override fun onIResult(
            body: List<STLiveMember>?,
            result: ApiResult?,
            code: Int,
        ): Boolean {
            LogUtil.log(
                TAG,
                "getGroupOnlineOrMemberList :: onIResult :: kind = $kind, code = $code\n" +
                        "result = $result\n" +
                        "body = $body"
            )
            // Stops the loading indicators whatever the result code is, so a failed page does not
            // leave them spinning.
            fragment.setRequestComplete()
            if (code == ApiResultCode.SUCCESS_CODE.value) {
                if (fragment.mPage == 1) {
                    fragment.mSyriVelTypeListEntities.clear()
                }

                // mPage advances only when the page has rows, so after an empty page the next
                // load-more asks for the same page again.
                if (!body.isNullOrEmpty()) {
                    body.let { fragment.mSyriVelTypeListEntities.addAll(it) }
                    fragment.mPage++
                }

                fragment.initList()
            }

            // 显示空视图
            fragment.showEmptyDataView(fragment.mSyriVelTypeListEntities.isNullOrEmpty(), result?.error)
            return true
        }
    }

    class InviteMikeCallback(context: Context?) : BaseResponseCallback<ApiResult, Any>(context) {
        override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
            LogUtil.log(TAG, "inviteMikeRequest :: onIResult :: code = $code\n" +
                    "result = $result\n" +
                    "body = $body")
            // Only success gives user feedback; other codes are just logged here.
            if (code == ApiResultCode.SUCCESS_CODE.value) {
                ToastUtil.show("邀请上麦发送成功")
            }

            return true
        }
    }
}
