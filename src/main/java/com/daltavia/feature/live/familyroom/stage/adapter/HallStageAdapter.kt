/*
 * Renders the stage seat list. An AudioMicSeat.Seat maps to view type 1 and HallStageItemHolder;
 * every other seat maps to type 0 and EmptySeatHolder. updateSeats diffs the old and new lists
 * with AudioMicSeatDiffCallback and dispatches the changes, and payload binds refresh only the
 * member. Holders get a WeakReference to mClickListener, and the adapter itself keeps the strong
 * reference.
 */
package com.daltavia.feature.live.familyroom.stage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.liveroom.repo.bean.AudioMicSeat
import com.obrovan.core.liveroom.ui.stage.audio.AudioMicSeatDiffCallback
import databinding.HallStageEmptyBinding
import databinding.HallStageItemInterface
import java.lang.ref.WeakReference

class HallStageAdapter(
    mList: List<AudioMicSeat>? = null,
    private val mIsFamilyHall: Boolean = false,
    private val mClickListener: ((AudioMicSeat, Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While null, the adapter shows no items.
     */
    var seats: List<AudioMicSeat>? = mList
        private set

    override fun getItemCount(): Int = seats?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // The view type depends only on whether the entry is a Seat.
        return if (seats?.get(position) is AudioMicSeat.Seat) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = seats?.get(position)
        // A full bind binds the member and then stops the holder's effectView. A Seat with a null
        // member leaves the holder's previous content.
        if (holder is HallStageItemHolder) {
            (item as AudioMicSeat.Seat).member?.run {
                holder.bindMember(this)
                holder.stopEffects()
            }
        } else if (holder is EmptySeatHolder) {
            // Every non-Seat entry reaches this holder through getItemViewType, so it is cast to
            // Empty.
            val empty = item as AudioMicSeat.Empty
            holder.bindEmpty(empty.seat, empty.placeholder)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = HallStageItemInterface.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HallStageItemHolder(binding, mIsFamilyHall, WeakReference(mClickListener))
        } else {
            val binding = HallStageEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            EmptySeatHolder(binding, mIsFamilyHall, WeakReference(mClickListener))
        }

    }

    fun updateSeats(list: List<AudioMicSeat>?) {
        val oldList = seats ?: emptyList<AudioMicSeat>()
        val newList = list ?: emptyList<AudioMicSeat>()
        // Moves are not detected. The diff runs before seats changes because the callback compares
        // the old list with the new one.
        val diffResult =
            DiffUtil.calculateDiff(
                AudioMicSeatDiffCallback(
                    oldList = oldList,
                    newList = newList
                ),
                false
            )
        // Stores the list as passed, which may be null. It is set before dispatch so the binds
        // that dispatch triggers read the new list.
        this.seats = list
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, super falls back to the two-argument full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // A payload bind only rebinds the member and skips stopEffects. Empty-seat holders always
        // get a full bind.
        if (holder is HallStageItemHolder) {
            seats?.get(position)?.member?.run {
                holder.bindMember(this)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
    }

    companion object


}
