/*
 * Shows stage mic seats in a RecyclerView. The adapter keeps the current seat list, inflates a
 * MemberViewHolder for each row, and applies new lists through DiffUtil so that only changed rows
 * are rebound.
 */
package stage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obrovan.core.liveroom.ui.stage.audio.AudioStageListener

import databinding.NumberParser
import ktv.MicSeat2

import java.lang.ref.WeakReference

class StageMemberAdapter(data: List<MicSeat2>) : RecyclerView.Adapter<MemberViewHolder>() {
    private val tag = StageMemberAdapter::class.java.simpleName
    /**
     * Holders take a weak reference to this listener when they are created. Call setListener
     * before rows are inflated, because holders built earlier keep a reference to null.
     */
    private var listener: AudioStageListener? = null

    var members: List<MicSeat2> = data
        private set

    override fun getItemCount() = members.size

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(members[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberViewHolder {
        return MemberViewHolder(
            NumberParser.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), WeakReference(listener)
        )
    }

    fun setListener(listener: AudioStageListener) {
        this.listener = listener
    }

    /**
     * The diff is taken against the old list before members is replaced and dispatched afterwards,
     * so the adapter reports the new size while updates are applied. Move detection is off.
     */
    fun updateMembers(list: List<MicSeat2>) {
        val diffResult = DiffUtil.calculateDiff(
            MemberDiffCallback(
                members,
                list
            ), false
        )
        members = list
        diffResult.dispatchUpdatesTo(this)
    }
}
