/*
 * The chat screen's message list: collects MsgListViewModel's paged messages (newest first, so the
 * list runs from the bottom up) and binds each MessageUIBean through the card of its kind (hint
 * card, hyperlink, WeChat card, blind-date request, call invite and quest card, sent or received,
 * and the medal gift card); an image shows its picture, and a message of another kind shows as a
 * text row (its links clickable through MessageLinkHelper, a voice message's length, a gift's name). The list's events refresh it or scroll it, and its first bind
 * marks the screen's first draw for the render timing report.
 */
package com.daltavia.ui.message.detail.msglist

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.message.invite.InviteMeViewHolder
import app.message.invite.InviteOtherViewHolder
import audio.AudioPlayerManager
import image.ImageLoader
import me.daltavia.databinding.UiLayoutItemInviteMeBinding
import me.daltavia.databinding.UiLayoutItemInviteOtherBinding
import me.daltavia.databinding.UiLayoutItemQuestCardMeBinding
import me.daltavia.databinding.UiLayoutItemQuestCardOtherBinding
import message.questcard.QuestCardMeViewHolder
import message.questcard.QuestCardOtherViewHolder
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.BubbleTraceStats
import app.message.link.MessageLinkHelper
import app.message.hintcard.HintCardViewHolder
import app.message.hyperlink.HyperlinkCardViewHolder
import app.message.wechat.MeWechatViewHolder
import app.message.wechat.OtherWechatViewHolder
import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import conversation.Conversation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.daltavia.databinding.UiLayoutItemBlindDateMeBinding
import me.daltavia.databinding.UiLayoutItemBlindDateOtherBinding
import me.daltavia.databinding.UiLayoutItemHintCardBinding
import me.daltavia.databinding.UiLayoutItemReplaceSpeakOtherBinding
import me.daltavia.databinding.UiLayoutItemHyperlinkOtherBinding
import me.daltavia.databinding.UiLayoutItemWechatMeBinding
import me.daltavia.databinding.UiLayoutItemWechatOtherBinding
import message.conversation.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import message.replacespeak.MedalGiftViewHolder
import ui.message.blinddate.BlindDateMeViewHolder
import ui.message.blinddate.BlindDateOtherViewHolder

/**
 * Shows the open chat's messages as a reversed RecyclerView fed by a PagingDataPresenter inside
 * MsgAdapter. MsgListViewModel supplies two flows: pages of MessageUIBean, which the presenter
 * collects, and list events, which scroll or redraw the view. getItemViewType matches each
 * message's msgType, and for some kinds its sender side, to a view type. onCreateViewHolder builds
 * a card holder or a plain text or image row for that type, and onBindViewHolder binds the holder
 * by its class. MessageViewModel is read lazily, only when a text row binds, to pass the
 * conversation to MessageLinkHelper.
 */
class MsgListFragment : Fragment() {

    /** The screen's own list view model (the one it hands its sender to). */
    private val msgListViewModel: MsgListViewModel by lazy { requireActivity().getViewModel<MsgListViewModel>() }

    /** The open conversation (its kind decides how a text's links are made clickable). */
    private val messageViewModel: MessageViewModel by lazy { requireActivity().getViewModel<MessageViewModel>() }

    /**
     * The adapter is built with the fragment, not with its view, so it keeps its presenter and
     * firstBindDone when the view is recreated. The lambda is called at bind time, so the lazy
     * MessageViewModel is first resolved when a text row binds.
     */
    private val adapter = MsgAdapter { messageViewModel.getCurrentConfig() }

