/*
 * Shows the room-mode choices as a single-choice list with the same row layout, tag rules and
 * selected styling as the room-type list. A click through NoDoubleClickListener stores the tapped
 * adapterPosition in selectPosition and passes the matching item to action. The item is looked up
 * with getOrNull, so action can receive null. Every row is then rebound. setSelectedIndex lets a
 * caller move the selection directly, but it does not redraw any rows.
 */
package com.daltavia.feature.live.open.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.live.open.databinding.CreateRoomItemLayoutBinding
import com.daltavia.feature.live.open.repo.datasource.resp.CreateRoomInfo
import images.ImageLoader
import resources.RoomValueDrawables

/**
 * Description: 房间模式
 */
class CreateLiveRoomModelAdapter(private val context: Context, val dataList: List<CreateRoomInfo>?, var selectPosition: Int, val action: (CreateRoomInfo?, Int) -> Unit) : RecyclerView.Adapter<CreateLiveRoomModelAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: CreateRoomItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = dataList?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvRoomValue.text = dataList?.get(position)?.name
        // The text tag takes priority over the image tag. Both label views get an explicit
        // visibility in every branch so recycled holders never show a stale label.
        if (dataList?.get(position)?.tag?.text.isNullOrEmpty().not()) {
            holder.binding.tvRoomLabel.visibility = View.VISIBLE
            holder.binding.ivRoomLabel.visibility = View.GONE
            holder.binding.tvRoomLabel.text = dataList?.get(position)?.tag?.text
        } else if (dataList?.get(position)?.tag?.image_url.isNullOrEmpty().not()) {
            holder.binding.tvRoomLabel.visibility = View.GONE
            holder.binding.ivRoomLabel.visibility = View.VISIBLE
            ImageLoader.loadImage(holder.binding.ivRoomLabel, dataList?.get(position)?.tag?.image_url)
        } else {
            holder.binding.tvRoomLabel.visibility = View.GONE
            holder.binding.ivRoomLabel.visibility = View.GONE
        }
        // Only the row whose position equals selectPosition gets the selected background and bold
        // text. Every other row is reset to normal.
        when (position) {
            selectPosition -> {
                holder.binding.tvRoomValue.setBackgroundResource(RoomValueDrawables.bg_selected)
                holder.binding.tvRoomValue.paint.typeface = Typeface.DEFAULT_BOLD
            }
            else -> {
                holder.binding.tvRoomValue.setBackgroundResource(RoomValueDrawables.bg_normal)
                holder.binding.tvRoomValue.paint.typeface = Typeface.DEFAULT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(CreateRoomItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // selectPosition takes adapterPosition as it is, with no range check. getOrNull
                // then turns an index outside the list, for example -1, into a null item for
                // action.
                if (selectPosition != holder.adapterPosition) {
                    selectPosition = holder.adapterPosition
                    action(dataList?.getOrNull(holder.adapterPosition), holder.adapterPosition)
                }
                // The whole list is rebound even when the tap selected nothing new, which moves
                // the highlight off the old row.
                notifyDataSetChanged()
            }
        })
        return holder
    }

    /**
     * Only the index is stored. The rows keep their old highlight until the adapter is notified or
     * the rows are rebound.
     */
    fun setSelectedIndex(setPosition: Int) {
        selectPosition = setPosition
    }
}
