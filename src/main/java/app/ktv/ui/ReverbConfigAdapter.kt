/*
 * Lists reverb presets and forwards taps to onSelect through each holder. Selection lives in each
 * ReverbConfig's isSelected flag, which only updateSelection rewrites. The adapter never calls
 * updateSelection itself, so the owner of onSelect must call it to move the highlight.
 */
package app.ktv.ui

import app.ktv.databinding.ReverbConfigItemBinding
import app.ktv.model.ReverbConfig
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * **Description** 音效适配器
 *
 * @property configList 音效配置列表
 * @constructor 创建音效配置适配器
 */
class ReverbConfigAdapter(
    private val configList: List<ReverbConfig>,
    private val onSelect: (reverbConfig: ReverbConfig) -> Unit
) : RecyclerView.Adapter<ReverbConfigViewHolder>() {

    /**
     * 创建视图持有者
     *
     * @param parent 父view group
     * @param viewType 视图类型
     * @return 视图持有者
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReverbConfigViewHolder {
        val binding = ReverbConfigItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReverbConfigViewHolder(binding)
    }

    /**
     * 绑定视图持有者
     *
     * @param holder 视图持有者
     * @param position 位置
     */
    override fun onBindViewHolder(holder: ReverbConfigViewHolder, position: Int) {
        val reverbConfig = configList.getOrNull(position)
        reverbConfig?.let {
            holder.bind(it, onSelect)
        }
    }

    /**
     * 获取音效项目数量
     *
     * @return 音效项目数量
     */
    override fun getItemCount(): Int {
        return configList.size
    }

    /**
     * Selects every config whose reverbType equals the given one, clears the rest, then redraws
     * all rows. With presets [A, B, C] and B chosen, only B ends up selected; two presets that
     * share type B would both be selected.
     */
    fun updateSelection(reverbConfig: ReverbConfig) {
        configList.forEach {
            it.isSelected = it.reverbType == reverbConfig.reverbType
        }
        notifyDataSetChanged()
    }
}