    /**
     * Null while no view exists; callers outside the fragment get a read-only handle and must
     * expect null.
     */
    var recyclerView: RecyclerView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            // reverseLayout is true, so position 0, the newest message, sits at the bottom and
            // older pages grow upward.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            adapter = this@MsgListFragment.adapter
            recyclerView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the presenter's collectFrom of the previous PagingData as soon
            // as a new one arrives, so only the latest generation feeds the list.
            msgListViewModel.msgListFlow.collectLatest { adapter.presenter.collectFrom(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A ScrollToPosition with a negative position is dropped. Both refresh events only
            // redraw the bound rows; they do not reload pages.
            msgListViewModel.bubbleEventFlow.collect { event ->
                when (event) {
                    is MsgListViewModel.MsgListEvent.ScrollToPosition ->
                        if (event.position >= 0) recyclerView?.scrollToPosition(event.position)
                    is MsgListViewModel.MsgListEvent.RefreshRecycler,
                    is MsgListViewModel.MsgListEvent.RefreshBubble -> adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed RecyclerView be collected while the fragment
        // instance lives on.
        recyclerView = null
        super.onDestroyView()
    }

    /** The messages as the presenter holds them; reading a row asks for the next page near the end. */
    private class MsgAdapter(private val conversation: () -> Conversation?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set once per adapter instance. Because the adapter outlives the view, the first-draw
         * mark is reported only once in the fragment's lifetime.
         */
        private var firstBindDone = false

        val presenter = object : PagingDataPresenter<MessageUIBean>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<MessageUIBean>) {
                // Every paging event, whether an insert, a drop or a refresh, redraws the whole
                // list instead of sending ranged notifications.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = presenter.size

        override fun getItemViewType(position: Int): Int {
            // peek reads without the paging side effect of get. When it returns null, the row
            // falls back to the text type.
            val item = presenter.peek(position) ?: return TYPE_TEXT
            // A null mIsMeSend counts as received.
            val me = item.mIsMeSend == true
            // The blind-date case does not use mIsMeSend. It compares the item's mMessageType with
            // TYPE_BLIND_DATE_ME (24), so any other value, including null, gives the received
            // card.
            return when (item.mMessage?.msgType) {
                "HintCard" -> TYPE_HINT_CARD
                "Hyperlink" -> TYPE_HYPERLINK
                "ExchangeWechat" -> if (me) TYPE_WECHAT_ME else TYPE_WECHAT_OTHER
                "VideoBlindDateRequest" -> if (item.mMessageType == TYPE_BLIND_DATE_ME) TYPE_BLIND_DATE_ME else TYPE_BLIND_DATE_OTHER
                "ReplaceSpeak" -> TYPE_MEDAL_GIFT
                "Invite" -> if (me) TYPE_INVITE_ME else TYPE_INVITE_OTHER
                "QuestCard" -> if (me) TYPE_QUEST_CARD_ME else TYPE_QUEST_CARD_OTHER
                "Image" -> TYPE_IMAGE
                else -> TYPE_TEXT
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_HINT_CARD -> HintCardViewHolder(UiLayoutItemHintCardBinding.inflate(inflater, parent, false))
                TYPE_HYPERLINK -> HyperlinkCardViewHolder(UiLayoutItemHyperlinkOtherBinding.inflate(inflater, parent, false))
                TYPE_WECHAT_ME -> MeWechatViewHolder(UiLayoutItemWechatMeBinding.inflate(inflater, parent, false))
                TYPE_WECHAT_OTHER -> OtherWechatViewHolder(UiLayoutItemWechatOtherBinding.inflate(inflater, parent, false))
                TYPE_BLIND_DATE_ME -> BlindDateMeViewHolder(UiLayoutItemBlindDateMeBinding.inflate(inflater, parent, false))
                TYPE_BLIND_DATE_OTHER -> BlindDateOtherViewHolder(UiLayoutItemBlindDateOtherBinding.inflate(inflater, parent, false))
                TYPE_MEDAL_GIFT -> MedalGiftViewHolder(UiLayoutItemReplaceSpeakOtherBinding.inflate(inflater, parent, false))
                TYPE_INVITE_ME -> InviteMeViewHolder(UiLayoutItemInviteMeBinding.inflate(inflater, parent, false))
                TYPE_INVITE_OTHER -> InviteOtherViewHolder(UiLayoutItemInviteOtherBinding.inflate(inflater, parent, false))
                TYPE_QUEST_CARD_ME -> QuestCardMeViewHolder(UiLayoutItemQuestCardMeBinding.inflate(inflater, parent, false))
                TYPE_QUEST_CARD_OTHER -> QuestCardOtherViewHolder(UiLayoutItemQuestCardOtherBinding.inflate(inflater, parent, false))
                TYPE_IMAGE -> ImageRowHolder(ImageView(parent.context).apply {
                    // The size is 120 dp in pixels. For example, at density 2.75 it is 330, so the
                    // picture is a 330 by 330 square cropped to fill.
                    val size = (120 * parent.resources.displayMetrics.density).toInt()
                    layoutParams = RecyclerView.LayoutParams(size, size)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                })
                else -> TextRowHolder(TextView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // At density 3, pad is 36 px at the sides and 18 px above and below.
                    val pad = (12 * parent.resources.displayMetrics.density).toInt()
                    setPadding(pad, pad / 2, pad, pad / 2)
                })
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // get, unlike peek, also tells the presenter which row is being read. When no item is
            // there, nothing is bound and the holder keeps what it showed before.
            val item = presenter[position] ?: return
            when (holder) {
                is MessageViewHolderBase -> {
                    // The card holders need the row position as well as the item; it is set before
                    // bindData.
                    holder.setPosition(position)
                    holder.bindData(item)
                }
                is TextRowHolder -> holder.bind(item, conversation())
                is ImageRowHolder -> holder.bind(item)
            }
            if (!firstBindDone) {
                firstBindDone = true
                // This marks the moment the list first bound a row, for the render timing report.
                BubbleTraceStats.setFirstDrawDone(true)
            }
        }
    }

    /**
     * A message without a card of its own: its text with its links made clickable (MessageLinkHelper),
     * a voice message's length (a tap plays it), a gift's name and count, or its kind in brackets;
     * mine on the right.
     */
    private class TextRowHolder(val view: TextView) : RecyclerView.ViewHolder(view) {
        fun bind(item: MessageUIBean, conversation: Conversation?) {
            val text = item.mText?.content
            val message = item.mMessage
            val audio = message?.audio
            val gift = message?.consumeRecord
            // Holders are recycled, so a listener left by an earlier voice message is cleared
            // before the new item decides its own.
            view.setOnClickListener(null)
            // The cases are tried in order: text content wins over audio, audio over a gift
            // record. The bracketed msgType is the last resort, and it becomes an empty string
            // when the message is null.
            when {
                text != null -> MessageLinkHelper.setTextViewHTML(view, text, false, 0, conversation, view.context)
                audio != null -> {
                    view.text = "[语音] ${audio.duration}\""
                    // The tap plays the audio's content only when that content is not null.
                    view.setOnClickListener { audio.content?.let { AudioPlayerManager.getInstance().play(it) } }
                }
                // For example, a gift named Rose with count 3 shows the name Rose followed by x3.
                // A missing name leaves only the count.
                gift != null -> view.text = "[礼物] ${gift.gift?.name.orEmpty()} x${gift.count}"
                else -> view.text = message?.msgType?.let { "[$it]" }.orEmpty()
            }
            // Alignment follows the same null-as-received rule as the view types.
            view.gravity = if (item.mIsMeSend == true) Gravity.END else Gravity.START
        }
    }

    /** An image message: its picture. */
    private class ImageRowHolder(val view: ImageView) : RecyclerView.ViewHolder(view) {
        /**
         * The picture is loaded from the image's content, which may be null when the message has
         * no image part.
         */
        fun bind(item: MessageUIBean) = ImageLoader.loadImage(view, item.mMessage?.image?.content)
    }

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_HINT_CARD = 1
        private const val TYPE_HYPERLINK = 2
        private const val TYPE_WECHAT_ME = 3
        private const val TYPE_WECHAT_OTHER = 4
        /**
         * View type values only need to be distinct within this adapter. TYPE_BLIND_DATE_ME is
         * also compared with mMessageType, so changing its value changes which blind-date messages
         * get the sent card.
         */
        private const val TYPE_BLIND_DATE_ME = 24
        private const val TYPE_BLIND_DATE_OTHER = 25
        private const val TYPE_MEDAL_GIFT = 26
        private const val TYPE_INVITE_ME = 27
        private const val TYPE_INVITE_OTHER = 28
        private const val TYPE_QUEST_CARD_ME = 29
        private const val TYPE_QUEST_CARD_OTHER = 30
        private const val TYPE_IMAGE = 31
    }
}
