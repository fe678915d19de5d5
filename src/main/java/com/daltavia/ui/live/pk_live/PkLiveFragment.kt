/*
 * The PK live room page of the live-room container (also its page for rooms of no known kind); its
 * room comes in the arguments the container gives it. The page is the LiveRoomView its presenters
 * drive: PkLiveRoomPresenter joins the room on the server, then the page joins the room's RTC
 * channel and IM chat room and draws the host, the mic seats, the PK score, the managers and the
 * KTV program; PkLiveRequestMicPresenter asks for a mic (the mic button, a tap on a free seat) and
 * answers the host's mic invites arriving in the chat room; the room's message list
 * (LiveMessagePresenter) shows the notice and each chat-room line. The presenter tools of the PK room
 * (/live/presenter_tool/pk_*) are made by the page's ToolService and shown in its tool bar; while
 * the page is in front, its room is the one the PK room's view model (PkLiveViewModel) holds for
 * them.
 */
package com.daltavia.ui.live.pk_live

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.live.chat.LiveMessagePresenter
import app.live.chat.MelveRenPresenter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.chat.PkLiveRequestMicPresenter
import app.live.chat.PkLiveRoomPresenter
import app.live.repo.SingleTeamRepo
import app.live.view.LiveRoomView
import callback.ResultCallback
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.config.VideoEncoderConfig
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomUtils
import com.daltavia.ui.live.pk_live.bean.PkLiveStatus
import com.daltavia.ui.live.pk_live.view.PKLiveScoreView
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.V2Member
import com.obrovan.core.liveroom.repo.bean.SingleTeamInfo
import com.obrovan.core.liveroom.ui.BaseLiveContainerFragment
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import enter.EnterFailReason
import events.BatchEventListener
import im.ImManager
import imdata.EventItem
import imdata.ImCallbackData
import kotlinx.coroutines.launch
import liveview.PkLiveRequestListener
import laughter.LaughterListener
import com.daltavia.ui.live.pk_live.tools.PkToolListener
import com.daltavia.ui.live.pk_live.dialog.PkMagicExpressionDialog
import com.daltavia.ui.live.pk_live.bean.PkSendMessageRequestBody
import com.daltavia.model.config.MaskedMagicEmojiBean
import com.daltavia.utils.ConfigHolder
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.liveroom.config.LiveConfigManager
import android.net.Uri
import router.Router
import me.daltavia.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import rtc.support.ClientRole
import viewmodel.PkLiveViewModel

class PkLiveFragment : Fragment(), LiveRoomView, PkLiveRequestListener, BaseLiveContainerFragment, PkToolListener, LaughterListener, PkMagicExpressionDialog.ClickListener {

    private val pkLiveViewModel: PkLiveViewModel by activityViewModel()

    private var roomPresenter: PkLiveRoomPresenter? = null
    private var requestMicPresenter: PkLiveRequestMicPresenter? = null
    private var melveRenPresenter: MelveRenPresenter? = null
    /** The room's message list: the notice, then each chat-room line as it comes. */
    var messagePresenter: LiveMessagePresenter? = null
        private set
    private var toolService: ToolService? = null
    private var rtcService: IRtcService? = null
    private var singleTeam: SingleTeamInfo? = null
    private var avatarEffects: Map<String, String>? = null
    private var released = false
    private val dialogs = HashSet<Dialog>()

    private var titleView: TextView? = null
    private var seatsView: LinearLayout? = null
    private var scoreView: PKLiveScoreView? = null
    private var managersView: TextView? = null
    private var ktvView: TextView? = null
    private var errorView: TextView? = null
    private var requestMicView: TextView? = null

    /** The PK presenter tools of the tool bar. */
    private val toolTypes = listOf(
        PresenterToolType.PK_BEAUTY, PresenterToolType.PK_HOT, PresenterToolType.PK_IMAGE_PK, PresenterToolType.PK_INVITE,
        PresenterToolType.PK_LAUGHTER, PresenterToolType.PK_MAGIC_EMOJI, PresenterToolType.PK_NO_TALK, PresenterToolType.PK_ROOM_PK,
    )

    /** Messages of the room's chat room: the host's mic invites go to the mic presenter. */
    private val chatRoomObserver = object : BatchEventListener<CustomMsg> {
        override fun onEvent(t: List<EventItem<CustomMsg>>) {
            val chatRoomId = currentRoom()?.chat_room_id
            t.filter { it.roomId == null || it.roomId == chatRoomId }.forEach { item ->
                val msg = item.data ?: return@forEach
                view?.post { requestMicPresenter?.handleCustomMsg(msg, item) }
            }
        }
    }

