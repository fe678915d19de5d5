/*
 * Binds an empty mic seat cell and reports a tap as AudioMicSeat.Empty with action code 0.
 * bindEmpty stores micId in the root tag. The click listener is set once in init and reads that
 * tag back, so it always reports the most recently bound seat.
 */
package com.daltavia.feature.live.familyroom.stage.adapter

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.liveroom.repo.bean.AudioMicSeat
import databinding.HallStageEmptyBinding
import java.lang.ref.WeakReference

class EmptySeatHolder(
    private val mBinding: HallStageEmptyBinding,
    private val mIsFamilyHall: Boolean,
    private val mListenerRef: WeakReference<((AudioMicSeat, Int) -> Unit)?>
) : RecyclerView.ViewHolder(mBinding.root) {

    init {
        mBinding.root.setOnClickListener {
            // Before any bind the tag is null, which turns into "null", fails to parse and gives
            // -1.
            val micId = mBinding.root.tag.toString().toIntOrNull() ?: -1
            mListenerRef.get()
                ?.invoke(
                    AudioMicSeat.Empty(
                        micId,
                        0
                    ), 0
                )
        }
    }

    fun bindEmpty(micId: Int, placeholder: Int) {
        mBinding.root.tag = micId
        // A placeholder of 0 keeps whatever icon the view already shows.
        if (placeholder != 0) {
            mBinding.emptyIcon.setImageResource(placeholder)
        }
        // As on occupied seats, the host badge shows only on mic 1 of a family hall.
        mBinding.hostBadge.isGone = !(mIsFamilyHall && micId == 1)
        mBinding.title.text = "${micId}号麦"
        mBinding.subtitle.text = "0"
    }
}
