/*
 * Renders one image or emoji chat row: an avatar with wreath and medal suit, a header line of
 * medals, text medals and a coloured nickname, the picture, and a bubble background. bind stores
 * the listener, wires clicks that report the message id, then hands off to bindContent.
 * bindContent rebuilds the header in the shared builder, tracking character offsets in spanStart
 * and textOffset, then picks the emoji or plain image path and the background. Emoji images show a
 * collect popup on long press, which posts an event; both kinds open a preview route on tap when
 * the URL is not empty.
 */
package com.obrovan.core.liveroom.ui.chat.ui.adapter

import router.Router
import router.withParam

import databinding.ChannelPopContentMsgBinding
import databinding.ItemChatImageMsgBinding

import log.LiveRoomLog

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import app.resources.ChatDrawableRes
import res.DimenRes

import com.obrovan.core.liveroom.repo.bean.ImageMsg
import com.obrovan.core.liveroom.ui.chat.bean.ImageMedalBean
import com.obrovan.core.liveroom.ui.chat.event.EventCollectEmoji
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath

import textcheck.TextUtil

import density.DensityUtils

import chatmsg.MedalSpan
import chatmsg.MessageListener

import chatstyle.ColorValidator
import chatstyle.EmojiChecker


import imageload.ImageLoaderUtil


import events.EventBusProvider

import app.liveroom.service.LiveRoomHolder

import scene.WreathScene

/**
 * 图片消息
 */
class ImageMsgViewHolder(val binding: ItemChatImageMsgBinding, val mContext: Context) : RecyclerView.ViewHolder(binding.root) {
    private var listener: MessageListener? = null
    private val tag = ImageMsgViewHolder::class.java.simpleName

    /**
     * Avatar and bubble clicks both report the message id; when the id is null, a tap does
     * nothing.
     */
    fun bind(msg: ImageMsg, listener: MessageListener?) {
        this.listener = listener
        binding.avatar.setAvatarClickListener {
            msg.id?.let {
                listener?.onMessageClick(it)
            }
        }
        // TODO: 检查一下这个控件是否一定要始终可见 ,看一下有没有不显示的时候
        binding.bubble.visibility = View.VISIBLE
        binding.bubble.setOnClickListener {
            msg.id?.let {
                listener?.onMessageClick(it)
            }
        }
        bindContent(binding, msg.content ?: "", msg)
    }

    /**
     * spanStart and textOffset are character offsets into contentBuilder. Each header segment is
     * one space followed by its text, and spanStart points just past that space. They are fields
     * because appendMedal reads them after bindContent advances them.
     */
    private var spanStart = 0
    private var textOffset = 0
    private val space = " "
    /**
     * The builder is shared across binds of this holder, so bindContent clears it and zeroes both
     * offsets first. Without that, a recycled row would keep old text and its spans would land at
     * shifted positions.
     */
    private val contentBuilder = SpannableStringBuilder()
    private fun bindContent(item: ItemChatImageMsgBinding, content: String, msg: ImageMsg) {
        contentBuilder.clear()
        spanStart = 0
        textOffset = 0
        bindAvatar(binding, msg)
        // 勋章,添加前面的位置
        msg.imageMedals?.forEachIndexed { index, imageMedalBean ->
            spanStart = textOffset + space.length
            textOffset += (imageMedalBean.content ?: "").length + space.length
            appendMedal(imageMedalBean, contentBuilder, space)
        }
        // Text medals are appended as plain text with no span, but the offsets still advance so
        // the nickname span that follows lands on the right characters.
        msg.textMedals?.forEachIndexed { index, s ->
            spanStart = textOffset + space.length
            textOffset += s.length + space.length
            contentBuilder.append(space).append(s)
        }
        spanStart = textOffset + space.length
        // A null nickname counts as length 0, so the colour span range is empty (start equals end)
        // and only the space is appended.
        textOffset += (msg.nickname?.length ?: 0) + space.length
        appendNickname(msg.nicknameFontColor, contentBuilder, space, msg.nickname, spanStart, textOffset)
        item.text.text = contentBuilder
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans, so
        // MedalClickSpan callbacks depend on it.
        item.text.movementMethod = LinkMovementMethod.getInstance()
        if (msg.isEmoji) {
            // 表情消息
            bindEmojiImage(item, msg)
        } else {
            bindImage(item, msg)
        }
        bindBackground(item, msg)
    }

