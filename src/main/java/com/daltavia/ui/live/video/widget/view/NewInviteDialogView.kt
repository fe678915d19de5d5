/*
 * The body of the room invite pop-up (LiveInviteDialogActivity): title, the invited member's avatar,
 * name and tags, the invite text, the private-room hint and the accept / refuse / close buttons. The
 * init calls fill it for a family room, the base layout or the A/B layouts B (basic tags) and C
 * (value tags); B and C return what they showed for the pop-up's tracking. The live preview needs the
 * RTC engine, so here it only marks the avatar as live.
 */
package com.daltavia.ui.live.video.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.live.video.bean.VideoRoom
import image.ImageLoader
import me.daltavia.R

class NewInviteDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** What the B / C layouts showed: the identity label, basic and value tags and the invite text. */
    data class BaseInfoExt(val identityTag: String?, val basicTags: List<Tag>?, val valueTags: List<Tag>?, val popText: String?)

    data class Tag(val type: String?, val tag: String?)

    init {
        inflate(context, R.layout.new_invite_dialog_view, this)
    }

    val avatarContainerView: View = findViewById<View>(R.id.invite_avatar_container)!!
    private val titleView: TextView = findViewById<TextView>(R.id.invite_title)!!
    private val avatarView: ImageView = findViewById<ImageView>(R.id.invite_avatar)!!
    private val liveMark: View = findViewById<View>(R.id.invite_live_mark)!!
    private val nicknameView: TextView = findViewById<TextView>(R.id.invite_nickname)!!
    private val tagsView: TextView = findViewById<TextView>(R.id.invite_tags)!!
    private val messageView: TextView = findViewById<TextView>(R.id.invite_message)!!
    private val privateHint: TextView = findViewById<TextView>(R.id.invite_private_hint)!!

    fun initBaseInfoView(roomMember: LiveMember?, showMember: LiveMember?, message: String?) {
        titleView.text = roomMember?.nickname
        ImageLoader.load(avatarView, showMember?.avatar_url, true)
        nicknameView.text = listOfNotNull(showMember?.nickname, showMember?.age?.takeIf { it > 0 }?.toString(), showMember?.location).joinToString(" · ")
        messageView.text = message
    }

    fun initFamilyRoomView(showMember: LiveMember?, message: String?) = initBaseInfoView(showMember, showMember, message)

    fun initGroupBView(roomMember: LiveMember?, showMember: LiveMember?, message: String?): BaseInfoExt {
        initBaseInfoView(roomMember, showMember, message)
        val basic = showMember?.basics_tag?.map { Tag("basic", it.name) }
        showTags(basic)
        return BaseInfoExt(showMember?.label, basic, null, message)
    }

    fun initGroupCView(roomMember: LiveMember?, showMember: LiveMember?, message: String?): BaseInfoExt {
        initBaseInfoView(roomMember, showMember, message)
        val value = showMember?.value_tag?.map { Tag("value", it.name) }
        showTags(value)
        return BaseInfoExt(showMember?.label, null, value, message)
    }

    private fun showTags(tags: List<Tag>?) {
        tagsView.text = tags?.mapNotNull { it.tag }?.joinToString(" ")
        tagsView.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun initVideoPrivateView(experienceCardCount: Int, cupidInviteType: String?) = showPrivateHint("专属视频", experienceCardCount)

    fun initAudioPrivateView(experienceCardCount: Int, cupidInviteType: String?) = showPrivateHint("专属语音", experienceCardCount)

    private fun showPrivateHint(kind: String, experienceCardCount: Int) {
        privateHint.text = if (experienceCardCount > 0) "$kind · 体验卡 x$experienceCardCount" else kind
        privateHint.visibility = View.VISIBLE
    }

    fun showVideo(videoRoom: VideoRoom?) {
        liveMark.visibility = if (videoRoom != null) View.VISIBLE else View.GONE
    }

    fun destroyVideo(destroy: Boolean) {
        if (destroy) liveMark.visibility = View.GONE
    }

    fun setOnNegativeClickListener(listener: OnClickListener?) = findViewById<View>(R.id.invite_negative)?.setOnClickListener(listener)

    fun setOnPositiveClickListener(listener: OnClickListener?) = findViewById<View>(R.id.invite_positive)?.setOnClickListener(listener)

    fun setOnCloseClickListener(listener: OnClickListener?) = findViewById<View>(R.id.invite_close)?.setOnClickListener(listener)
}
