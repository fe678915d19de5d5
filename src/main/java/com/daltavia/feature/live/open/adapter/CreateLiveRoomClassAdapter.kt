/*
 * Shows the room-type choices as a single-choice list. Each row displays the type's name and at
 * most one tag, either text or an image. The row at selectPosition is drawn with the selected
 * background and a bold typeface. A click goes through NoDoubleClickListener, moves selectPosition
 * to the tapped row and passes that item and its index to action. It then rebinds every row so the
 * old and new selections both redraw.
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
import com.daltavia.feature.live.open.repo.datasource.resp.CreateRoomType
import images.ImageLoader
import resources.RoomValueDrawables

/**
 * Description: 房间类型
 */
class CreateLiveRoomClassAdapter(private val context: Context, val dataList: List<CreateRoomType>?, var selectPosition: Int, val action: (CreateRoomType, Int) -> Unit) : RecyclerView.Adapter<CreateLiveRoomClassAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: CreateRoomItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = dataList?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val roomType = dataList?.get(position)
        val selected = position == selectPosition
        holder.binding.tvRoomValue.text = roomType?.name
        // A text tag wins over an image tag, so when both are set only the text shows. Every
        // branch sets both views' visibility because holders are recycled, and an untouched view
        // would keep the previous row's label.
        if (roomType?.tag?.text.isNullOrEmpty().not()) {
            holder.binding.tvRoomLabel.visibility = View.VISIBLE
            holder.binding.ivRoomLabel.visibility = View.GONE
            holder.binding.tvRoomLabel.text = roomType?.tag?.text
        } else if (roomType?.tag?.image_url.isNullOrEmpty().not()) {
            holder.binding.tvRoomLabel.visibility = View.GONE
            holder.binding.ivRoomLabel.visibility = View.VISIBLE
            ImageLoader.loadImage(holder.binding.ivRoomLabel, roomType?.tag?.image_url)
        } else {
            holder.binding.tvRoomLabel.visibility = View.GONE
            holder.binding.ivRoomLabel.visibility = View.GONE
        }
        // Both branches reset background and typeface, so a recycled holder that was once selected
        // does not stay highlighted.
        if (selected) {
            holder.binding.tvRoomValue.setBackgroundResource(RoomValueDrawables.bg_selected)
            holder.binding.tvRoomValue.paint.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.binding.tvRoomValue.setBackgroundResource(RoomValueDrawables.bg_normal)
            holder.binding.tvRoomValue.paint.typeface = Typeface.DEFAULT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(CreateRoomItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Re-tapping the selected row is ignored. So is an adapterPosition outside the
                // list, such as -1 while the holder is detached, which prevents an index error in
                // dataList.
                if (selectPosition != holder.adapterPosition && dataList != null && dataList.size > holder.adapterPosition && holder.adapterPosition >= 0) {
                    selectPosition = holder.adapterPosition
                    action(dataList[holder.adapterPosition], holder.adapterPosition)
                }
                // This runs even when the selection did not change. The full rebind is what clears
                // the highlight from the previously selected row.
                notifyDataSetChanged()
            }
        })
        return holder
    }
}
