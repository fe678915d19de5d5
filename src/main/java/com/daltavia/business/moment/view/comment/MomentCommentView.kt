/*
 * One comment of a moment as its list shows it: the commenter's avatar and name (a reply names the
 * member it answers), the comment and when it was written; the first row can carry the list's
 * title. Tapping the commenter opens the commenter's member page; tapping the comment tells the
 * listener (the page that answers comments).
 */
package com.daltavia.business.moment.view.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.daltavia.feature.moment.common.bean.MomentComment
import databinding.MomentCommentViewBinding
import image.ImageLoader
import me.daltavia.R
import router.Router

class MomentCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Listener {
        fun onCommentClick(comment: MomentComment, position: Int)
    }

    private val binding = MomentCommentViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.moment_comment_view, this, true)
    )

    val commentTitle: TextView? get() = binding.commentTitle

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /** Moves the row's content in from the start edge (a reply sits further in than a comment). */
    fun resetMarginStart(marginStart: Int) {
        (binding.container.layoutParams as ViewGroup.MarginLayoutParams).marginStart = marginStart
        binding.container.requestLayout()
    }

    fun setView(
        context: Context,
        comment: MomentComment,
        position: Int,
        momentMemberId: String?,
        deleteCommentFromPage: String?,
        pageStat: String?,
        comeFromPage: String?,
        sceneId: String?,
        listener: Listener?
    ) {
        val member = comment.member
        ImageLoader.loadImage(binding.avatar, member?.avatar_url, true)
        val author = if (member?.id != null && member.id == momentMemberId) "${member.nickname}（作者）" else member?.nickname.orEmpty()
        binding.nickname.text = comment.replied_member?.let { "$author 回复 ${it.nickname}" } ?: author
        binding.content.text = comment.content
        binding.time.text = comment.time_desc
        binding.avatar.setOnClickListener {
            member?.id?.let { id -> Router.build("/member/detail").withParam("target_id", id).navigate(context) }
        }
        binding.container.setOnClickListener { listener?.onCommentClick(comment, position) }
    }
}
