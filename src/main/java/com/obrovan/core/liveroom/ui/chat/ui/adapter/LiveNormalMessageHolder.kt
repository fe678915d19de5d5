/*
 * Builds one chat row: bindMessage picks the text and wires the clicks, then bindContent builds
 * the row text and sets the bottom button and background. The text goes into one shared builder,
 * and a spanStart/spanEnd cursor tracks where each piece lands so colour, image and click spans
 * cover exactly that piece. Because the holder is rebound, bindContent must clear the builder and
 * the cursor before anything is appended.
 */
package com.obrovan.core.liveroom.ui.chat.ui.adapter

import router.Router
import databinding.ItemLiveNormalMessageBinding
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.service.LiveRoomHolder
import app.resources.ChatDrawableRes
import avatar.loadAvatar
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.HtmlUtils
import com.obrovan.core.liveroom.repo.bean.AbsChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.EnterRoomChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.NormalChatRoomMsg
import com.obrovan.core.liveroom.ui.chat.bean.ImageMedalBean
import com.obrovan.core.uikit.view.avatar.Avatar
import density.dp
import examine.AvatarExamine
import messages.AliPayRepository
import messages.RewardViewModel
import medal.AliPayRepo
import util.StringUtils

class LiveNormalMessageHolder(private val binding: ItemLiveNormalMessageBinding, private val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Reused on every bind, and the builder itself is set on the TextView.
     */
    private val textBuilder = SpannableStringBuilder()

    /**
     * Separator placed before each medal, the nickname and the content; its length is counted into
     * every span range.
     */
    private val space = " "

    /**
     * Shared by bindContent and appendImageMedal. bindContent advances both values before each
     * piece, so [spanStart, spanEnd) covers what that piece adds after its leading space.
     */
    private var spanStart = 0
    private var spanEnd = 0

    private var messageListener: RewardViewModel? = null

    /**
     * Appends the space and the medal text, then covers the range that bindContent already set
     * with an image span, built from the bitmap if there is one, else from the drawable. A click
     * span goes over the same range only when the medal has an onClick. Neither span is set if the
     * range is reversed or runs past the text.
     */
    private fun appendImageMedal(
        imageMedalBean: ImageMedalBean,
        stringBuilder: SpannableStringBuilder,
        space: String
    ) {
        stringBuilder.append(space)
        val imageText = imageMedalBean.content ?: ""
        stringBuilder.append(imageText)
        val imageSpan: AliPayRepository? = when {
            imageMedalBean.bitmap != null -> AliPayRepository(context, imageMedalBean.bitmap!!)

            imageMedalBean.drawable != null -> AliPayRepository(imageMedalBean.drawable!!)

            else -> null
        }
        val textLength = stringBuilder.length
        if (spanStart <= spanEnd && spanEnd <= textLength) {
            stringBuilder.setSpan(
                imageSpan,
                spanStart,
                spanEnd,
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val onClickFunction = imageMedalBean.onClick
            if (onClickFunction != null) {
                stringBuilder.setSpan(
                    MessageClickSpan(onClickFunction),
                    spanStart,
                    spanEnd,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Calls the action with an empty string and turns off the default underline; it only gets taps
     * because bindContent sets LinkMovementMethod.
     */
    class MessageClickSpan(private val action: (String) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action("")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    private fun appendNickname(
        nicknameColor: String?,
        builder: SpannableStringBuilder,
        space: String,
        nick: String?,
        start: Int,
        end: Int
    ) {
        builder.append(space)
        if (!StringUtils.isEmpty(nick)) {
            builder.append(nick)
        }

        // An invalid colour string falls back to a fixed colour, so Color.parseColor only gets a
        // checked or fixed value.
        val nickFontColor =
            if (AliPayRepo.isValidColor(nicknameColor)) {
                nicknameColor
            } else {
                "#A4DFEB"
            }
        val nickNameSpan = ForegroundColorSpan(Color.parseColor(nickFontColor))
        if (end <= builder.length && start <= end) {
            builder.setSpan(nickNameSpan, start, end, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Appends the space and the content, with each occurrence of the literal marker replaced by
     * the app name. It then colours [start, end) with the message's colour, or a fixed fallback
     * colour if that one is invalid.
     */
    private fun appendContent(
        builder: SpannableStringBuilder,
        space: String,
        content: String,
        start: Int,
        end: Int,
        msg: NormalChatRoomMsg,
    ) {
        // 内容文本
        builder.append(space)
        builder.append(
            content.replace(
                "示例",
                AppContextHolder.getAppName()
            )
        )
        if (content.contains("<font")) {
            return
        }
        val fontColor =
            if (AliPayRepo.isValidColor(msg.contentFontColor)) msg.contentFontColor else "#DEDEDE"
        val contentSpan = ForegroundColorSpan(
            Color.parseColor(fontColor)
        )
        if (end <= builder.length && start <= end) {
            builder.setSpan(contentSpan, start, end, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
            // Only for enter-room messages without HTML content and with a non-empty followFrom:
            // that text gets a white span starting 3 past start. The span is set only if it ends
            // at or before end. Example: start 7 and followFrom "ab" give [10, 12), which needs
            // end ≥ 12.
            if (msg is EnterRoomChatRoomMsg && StringUtils.isEmpty(msg.htmlContent)) {
                val followFrom =
                    msg.followFrom ?: ""
                if (!TextUtils.isEmpty(followFrom)) {
                    val followFromSpan =
                        ForegroundColorSpan(
                            Color.parseColor(
                                "#ffffff"
                            )
                        )
                    if (start + 4 <= start + 3 + followFrom.length && start + 3 + followFrom.length <= end) {
                        builder.setSpan(
                            followFromSpan,
                            start + 3,
                            start + 3 + followFrom.length,
                            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }

    /**
     * The avatar is cleared before the new URL loads, so a rebound row does not show the earlier
     * image. The wreath's examine type comes from the current room and the chat-message scene.
     */
    private fun bindAvatar(item: ItemLiveNormalMessageBinding, msg: AbsChatRoomMsg) {
        binding.avatarView.loadAvatar(url = null) // 先清空头像
        item.avatarView.loadAvatar(msg.avatarUrl)
        val wreath = Avatar.Wreath(
            svgaName = msg.svgaName,
            svgaUrl = msg.effectUrl,
            imgUrl = msg.decorate,
            examineAvatarType = AvatarExamine.Scene.getExamineType(
                LiveRoomHolder.getCurrentRoom(),
                AvatarExamine.Scene.CHAT_MSG
            )
        )
        item.avatarView.setWreath(wreath)
        item.avatarView.setMedalSuit(msg.medal_suit)
    }

    /**
     * Uses one background, in this order: remote URL, resource id, valid colour, message drawable,
     * then the default chat box. Only the URL case removes the padding.
     */
    private fun bindBackground(item: ItemLiveNormalMessageBinding, msg: AbsChatRoomMsg) {
        if (!msg.bgImgUrl.isNullOrEmpty()) {
            // The result is used only if it is a Drawable; otherwise the background and padding
            // are left unchanged.
            val bgDrawable = Router.build("/feature/nine_patch_drawable")
                .withParam("url", msg.bgImgUrl).navigate()
            if (bgDrawable is Drawable) {
                item.layoutContent.setPadding(0, 0, 0, 0)
                item.layoutContent.background = bgDrawable
            }
        } else if (msg.bgResId > 0) {
            item.layoutContent.setPadding(4.dp, 4.dp, 4.dp, 6.dp)
            item.layoutContent.setBackgroundResource(msg.bgResId)
        } else if (!StringUtils.isEmpty(msg.bgColor) && AliPayRepo.isValidColor(msg.bgColor)) {
            item.layoutContent.setPadding(4.dp, 4.dp, 4.dp, 6.dp)
            val color = Color.parseColor(msg.bgColor)
            // The colour branch sets the default chat box and puts a DARKEN filter on a mutated
            // copy of it.
            item.layoutContent.setBackgroundResource(ChatDrawableRes.BOX_CHAT_MESSAGE)
            item.layoutContent.background?.mutate()?.colorFilter =
                PorterDuffColorFilter(color, PorterDuff.Mode.DARKEN)
        } else if (null != msg.bgDrawable) {
            item.layoutContent.setPadding(4.dp, 4.dp, 4.dp, 6.dp)
            item.layoutContent.background = msg.bgDrawable
        } else {
            item.layoutContent.setPadding(4.dp, 4.dp, 4.dp, 6.dp)
            item.layoutContent.setBackgroundResource(ChatDrawableRes.BOX_CHAT_MESSAGE)
        }
    }

    private fun bindBottomButton(msg: AbsChatRoomMsg) {
        // The bottom row shows if there is bottom text or a button, and each child is shown on its
        // own condition.
        binding.layoutBottom.setVisibility(if (StringUtils.isEmpty(msg.bottomContent) && msg.bottomBtn == null) View.GONE else View.VISIBLE)
        binding.tvBottomBtn.setVisibility(if (msg.bottomBtn != null) View.VISIBLE else View.GONE)
        binding.tvBottomContent.setVisibility(if (StringUtils.isEmpty(msg.bottomContent)) View.GONE else View.VISIBLE)

        binding.tvBottomContent.text = msg.bottomContent ?: ""
        // Styling runs only when a button exists. A fixed colour or background is used when the
        // colour is invalid or the resource id is 0 or less.
        msg.bottomBtn?.let { btn ->
            binding.tvBottomBtn.text = btn.content
            if (AliPayRepo.isValidColor(btn.fontColor)) {
                binding.tvBottomBtn.setTextColor(Color.parseColor(btn.fontColor))
            } else {
                binding.tvBottomBtn.setTextColor(Color.parseColor("#F68D1B"))
            }
            if (btn.bgRes > 0) {
                binding.tvBottomBtn.setBackgroundResource(btn.bgRes)
            } else {
                binding.tvBottomBtn.setBackgroundResource(ChatDrawableRes.BTN_OPEN_MESSAGE_VIP)
            }
            if (btn.leftDrawableRes > 0) {
                val drawable = ResourcesCompat.getDrawable(
                    AppContextHolder.getContext().resources,
                    btn.leftDrawableRes, null
                )
                // setCompoundDrawables draws with the drawable's bounds, so they are set to its
                // intrinsic size first.
                drawable?.setBounds(
                    0, 0, drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                drawable?.let {
                    binding.tvBottomBtn.setCompoundDrawables(it, null, null, null)
                }
            } else {
                binding.tvBottomBtn.setCompoundDrawables(null, null, null, null)
            }

            binding.tvBottomBtn.setPadding(12.dp, 0, 12.dp, 0)
        }
        // Set on every bind, even with no button. In that case a click does nothing, because
        // bottomBtn is read through ?. when the click happens.
        binding.tvBottomBtn.setOnClickListener(object : NoDoubleClickListener(1000) {

            override fun onNoDoubleClick(v: View?) {
                msg.bottomBtn?.onClick?.invoke("")
            }
        })
    }

    /**
     * Appends image medals, text medals, the nickname and then the content, each after one space.
     * Example with a one-character space, image medal "ab" and nickname "Tom": the medal gets [1,
     * 3) of " ab" and the nickname gets [4, 7) of " ab Tom". spanStart then stays at 7, so content
     * "hi" is coloured over [7, 10), its leading space included.
     */
    private fun bindContent(item: ItemLiveNormalMessageBinding, content: String, msg: NormalChatRoomMsg) {
        textBuilder.clear()
        spanStart = 0
        spanEnd = 0
        bindAvatar(binding, msg)
        msg.imageMedals?.forEachIndexed { index, info ->
            spanStart = spanEnd + space.length
            spanEnd += (info.content ?: "").length + space.length
            // 勋章图处理
            appendImageMedal(info, textBuilder, space)
        }
        // Text medals get no span, but they still move the cursor so later ranges line up.
        msg.textMedals?.forEachIndexed { index, info ->
            spanStart = spanEnd + space.length
            spanEnd += info.length + space.length
            textBuilder.append(space)
            textBuilder.append(info)
        }

        spanStart = spanEnd + space.length
        spanEnd += (msg.nickname?.length ?: 0) + space.length
        val nicknameFontColor = msg.nicknameFontColor
        // 昵称
        val nickname = msg.nickname
        appendNickname(nicknameFontColor, textBuilder, space, nickname, spanStart, spanEnd)
        spanStart = spanEnd
        // HTML content is converted and appended with its own styling and no colour span, though
        // spanEnd still moves forward.
        if (content.contains("<font")) {
            textBuilder.append(space)
            val simpleString = HtmlUtils.fromHtml(content) ?: ""
            spanEnd += simpleString.length + space.length
            textBuilder.append(simpleString)
        } else {
            spanEnd += content.replace("示例", AppContextHolder.getAppName()).length + space.length
            appendContent(textBuilder, space, content, spanStart, spanEnd, msg)
        }

        item.tvContent.text = textBuilder
        item.tvContent.movementMethod = LinkMovementMethod.getInstance()

        bindBottomButton(msg)

        bindBackground(item, msg)
    }

    /**
     * Entry point from the adapter. The avatar and the content area both send only the message id
     * to onMessageClick, and nothing happens if the id or the listener is null. Enter-room
     * messages with non-empty htmlContent show that HTML instead of content.
     */
    fun bindMessage(msg: NormalChatRoomMsg, listener: RewardViewModel?) {
        messageListener = listener
        binding.avatarView.setAvatarClickListener {
            // 头像处理
            onAvatarClick(msg, listener, it)
        }
        binding.layoutContent.visibility = View.VISIBLE
        binding.layoutContent.setOnClickListener {
            onContentClick(msg, listener, it)
        }
        val content: String = if (msg is EnterRoomChatRoomMsg && !StringUtils.isEmpty(msg.htmlContent)) {
            msg.htmlContent ?: ""
        } else {
            msg.content ?: ""
        }
        bindContent(binding, content, msg)
    }

    private fun onContentClick(
        msg: NormalChatRoomMsg,
        listener: RewardViewModel?,
        v: View?
    ) {
        msg.id?.let {
            listener?.onMessageClick(it)
        }
    }

    private fun onAvatarClick(
        msg: NormalChatRoomMsg,
        listener: RewardViewModel?,
        v: View?
    ) {
        msg.id?.let {
            listener?.onMessageClick(it)
        }
    }
}