    /**
     * Expects the caller to have already advanced spanStart and textOffset past this medal, so
     * that they bound the content just appended. A bitmap takes priority over a drawable when
     * building the MedalSpan.
     */
    private fun appendMedal(imageMedalBean: ImageMedalBean, stringBuilder: SpannableStringBuilder, space: String) {
        stringBuilder.append(space)
        stringBuilder.append(imageMedalBean.content ?: "")
        val span = when {
            imageMedalBean.bitmap != null -> {
                MedalSpan(mContext, imageMedalBean.bitmap)
            }
            imageMedalBean.drawable != null -> {
                MedalSpan(imageMedalBean.drawable)
            }
            else -> null
        }
        val length = stringBuilder.length
        // Spans are set only when the range is ordered and lies inside the builder, so offsets
        // that do not match the appended text are skipped rather than passed to setSpan.
        if (spanStart <= textOffset && textOffset <= length) {
            stringBuilder.setSpan(span, spanStart, textOffset, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val onClick = imageMedalBean.onClick
            if (onClick != null) {
                stringBuilder.setSpan(MedalClickSpan(onClick), spanStart, textOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun appendNickname(fontColor: String?, builder: SpannableStringBuilder, space: String, nick: String?, start: Int, end: Int) {
        builder.append(space)
        if (!TextUtil.isEmpty(nick)) {
            builder.append(nick)
        }
        // An invalid or missing fontColor falls back to the fixed default colour, so
        // Color.parseColor is only given a string that passed the validator or that default.
        val colorForeground = if (ColorValidator.isValidColor(fontColor)) fontColor else "#A4DFEB"
        val colorSpan = ForegroundColorSpan(Color.parseColor(colorForeground))
        if (end <= builder.length && start <= end) {
            builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The avatar URL is set to null before the message's URL, so a recycled row starts from a
     * blank avatar. The wreath source combines the current live-room scene with the chat-message
     * source.
     */
    private fun bindAvatar(item: ItemChatImageMsgBinding, msg: ImageMsg) {
        binding.avatar.setAvatarUrl(null)
        // 图片消息
        item.avatar.setAvatarUrl(msg.avatarUrl)

        item.avatar.setWreath(
            AvatarWreath(
                svgaName = msg.svgaName,
                effectUrl = msg.effectUrl,
                decorate = msg.decorate,
                source = WreathScene.ChatSource.of(LiveRoomHolder.getScene(), WreathScene.ChatSource.CHAT_MSG)
            )
        )
        item.avatar.setMedalSuit(msg.medal_suit)
    }

    /**
     * Background priority: remote nine-patch via the router, then a resource id above 0, then a
     * valid colour, then a supplied drawable, then the default bubble. The nine-patch is used only
     * if the router returns a Drawable; its padding is zeroed. Otherwise the bubble keeps whatever
     * background it had.
     */
    private fun bindBackground(item: ItemChatImageMsgBinding, msg: ImageMsg) {
        if (msg.bgImgUrl?.isNotEmpty() == true) {
            val drawable = Router.build("/feature/nine_patch_drawable").withParam("url", msg.bgImgUrl).navigate()
            if (drawable is Drawable) {
                item.bubble.setPadding(0, 0, 0, 0)
                item.bubble.background = drawable
            }
        } else if (msg.bgResId > 0) {
            item.bubble.setBackgroundResource(msg.bgResId)
        } else if (!TextUtil.isEmpty(msg.bgColor) && ColorValidator.isValidColor(msg.bgColor)) {
            // The colour branch sets the default bubble and tints a mutated copy of it, using
            // DARKEN.
            item.bubble.setBackgroundResource(ChatDrawableRes.lib_im_bg_chat_audio_bubble)
            item.bubble.background?.mutate()?.colorFilter = PorterDuffColorFilter(
                Color.parseColor(msg.bgColor),
                PorterDuff.Mode.DARKEN
            )
        } else if (msg.bgDrawable != null) {
            item.bubble.background = msg.bgDrawable
        } else {
            item.bubble.setBackgroundResource(ChatDrawableRes.lib_im_bg_chat_audio_bubble)
        }
    }

    /**
     * Emoji URLs get a 90dp square image; other URLs get the dimension-resource size. For emoji
     * both EmojiChecker.loadEmoji and ImageLoaderUtil.loadImage run. An empty URL hides the image,
     * but the listeners are still attached.
     */
    private fun bindEmojiImage(item: ItemChatImageMsgBinding, msg: ImageMsg) {
        val url = msg.url
        LiveRoomLog.getLogger().i(tag, "showImageMsg :: url=$url")
        if (!TextUtil.isEmpty(url)) {
            val lp = item.image.layoutParams
            val isEmoji = EmojiChecker.isEmoji(url)
            LiveRoomLog.getLogger().i(tag, "showImageMsg :: is emoji=$isEmoji,url=$url")
            if (isEmoji) {
                lp.width = DensityUtils.dp2px(90)
                lp.height = DensityUtils.dp2px(90)
                EmojiChecker.loadEmoji(item.image, url)
            } else {
                lp.width = mContext.resources.getDimensionPixelSize(DimenRes.imageWidth)
                lp.height = mContext.resources.getDimensionPixelSize(DimenRes.imageHeight)
            }
            item.image.visibility = View.VISIBLE
            val cornerRadius = mContext.resources.getDimensionPixelSize(DimenRes.imageRadius)
            ImageLoaderUtil.loadImage(item.image, url, -1, false, cornerRadius)
        } else {
            item.image.visibility = View.GONE
        }
        item.image.setOnClickListener {
            // onPreviewClick ignores an empty URL, so tapping a hidden or empty image does
            // nothing.
            onPreviewClick(url, it)
        }
        item.image.setOnLongClickListener {
            onEmojiLongClick(url, this, item, msg, it)
        }
    }
    /**
     * Plain images use a fixed 147 x 108 dp center-cropped box with rounded corners; this path
     * sets only a tap listener.
     */
    private fun bindImage(item: ItemChatImageMsgBinding, msg: ImageMsg) {
        val url = msg.url
        LiveRoomLog.getLogger().i(tag, "showImageMsg :: url=$url")
        if (!TextUtil.isEmpty(url)) {
            val lp = item.image.layoutParams
            lp.width = DensityUtils.dp2px(147)
            lp.height = DensityUtils.dp2px(108)
            item.image.scaleType = ImageView.ScaleType.CENTER_CROP
            item.image.visibility = View.VISIBLE
            val cornerRadius = mContext.resources.getDimensionPixelSize(DimenRes.imageRadius)
            ImageLoaderUtil.loadImage(item.image, url, -1, false, cornerRadius)
        } else {
            item.image.visibility = View.GONE
        }
        item.image.setOnClickListener {
            onImagePreviewClick(url, it)
        }
        item.image.setOnLongClickListener(null)
    }

    // 关闭弹窗
    fun PopupWindow.dismissPopup() {
        // Does nothing when the popup is not showing; otherwise it dismisses.
        if (!isShowing) {
            return
        }
        if ((Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) && contentView != null && contentView.isAttachedToWindow) {
            dismiss()
        } else {
            dismiss()
        }
    }

    /**
     * The popup is as wide as the anchor and 40dp tall. It is focusable and dismisses on outside
     * touch. The collect button runs cb and then closes the popup.
     */
    fun showPopup(context: Context, view: View, cb: () -> Unit) {
        val binding: ChannelPopContentMsgBinding = ChannelPopContentMsgBinding.inflate(LayoutInflater.from(context))
        val window = PopupWindow(binding.root, view.measuredWidth, DensityUtils.dp2px(40f))
        window.isOutsideTouchable = true
        window.isTouchable = true
        window.isFocusable = true
        // 可以看到PopupWindow显示的位置是参照parent的，所以这边的高度是负的parent的高度和PopupWindow本身的高度
        window.showAsDropDown(view, 0, -(view.measuredHeight + DensityUtils.dp2px(40f)))
        binding.collectButton.setOnClickListener {
            cb.invoke()
            window.dismissPopup()
        }
    }

    private fun onImagePreviewClick(url: String?, view: View) {
        if (!TextUtil.isEmpty(url)) {
            Router.build("/picture/preview")
                .withParam("image_url", url)
                .navigate()
        }
    }

    /**
     * Returns isEmoji, so the long press is consumed only for emoji URLs. Those show the popup,
     * whose collect action posts EventCollectEmoji with the URL, or an empty string when it is
     * null.
     */
    private fun onEmojiLongClick(
        url: String?,
        holder: ImageMsgViewHolder,
        item: ItemChatImageMsgBinding,
        msg: ImageMsg,
        view: View
    ): Boolean {
        val isEmoji = EmojiChecker.isEmoji(url)
        if (isEmoji) {
            showPopup(
                holder.mContext,
                item.image
            ) {
                EventBusProvider.get().post(EventCollectEmoji(msg.url ?: ""))
            }
        }

        return isEmoji
    }

    private fun onPreviewClick(url: String?, view: View) {
        if (!TextUtil.isEmpty(url)) {
            Router.build("/picture/preview")
                .withParam("image_url", url)
                .navigate()
        }
    }

    /**
     * Forwards a medal tap to its callback with an empty-string argument. updateDrawState turns
     * off the underline that ClickableSpan would otherwise draw.
     */
    class MedalClickSpan(val callback: (Any) -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            callback("")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
