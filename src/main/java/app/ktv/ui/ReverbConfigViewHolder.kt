/*
 * Draws one reverb preset row and reports icon taps to onSelect.
 */
package app.ktv.ui

import app.ktv.databinding.ReverbConfigItemBinding
import app.ktv.model.ReverbConfig
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.familyroom.ktv.NumberUtils

/**
 * **Description** 音效视图持有者
 *
 * @property mBinding 音效视图绑定
 * @constructor 创建音效视图持有者
 */
class ReverbConfigViewHolder(private val mBinding: ReverbConfigItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    /**
     * 绑定数据
     *
     * @param reverbConfig 音效配置
     */
    fun bind(reverbConfig: ReverbConfig, onSelect: (reverbConfig: ReverbConfig) -> Unit) {
        // Resource 0 removes the background, so an unselected row drops the highlight left over
        // from a recycled selected one.
        mBinding.reverbBackground.setBackgroundResource(
            if (reverbConfig.isSelected) NumberUtils.reverbSelectedBackground
            else 0
        )
        mBinding.ivReverbIcon.setImageResource(reverbConfig.iconRes)
        mBinding.tvReverbName.text = reverbConfig.reverbType.label
        // Only the icon is clickable. The listener is replaced on every bind, so a recycled row
        // reports its current config.
        mBinding.ivReverbIcon.setOnClickListener {
            onSelect.invoke(reverbConfig)
        }
    }
}
