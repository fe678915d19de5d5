/*
 * Shows a fixed chorus-ranking list in a RecyclerView by inflating one binding per holder and
 * handing each position's item to ChorusRankViewHolder.bind. The list is taken once at
 * construction, and the adapter has no way to replace it or notify changes.
 */
package app.ktv.ui

import app.ktv.databinding.ChorusRankItemBinding
import app.ktv.model.ChorusRankItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * **Description** 合唱排行榜适配器
 *
 * @property chorusRankList 合唱排行项目列表
 * @constructor 创建合唱排行视图适配器
 */
class ChorusRankAdapter(private val chorusRankList: List<ChorusRankItem>) :
    RecyclerView.Adapter<ChorusRankViewHolder>() {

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
    ): ChorusRankViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for layout params.
        val binding = ChorusRankItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChorusRankViewHolder(binding)
    }

    /**
     * 绑定视图持有者
     *
     * @param holder 视图持有者
     * @param position 位置
     */
    override fun onBindViewHolder(holder: ChorusRankViewHolder, position: Int) {
        val chorusRankItem = chorusRankList.getOrNull(position)
        chorusRankItem?.let {
            holder.bind(it)
        }
    }

    /**
     * 获取合唱排行项目数量
     *
     * @return 合唱排行项目数量
     */
    override fun getItemCount(): Int {
        return chorusRankList.size
    }
}
