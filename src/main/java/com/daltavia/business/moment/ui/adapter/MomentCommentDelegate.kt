/*
 * Binds one comment row in a moment's comment list, built as a MomentCommentView in code rather
 * than from a layout. Three view steps run first: the section title on the first row, the start
 * margin by comment level, and a timed background highlight. The comment and its settings then go
 * to setView, with the moment's member id, page labels, scene id and listener forwarded unchanged.
 */
package com.daltavia.business.moment.ui.adapter

import moment.AppLogger
import common.MarginDimens
import common.StringIds
import common.ThemeImages
import databinding.MomentCommentViewBinding
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.view.comment.MomentCommentView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import ui.recycler.adapter.ItemType

class MomentCommentDelegate(
        data: MomentComment,
        var moment: Moment? = null,
        var deleteCommentFromPage: String?,
        var pageStat: String?,
        var listener: MomentCommentView.Listener?,
        var showCommentTotal: Boolean = true,
        var comeFromPage: String? = null,
        var sceneId: String? = null
) : ItemType<MomentComment, RecyclerView.ViewHolder>(data) {

    override fun createView(parent: ViewGroup): View {
        return MomentCommentView(parent.context)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // Other view types stay unbound, and the private helpers below cast without checking
        // because they rely on this guard.
        if (holder.itemView is MomentCommentView) {
            bindCommentTitle(position, holder)
            applyMarginStart(holder)
            bindHighlight(holder, position)
            t?.let { t ->
                (holder.itemView as MomentCommentView)
                    .setView(holder.itemView.context, t, position, moment?.member?.id, deleteCommentFromPage, pageStat, comeFromPage, sceneId, listener)
            }
        }
    }

    private fun bindHighlight(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = MomentCommentViewBinding.bind(holder.itemView as MomentCommentView)
        binding.container.setBackgroundResource(ThemeImages.color_F7F7F7)

        if (t?.showHighlight == true) {
            binding.container.setBackgroundResource(ThemeImages.comment_bg_highlight)
            // The background is restored after 3000 ms, but showHighlight is cleared after 300 ms.
            // A rebind inside that short window highlights again; later rebinds do not.
            Handler().postDelayed({ binding.container.setBackgroundResource(ThemeImages.color_F7F7F7) }, 3000)
            Handler().postDelayed({ t?.apply { showHighlight = false } }, 300)
        } else {
            binding.container.setBackgroundResource(ThemeImages.color_F7F7F7)
        }
    }

    private fun applyMarginStart(holder: RecyclerView.ViewHolder) {
        val comment = holder.itemView as MomentCommentView
        // Level-one comments get one_level_length; anything else, including a null t, gets
        // default_content_margin.
        comment.resetMarginStart(comment.context.resources.getDimensionPixelSize(if (t != null && t!!.isOneLevel) MarginDimens.one_level_length else MarginDimens.default_content_margin))
    }

    private fun bindCommentTitle(position: Int, holder: RecyclerView.ViewHolder) {
        (holder.itemView as MomentCommentView).apply {
            AppLogger.logger.i(MomentCommentDelegate::class.java.simpleName, "doTitle :: position = $position")
            // The title appears only at position 0, with a moment set and showCommentTotal true;
            // all other rows hide it, so recycled views drop it.
            if (moment != null && showCommentTotal) {
                if (position == 0) {
                    // A hot value of true or null picks the first fixed title. When hot is false,
                    // a null, zero or negative comment_count picks the second title. Otherwise the
                    // count is formatted, for example 12 through comment_count_format.
                    val title: String =
                            if (t?.hot != false)
                                "最热评论"
                            else
                                if ((moment?.comment_count ?: 0) <= 0)
                                    "最新评论"
                                else context.getString(StringIds.comment_count_format, moment?.comment_count)

                    commentTitle?.text = title
                    commentTitle?.visibility = View.VISIBLE
                } else {
                    commentTitle?.visibility = View.GONE
                }
            } else {
                commentTitle?.visibility = View.GONE
            }
        }
    }

}
