/*
 * Shows the selected-song queue, creating each holder with the isPresenter flag and binding it
 * with its position and the current listener. replaceSongs swaps the MutableList contents in place
 * and redraws every row.
 */
package app.ktv.ui

import app.ktv.databinding.SelectedSongItemBinding
import app.ktv.model.SelectedSong2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * **Description** 已选择歌曲适配器
 *
 * @property selectedSongList 已选择歌曲列表
 * @constructor 创建已选择歌曲适配器
 */
class SelectedSongAdapter(
    private val selectedSongList: MutableList<SelectedSong2>,
    private val isPresenter: Boolean
) : RecyclerView.Adapter<SelectedSongViewHolder>() {

    /**
     * Stays null until setListener is called, so rows bound before then receive a null listener.
     */
    private var listener: SelectedSongListener? = null

    /**
     * 创建视图持有者
     *
     * @param parent 父view group
     * @param viewType 视图类型
     * @return 视图持有者
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedSongViewHolder {
        val binding = SelectedSongItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // isPresenter is fixed for the whole adapter and is given to every holder when it is
        // created, not on bind.
        return SelectedSongViewHolder(binding, isPresenter)
    }

    /**
     * 绑定视图持有者
     *
     * @param holder 视图持有者
     * @param position 位置
     */
    override fun onBindViewHolder(holder: SelectedSongViewHolder, position: Int) {
        val song = selectedSongList.getOrNull(position)
        song?.let {
            holder.bind(it, position, listener)
        }
    }

    /**
     * 获取歌曲项目数量
     *
     * @return 歌曲项目数量
     */
    override fun getItemCount(): Int {
        return selectedSongList.size
    }

    /**
     * 替换歌曲列表
     *
     * @param newSongList 歌曲列表
     */
    fun replaceSongs(newSongList: List<SelectedSong2>) {
        this.selectedSongList.clear()
        selectedSongList.addAll(newSongList)
        notifyDataSetChanged()
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    fun setListener(listener: SelectedSongListener) {
        // Does not notify the adapter, so rows already bound keep the listener they received until
        // they are rebound.
        this.listener = listener
    }
}
