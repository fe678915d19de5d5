/*
 * Diffs two mic-stage slot lists: a slot is the same item when it keeps its mic id and kind (seat
 * or empty); an occupied slot whose member changed is reported with the payload "member", so the
 * adapter rebinds only the member.
 */
package com.obrovan.core.liveroom.ui.stage.audio

import androidx.recyclerview.widget.DiffUtil
import com.obrovan.core.liveroom.repo.bean.AudioMicSeat

class AudioMicSeatDiffCallback(
    private val oldList: List<AudioMicSeat>,
    private val newList: List<AudioMicSeat>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.seat == new.seat && old.javaClass == new.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
        if (newList[newItemPosition] is AudioMicSeat.Seat) PAYLOAD_MEMBER else null

    companion object {
        const val PAYLOAD_MEMBER = "member"
    }
}
