/*
 * Header of the conversation list with two entry rows: one for people who liked or greeted the
 * member, and one for recent visitors. The constructor fills in default titles, types and the
 * visitor avatar. setData then rebinds each row from its matching conversation, and showSvga and
 * stopSvga drive the banner animation on the first row.
 */
package com.daltavia.ui.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.fragment.FriendsConversationFragment
import ui.binding.ConversationFunBinding
import conversation.Conversation
import image.ImageLoader

/**
 * des: 会话列表头部信息
 */
class ConversationFunView : LinearLayout {

    private lateinit var binding: ConversationFunBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ConversationFunBinding.inflate(LayoutInflater.from(context), this, true)
        // The first row's starting type depends on the current member's gender: 0 for female, 2
        // otherwise.
        val female = ExtCurrentMember.mine(context).isFemale()
        binding.likedMeView.run {
            funTitle.text = "喜欢我的人"
            funContent.text = "查看喜欢我的人"
            setType(if (female) 0 else 2)
        }
        binding.recentVisitorView.run {
            funTitle.text = "最近访客"
            funContent.text = "查看最近访客"
            setType(1)
            ImageLoader.loadImage(funAvatar, "http://img.cdn.example/public/avatars/default/recent_visitor.jpg", 0, true)
        }

    }

    private fun playSvga(isMale: Boolean) {
        if (isMale) {
            binding.likedMeView.funSvga.showEffect("avatar_banner_male.svga", null)
        } else {
            binding.likedMeView.funSvga.showEffect("avatar_banner_female.svga", null)
        }
    }

    private var startIndex = -1

    fun setData(list: ArrayList<Conversation>, fragment: FriendsConversationFragment?, v3Configuration: V3Configuration? = null, currentMember: CurrentMember? = null) {
        // Rows are updated in list order, so when several conversations match the same row, the
        // last one wins. A list with no match keeps the constructor defaults.
        list.forEach {

            // 喜欢我的人
            if (it.isBeLikedListType() || it.isSayHelloListType()) {
                binding.likedMeView.run {
                    // The type follows the conversation, 0 for the liked list and 2 for the
                    // say-hello list, and replaces the gender-based default.
                    setType(if (it.isBeLikedListType()) 0 else 2)
                    setData(it, fragment)
                }
            }

            // 最近访客
            if (it.isRecentVisitorType()) {
                binding.recentVisitorView.run {
                    setType(1)
                    setData(it, fragment)
                }
            }
        }
    }

    fun showSvga(male: Boolean?) {
        binding.likedMeView.funSvga.run {
            // The loop count is set to -1 before playback starts. A null gender counts as not
            // male, so it plays the female animation.
            setmLoops(-1)
            playSvga(male == true)
        }
    }

    fun stopSvga() {
        binding.likedMeView.funSvga.stopEffect()
    }
}
