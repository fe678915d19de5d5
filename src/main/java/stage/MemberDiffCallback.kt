/*
 * Compares two seat lists for DiffUtil. Rows are matched by user id, and a matched row is rebound
 * only when its MicSeat2 is not equal.
 */
package stage

import androidx.recyclerview.widget.DiffUtil

import ktv.MicSeat2

class MemberDiffCallback(
    private val oldData: List<MicSeat2>,
    private val newData: List<MicSeat2>
) : DiffUtil.Callback() {
    private val tag = MemberDiffCallback::class.java.simpleName

    override fun getOldListSize() = oldData.size

    override fun getNewListSize() = newData.size

    /**
     * If the user on a seat changes, the row counts as a removal plus an insertion, not as an
     * update.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition].user.id == newData[newItemPosition].user.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newData[newItemPosition]
    }
}