    override val liveRoom: Any?
        get() = currentRoom()

    /** The room the container gave the page, as a PK room. */
    private fun argRoom(): PkLiveRoom? {
        @Suppress("DEPRECATION")
        val room = arguments?.getSerializable(BaseLiveRoomActivity.getLiveRoom2Key()) as? BaseLiveRoom ?: return null
        return room as? PkLiveRoom ?: PkLiveRoom().apply {
            room_id = room.room_id
            live_id = room.live_id
            mode = room.mode
            chat_room_id = room.chat_room_id
            member = room.member
            recom_id = room.recom_id
            enterRoomType = room.enterRoomType
            enterRoomUuid = room.enterRoomUuid
        }
    }

    private fun currentRoom(): PkLiveRoom? = roomPresenter?.currentRoom() ?: argRoom()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pk_live, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.tv_pk_title)
        seatsView = view.findViewById(R.id.ll_pk_seats)
        managersView = view.findViewById(R.id.tv_pk_managers)
        ktvView = view.findViewById(R.id.tv_pk_ktv)
        errorView = view.findViewById(R.id.tv_pk_error)
        requestMicView = view.findViewById(R.id.tv_pk_request_mic)
        scoreView = PKLiveScoreView(requireContext(), null, 0, PKLiveScoreView.ScoreColors(Color.parseColor("#FF5A7D"), Color.parseColor("#4FA3FF")), resources.getDimensionPixelSize(R.dimen.pk_live_score_height))
        view.requireViewById<ViewGroup>(R.id.fl_pk_score).addView(scoreView)

        @Suppress("DEPRECATION")
        val ext = arguments?.getSerializable("live_room_ext") as? VideoRoomExt
        val room = argRoom()
        val presenter = PkLiveRoomPresenter(this, requireContext(), ext?.from ?: BaseLiveRoomActivity.pkLiveSource(), Handler(Looper.getMainLooper()), null)
        roomPresenter = presenter
        requestMicPresenter = PkLiveRequestMicPresenter(requireContext(), presenter, this, this)
        melveRenPresenter = MelveRenPresenter(this, presenter)
        titleView?.text = room?.member?.nickname ?: room?.room_id
        requestMicView?.setOnClickListener { requestMic("") }
        val messageList = view.requireViewById<RecyclerView>(R.id.rv_pk_messages)
        messagePresenter = LiveMessagePresenter(requireContext(), null).also { messages ->
            messages.addNotice(null, messages.getRoomNotice())
            messageList.layoutManager = LinearLayoutManager(requireContext())
            messageList.adapter = messages.createAdapter(room?.member?.id != null && room.member?.id == melveRenPresenter?.currentMember?.id)
        }

        toolService = ToolService(this).also { service ->
            val toolBar = view.requireViewById<LinearLayout>(R.id.ll_pk_tools)
            service.getTools(toolTypes).forEach { toolBar.addView(it.quickView(requireContext())) }
        }

        presenter.reportRoomEntry(room)
        presenter.fetchRoomInfo(room, joinLiveRoom = true, reason = "onViewCreated") { joined -> onMain {
            pkLiveViewModel.setRoom(joined)
            titleView?.text = joined.member?.nickname ?: joined.room_id
            presenter.fetchAvatarGifts()
            loadSingleTeam(joined)
            presenter.repository.fetchInviteMembers(0, 1, joined.room_id, joined.live_id) { pkLiveViewModel.setRequestCount(it?.size ?: 0) }
        } }
    }

    /** The presenters' answers may land off the main thread; the page's views are set on it. */
    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else view?.post(block)
    }

    override fun onResume() {
        super.onResume()
        pkLiveViewModel.setRoom(currentRoom())
    }

    override fun onDestroyView() {
        releaseFragment()
        super.onDestroyView()
    }

    /** The member's single team in this room, which prices a mic request. */
    private fun loadSingleTeam(room: PkLiveRoom) {
        val memberId = melveRenPresenter?.currentMember?.id ?: return
        val repo = get<SingleTeamRepo>()
        viewLifecycleOwner.lifecycleScope.launch {
            singleTeam = runCatching { repo.getSingleTeamInfo(memberId, room.room_id.orEmpty(), room.member?.id, "1") }.getOrNull()
        }
    }

    /** Asks for a mic: "audio" / "video" by the room's kind, the seat chooser in a video hall. */
    private fun requestMic(seat: String) {
        val room = currentRoom() ?: return
        requestMicPresenter?.requestMicWithDialog(PkLiveRoomUtils.getPkType(room), seat)
    }

    // ---- LiveRoomView ----

    override val isReleaseFragment: Boolean
        get() = released || !isAdded

    override fun showErrorMsgLayout(msg: String) = onMain {
        errorView?.text = msg
        errorView?.visibility = View.VISIBLE
    }

    override fun hideErrorMsgLayout() = onMain {
        errorView?.visibility = View.GONE
    }

    override fun initializeOnce(rtcServer: String) {
        if (rtcService == null) rtcService = RtcService.getInstance(requireContext().applicationContext, rtcServer)
    }

    override fun joinAgoraChannel() {
        val room = currentRoom() ?: return
        val service = rtcService ?: RtcService.getInstance(requireContext().applicationContext, room.rtc_server?.which ?: "1").also { rtcService = it }
        if (service.isJoinChannelInvoked()) service.leaveChannel()
        val token = room.access_token ?: room.rtc_server?.access_token
        val channelId = room.channel_id ?: room.rtc_server?.channel_id
        service.saveData(token.orEmpty(), room.push_url.orEmpty(), channelId)
        // The host and the members on a mic present; everybody else listens.
        val me = melveRenPresenter?.currentMember?.id
        val onStage = melveRenPresenter?.isRoomOwner() == true || PkLiveRoomUtils.findMember(room, me) != null
        service.joinChannel(if (onStage) ClientRole.PRESENT else ClientRole.AUDIENCE, VideoEncoderConfig.fromRtcServer(room.rtc_server))
    }

    override fun leaveAgoraChannel() {
        rtcService?.leaveChannel()
    }

    override fun registerImObserver(register: Boolean) {
        val service = ImManager.getService() ?: return
        if (register) service.subscribeClassListener(CustomMsg::class.java, chatRoomObserver)
        else service.unsubscribeClassListener(chatRoomObserver)
    }

    override fun joinNimChatRoom(join: Boolean) {
        val room = currentRoom() ?: return
        val service = ImManager.getService() ?: return
        if (!join) {
            service.exitChatRoom(room.chat_room_id)
            return
        }
        service.enterChatRoom(room.chat_room_id, object : ResultCallback<ImCallbackData> {
            override fun onSuccess(param: ImCallbackData) {
                roomPresenter?.reportEnterRoom(room, true, null)
            }

            override fun onFailed(code: Int) {
                roomPresenter?.reportEnterRoom(room, false, EnterFailReason.JOIN_CHAT_ROOM_FAIL)
            }

            override fun onException(exception: Throwable?) {
                roomPresenter?.reportEnterRoom(room, false, EnterFailReason.JOIN_CHAT_ROOM_FAIL)
            }
        })
    }

    override fun refreshStageVideoView(room: PkLiveRoom?, reason: String) = onMain {
        // A refresh posted before the page was taken down finds it detached: nothing to draw.
        val seats = seatsView?.takeIf { isAdded } ?: return@onMain
        seats.removeAllViews()
        room ?: return@onMain
        pkLiveViewModel.setRoom(room)
        seats.addView(seatView("主持 ${memberText(room.member)}", room.member))
        room.seats.orEmpty().sortedBy { it.seat }.forEach { seat ->
            val member = seat.member
            val text = when {
                seat.closed == 1 -> "${seat.seat} 已关闭"
                member == null -> "${seat.seat} 空麦位"
                else -> "${seat.seat} ${memberText(member)}${if (seat.mic_status == 0) " (闭麦)" else ""}"
            }
            seats.addView(seatView(text, member).apply {
                // A free open seat is asked for with a tap.
                if (member == null && seat.closed != 1) setOnClickListener { requestMic(seat.seat.orEmpty()) }
            })
        }
        requestMicView?.visibility = if (requestMicPresenter?.isMemberOnMic(melveRenPresenter?.currentMember?.id) == true || melveRenPresenter?.isRoomOwner() == true) View.GONE else View.VISIBLE
    }

    private fun memberText(member: V2Member?): String {
        val effect = member?.id?.let { avatarEffects?.get(it) }
        return (member?.nickname ?: member?.id ?: "") + (if (effect.isNullOrEmpty()) "" else " [$effect]")
    }

    private fun seatView(text: String, member: V2Member?): TextView = TextView(requireContext()).apply {
        this.text = text
        tag = member?.id
        setTextColor(Color.WHITE)
        setPadding(0, 8, 0, 8)
    }

    override fun refreshSollaLin(status: PkLiveStatus?) = onMain {
        pkLiveViewModel.setPkStatus(status)
        val running = status?.status == 1
        view?.findViewById<View>(R.id.fl_pk_score)?.visibility = if (running) View.VISIBLE else View.GONE
        if (running) scoreView?.setScore(status!!.score, status.target_score)
    }

    override fun refreshManagerView(members: List<V2Member>?) = onMain {
        managersView?.visibility = if (members.isNullOrEmpty()) View.GONE else View.VISIBLE
        managersView?.text = "管理员：" + members.orEmpty().joinToString("、") { it.nickname ?: it.id.orEmpty() }
    }

    /** The avatar effects' answer may land off the main thread; the seats are redrawn on it. */
    override fun refreshAvatarGiftEffect(membersMap: Map<String, String>?) {
        val seats = seatsView ?: return
        seats.post {
            avatarEffects = membersMap
            refreshStageVideoView(currentRoom(), "refreshAvatarGiftEffect")
        }
    }

    override fun refreshKtvView() = onMain {
        val program = roomPresenter?.ktvProgram()
        ktvView?.visibility = if (program == null) View.GONE else View.VISIBLE
        ktvView?.text = program?.songLine()
    }

    override fun stopLiveAndResetView() = onMain {
        seatsView?.removeAllViews()
        refreshSollaLin(null)
    }

    override fun addToDialogSet(dialog: Dialog?) {
        dialog?.let { dialogs.add(it) }
    }

    // ---- PkLiveRequestListener ----

    /** The mic request's answer may land off the main thread; the button is redrawn on it. */
    override fun refreshRequestStatus(status: Int, lastMode: String?) {
        val button = requestMicView ?: return
        button.post { button.text = if (status == 1) "申请中" else "申请连麦" }
    }

    override fun getSingleTeam(): SingleTeamInfo? = singleTeam

    // ---- the presenter tools' callbacks ----

    /** Room PK (人气对抗): the match page of the live configuration, for this room. */
    override fun onClickGaldeToBtn() {
        val room = currentRoom() ?: return
        val base = LiveConfigManager.getLiveV3Configuration()?.room_pk_config?.start_match_url ?: return
        val url = Uri.parse(base).buildUpon().appendQueryParameter("room_id", room.room_id).appendQueryParameter("mode", room.mode).build().toString()
        Router.build("/webview/transparent").withParam("url", url).withParam("show_loading_enable", true).navigate(requireContext())
    }

    /** Magic emoji: the chosen emoji goes into the room's chat. */
    override fun onClickMagicEmoji() {
        val emojis = ConfigHolder.getV3Configuration()?.masked_magic_emoji?.emoji_list.orEmpty()
        if (emojis.isEmpty()) return
        PkMagicExpressionDialog.newInstance(emojis, this).show(childFragmentManager, "PkMagicExpressionDialog")
    }

    /** The picked magic emoji; a dialog the system restored finds this page as its parent. */
    override fun onEmojiClick(bean: MaskedMagicEmojiBean.EmojiBean?) {
        val room = currentRoom() ?: return
        roomPresenter?.repository?.sendChatMessage(room.room_id, room.live_id, room.chat_room_id, bean?.show_title, "magic_emoji", PkSendMessageRequestBody()) {
            ToastUtil.show("魔法表情已发送")
        }
    }

    /** Laughter: the laughter sound effect, published to the room. */
    override fun onclickLaughter() {
        rtcService?.playEffect(10002, "/assets/laughter.mp3", 0, true)
    }

    // ---- BaseLiveContainerFragment ----

    override fun releaseFragment() {
        if (released) return
        roomPresenter?.leaveRoomChannels()
        messagePresenter?.release()
        released = true
        dialogs.forEach { if (it.isShowing) it.dismiss() }
        dialogs.clear()
    }

    override fun stopLive() {
        roomPresenter?.leaveRoomChannels()
    }

    override fun apiLeaveLiveRoom() {
        roomPresenter?.fetchRoomMembers(currentRoom())
    }

    override fun activityFinished() {
        releaseFragment()
    }

    override fun startActivityBackResult(requestCode: Int, resultCode: Int, data: Intent?) {
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
