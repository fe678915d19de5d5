/*
 * Fills one chorus-ranking row from a ChorusRankItem and sets every view on each bind, so a
 * recycled holder keeps nothing from its previous item.
 */
package app.ktv.ui

import app.image.loadImage
import app.ktv.databinding.ChorusRankItemBinding
import app.ktv.model.ChorusRankItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.familyroom.ktv.NumberUtils

/**
 * **Description** 合唱排行榜项目视图持有者
 *
 * @property mBinding 合唱排行项目视图绑定
 * @constructor 创建合唱排行视图持有者
 */
class ChorusRankViewHolder(private val mBinding: ChorusRankItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * 绑定数据
     *
     * @param data 合唱排行项目数据
     */
    fun bind(data: ChorusRankItem) {
        loadImage(mBinding.ivAvatar, data.avatar, isCircle = true)
        // The tag shows only when tagType is exactly 1; null or any other value hides it.
        mBinding.ivTag.visibility =
            if (data.tagType != null && data.tagType == 1) View.VISIBLE
            else View.GONE
        mBinding.tvNickname.text = data.nickname
        mBinding.tvScore.text = data.score?.toString()
        // Grade matching is exact and lowercase, so "A" or null falls through to 0, which leaves
        // the grade image empty.
        val numRes = when (data.grade) {
            "a" -> NumberUtils.gradeA
            "b" -> NumberUtils.gradeB
            "c" -> NumberUtils.gradeC
            "s" -> NumberUtils.gradeS
            else -> 0
        }
        mBinding.ivGrade.setImageResource(numRes)
    }
}
