/*
 * Maps a RelationshipStatus to the label, text color, background and leading icon of relationship
 * buttons on member detail and live pages. Each function tests its conditions in a fixed order and
 * returns the first match. That order decides which state wins when several hold at once, such as
 * a super-like on a friend.
 */
@file:JvmName("ExtRelationshipStatus")

package com.daltavia.model.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.PreferenceUtils
import common.DensityUtils
import me.daltavia.R
import textformat.TextFormatUtils
import textutil.TextUtil

fun RelationshipStatus.getButtonText(
    context: Context,
    isFromLivePage: Boolean,
    target: V2Member?,
    superLike: Boolean,
    isFreeAddFriend: Boolean = false,
): String {
    val conf = PreferenceUtils.getConfig(context)
    var showAddFriendText: CharSequence = context.getString(R.string.do_add_friend)
    // The elvis operator binds before the comparison, so a missing config counts as 0 and keeps
    // do_add_friend. A count of 5 formats y_add_friend_str with 5. The non-null assertion holds
    // because conf was just checked.
    if (conf?.friend_request_rose_count ?: 0 > 0) {
        showAddFriendText =
            TextFormatUtils.formatText(
                context.getString(R.string.y_add_friend_str, conf!!.friend_request_rose_count),
            )
    }

    val myInfo = ExtCurrentMember.mine(context)
    val overrideFriend =
        myInfo?.sex == target?.sex

    // Only the first branch can match when isFreeAddFriend is true. If it fails, because a
    // conversation id exists or the page is not live, the result falls through to ic_add_friend.
    // When isFreeAddFriend is false, a non-friend without super-like gets the live text on live
    // pages, or the rose text when superLike is set. Otherwise NONE or FOLLOWED gives follow.
    return when {
        isFreeAddFriend && (
                TextUtil.isEmpty(conversation_id) ||
                        "0" == conversation_id
                ) && isFromLivePage -> context.getString(R.string.free_add_friend)

        !isFreeAddFriend && !is_super_like() && !checkRelation(RelationshipStatus.Relation.FRIEND) &&
                isFromLivePage -> context.getString(R.string.ic_add_friend_live_s)

        !isFreeAddFriend && !is_super_like() && !checkRelation(RelationshipStatus.Relation.FRIEND) &&
                superLike -> showAddFriendText.toString()

        !isFreeAddFriend && (
                checkRelation(RelationshipStatus.Relation.NONE) ||
                        checkRelation(RelationshipStatus.Relation.FOLLOWED)
                ) -> context.getString(R.string.follow)

        else -> context.getString(R.string.ic_add_friend)
    }
}

fun RelationshipStatus.memberDetailDrawableBackRes(): Int {
    return when {
        // Super-like is tested before FRIEND, so a super-liked friend gets the super-like
        // background; memberDetailTextColor uses the same order.
        showSuperLike() -> R.drawable.member_detail_super_like_bg
        checkRelation(RelationshipStatus.Relation.FRIEND) -> R.drawable.member_detail_friend_bg
        else -> R.drawable.member_detail_default_bg
    }
}

fun RelationshipStatus.memberDetailDrawableStart(context: Context): Drawable? {
    val drawableRes =
        when {
            // Here FOLLOWED or NONE is tested before super-like, unlike in the background and
            // color functions; 0 means no icon.
            checkRelation(RelationshipStatus.Relation.FOLLOWED) || checkRelation(RelationshipStatus.Relation.NONE) ->
                R.drawable.ic_member_detail_follow
            showSuperLike() -> R.drawable.ic_member_detail_super_like
            else -> 0
        }
    return if (drawableRes != 0) {
        // The icon gets a fixed 12dp square bounds. The function returns null when no icon applies
        // or the drawable cannot be loaded.
        val size = DensityUtils.dp2px(12)
        ContextCompat.getDrawable(context, drawableRes)?.apply {
            setBounds(0, 0, size, size)
        }
    } else null
}

fun RelationshipStatus.memberDetailText(
    context: Context,
    isFromLive: Boolean = false,
): String {
    // NONE, FRIEND and FOLLOWED are tested before super-like, and already_like is used only
    // outside live pages. A status that matches nothing yields an empty string.
    return when {
        checkRelation(RelationshipStatus.Relation.NONE) -> context.getString(R.string.follow)
        checkRelation(RelationshipStatus.Relation.FRIEND) -> context.getString(R.string.v1_str_friend)
        checkRelation(RelationshipStatus.Relation.FOLLOWED) -> context.getString(R.string.follow_back)
        !isFromLive && is_super_like() -> context.getString(R.string.already_like)
        checkRelation(RelationshipStatus.Relation.FOLLOW) -> context.getString(R.string.str_followed)
        else -> ""
    }
}

fun RelationshipStatus.memberDetailTextColor(context: Context): Int {
    return when {
        showSuperLike() -> ContextCompat.getColor(context, R.color.member_detail_super_like)
        checkRelation(RelationshipStatus.Relation.FRIEND) -> ContextCompat.getColor(context, R.color.member_detail_friend)
        else -> ContextCompat.getColor(context, R.color.member_detail_default)
    }
}
