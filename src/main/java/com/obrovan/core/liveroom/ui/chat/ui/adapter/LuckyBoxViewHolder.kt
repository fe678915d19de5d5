/*
 * Renders a lucky-box or gift chat row: the gift icon, the sender avatar with wreath and medal
 * suit, a formatted line, and a rounded coloured container. The gift_type picks the string
 * template and background. Types 4, 5 and 6 use the bag template, with a fifth argument taken from
 * the blind gift name, the configured title, or a fixed fallback word, and they take bgColor from
 * the message. Any other type uses the gift template and picks a colour by price tier. Taps on the
 * avatar and on the container both report the message id to the listener.
 */
package com.obrovan.core.liveroom.ui.chat.ui.adapter

import databinding.ItemChatLuckyBoxBinding

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.resources.ChatDrawableRes
import res.StringRes

import app.liveroom.service.LiveRoomHolder


import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.StringFormatUtils
import com.obrovan.core.liveroom.config.LiveConfigProvider
import com.obrovan.core.liveroom.repo.bean.LuckyBoxChatRoomMsg
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath

import chatmsg.MessageListener

import chatstyle.BadgeBackground

import scene.WreathScene

import imageload.ImageLoaderUtil

class LuckyBoxViewHolder(private val item: ItemChatLuckyBoxBinding) :
    RecyclerView.ViewHolder(item.root) {

    /**
     * The config is read once, when the holder is constructed, so every later bind uses that same
     * snapshot.
     */
    private val config = LiveConfigProvider.getConfig()

    fun bind(msg: LuckyBoxChatRoomMsg, listener: MessageListener?) {
        ImageLoaderUtil.loadImage(item.giftIcon, msg.gift?.icon_url, ChatDrawableRes.default_gift_icon)
        val sender = msg.nickname
        val receiver = msg.target?.nickname?:""
        val giftName = msg.gift?.name ?: ""
        // The value called combo is the gift price, defaulting to 1 when the gift or its price is
        // null. It fills the count slot in both templates and chooses the colour tier.
        val combo = msg.gift?.price ?: 1
        var bg: String? = null
        // fallbackBg goes to setRoundBackground together with bg. For types 4 to 6, bg is the
        // message's own bgColor and may be null.
        var fallbackBg = "#1AFEDB43"
        val rowText: String

        item.avatar.visibility = View.VISIBLE
        item.avatar.setAvatarUrl(msg.avatarUrl)
        item.avatar.setWreath(
            AvatarWreath(
                svgaName = msg.member?.svgaName,
                effectUrl = msg.member?.effectUrl,
                decorate = msg.member?.decorate,
                source = WreathScene.ChatSource.of(LiveRoomHolder.getScene(), WreathScene.ChatSource.CHAT_MSG)
            )
        )
        // A null medal suit is passed as an empty string.
        item.avatar.setMedalSuit(msg.member?.medalSuit ?: "")
        item.avatar.setOnClickListener {
            msg.id?.let {
                listener?.onMessageClick(it)
            }
        }

        // rowText is a val assigned exactly once in every branch, so any new branch must also
        // assign it before the text is set.
        when (msg.gift?.gift_type) {
            4 -> {
                val gift = msg.blind_gift?.name
                rowText = if (!TextUtils.isEmpty(gift)) {
                    AppContextHolder.getContext().resources.getString(
                        StringRes.luckyBoxBagText,
                        sender,
                        receiver,
                        giftName,
                        "$combo",
                        gift
                    )
                } else {
                    AppContextHolder.getContext().resources.getString(
                        StringRes.luckyBoxBagText,
                        sender,
                        receiver,
                        giftName,
                        "$combo",
                        "惊喜盲盒"
                    )
                }
                bg = msg.bgColor
            }
            5 -> {
                // Type 5 takes its fifth argument from the configured lucky-bag title, and uses
                // the fixed word only when that title is empty or the config is null.
                rowText = if (!TextUtils.isEmpty(config?.lucky_bag_config?.im_title)) {
                    AppContextHolder.getContext().resources.getString(
                        StringRes.luckyBoxBagText,
                        sender,
                        receiver,
                        giftName,
                        "$combo",
                        config?.lucky_bag_config?.im_title
                    )
                } else {
                    AppContextHolder.getContext().resources.getString(
                        StringRes.luckyBoxBagText,
                        sender,
                        receiver,
                        giftName,
                        "$combo",
                        "挚友福袋"
                    )
                }
                bg = msg.bgColor
            }
            6 -> {
                rowText = if (!TextUtils.isEmpty(msg.blind_gift?.name)) {
                    AppContextHolder.getContext().resources.getString(
                        StringRes.luckyBoxBagText,
                        sender,
                        receiver,
                        giftName,
                        "$combo",
                        msg.blind_gift?.name
                    )
                } else {
                    AppContextHolder.getContext().resources.getString(
                        StringRes.luckyBoxBagText,
                        sender,
                        receiver,
                        giftName,
                        "$combo",
                        "水晶"
                    )
                }
                bg = msg.bgColor
            }
            else -> {
                // This template takes its arguments in a different order from the bag template:
                // sender, count, gift name, receiver.
                rowText = AppContextHolder.getContext().resources.getString(
                    StringRes.luckyBoxGiftText,
                    sender,
                    "$combo",
                    giftName,
                    receiver
                )
                fallbackBg = "#2635A9A4"
                // Tiers by price, with inclusive ranges: 0–100, 101–1000, 1001–9000, and
                // everything else. Example: a price of 500 gets the second colour, while 9001 or
                // any negative price falls to the last one.
                bg = when (combo) {
                    in 0..100 -> {
                        "#2635A9A4"
                    }
                    in 101..1000 -> {
                        "#2688A833"
                    }
                    in 1001..9000 -> {
                        "#26AB5241"
                    }
                    else -> {
                        "#4D9B6FFF"
                    }
                }
            }
        }
        item.text.visibility = View.VISIBLE
        item.text.text = StringFormatUtils.format(rowText)
        // The container gets a 12f corner radius, and both bg and fallbackBg are handed over to
        // choose its colour.
        BadgeBackground.setRoundBackground(item.container, 12f, bg, fallbackBg)
        item.container.setOnClickListener {
            msg.id?.let {
                listener?.onMessageClick(it)
            }
        }
    }
}
