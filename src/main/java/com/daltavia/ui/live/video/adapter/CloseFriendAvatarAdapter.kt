/*
 * Shows a row of close-friend avatars, each paired with a relation icon, from a mutable list of
 * relation entries. The adapter holds the list it was given, and setData refills that same list in
 * place before redrawing every row. When the list is null, the adapter shows no rows. Tapping an
 * avatar passes the entry's member id and category type to the callback.
 */
package com.daltavia.ui.live.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.live.video.bean.BosomInfo
import image.ImageLoader
import logger.Logger2
import me.daltavia.R
import me.daltavia.databinding.LiveMemberCardCloseFriendAvatarListItemBinding

class CloseFriendAvatarAdapter(
    private val id: String,
    private var bosomList: ArrayList<BosomInfo>?,
    private val callback: (String, Int) -> Unit,
) : RecyclerView.Adapter<CloseFriendAvatarAdapter.CloseFriendViewHolder>() {

    private val tag: String = CloseFriendAvatarAdapter::class.java.simpleName

    override fun getItemCount(): Int = bosomList?.size ?: 0

    override fun onBindViewHolder(holder: CloseFriendViewHolder, position: Int) {
        val icon = bosomList?.get(position)?.categoryIcon
        ImageLoader.loadImage(holder.binding.ivAvatar, bosomList?.get(position)?.targetInfo?.avatarUrl, isCircle = true)
        ImageLoader.loadImage(holder.binding.ivRelation, icon_url = icon, isCircle = false)
        // The id check fails when the entry has no target id, because equals called on a null
        // string returns false for a non-null argument.
        if (bosomList?.get(position)?.targetInfo?.id.equals(id) && bosomList?.get(position)?.categoryType == 5) {
            // Entry of category type 5 that belongs to the given member is shown dimmed
            holder.binding.ivAvatar.alpha = 0.5f
        } else {
            holder.binding.ivAvatar.alpha = 1.0f
        }
        holder.binding.ivAvatar.setOnClickListener {
            // Missing values fall back to an empty id and category 0. The entry is read from the
            // list again at click time, using the position that was bound.
            callback?.invoke(bosomList?.get(position)?.targetInfo?.id ?: "", bosomList?.get(position)?.categoryType ?: 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloseFriendViewHolder {
        val binding: LiveMemberCardCloseFriendAvatarListItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.live_member_card_close_friend_avatar_list_item, parent, false)
        return CloseFriendViewHolder(binding)
    }

    fun setData(members: List<BosomInfo>) {
        Logger2.log(tag, "setData ::" + members.size)
        // Clearing and refilling also changes the list the caller passed at construction, because
        // the adapter keeps that same ArrayList instance.
        bosomList?.clear()
        bosomList?.addAll(members)
        notifyDataSetChanged()
    }

    inner class CloseFriendViewHolder(val binding: LiveMemberCardCloseFriendAvatarListItemBinding) : RecyclerView.ViewHolder(binding.root)

}
