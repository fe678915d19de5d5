/*
 * Shows songs that can be picked and passes taps to selectSongClick through each holder. The
 * adapter edits the MutableList it was given in place, so whoever passed that list sees every
 * replace, append and status change.
 */
package app.ktv.ui

import app.ktv.databinding.SelectSongItemBinding
import app.ktv.model.SelectSong2
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * **Description** 选择歌曲适配器
 *
 * @property selectSongList 歌曲列表
 * @constructor 创建选择歌曲适配器
 */
class SelectSongAdapter(
    private val selectSongList: MutableList<SelectSong2>,
    private val selectSongClick: (song: SelectSong2) -> Unit
) :
    RecyclerView.Adapter<SelectSongViewHolder>() {

    /**
     * 创建视图持有者
     *
     * @param parent 父view group
     * @param viewType 视图类型
     * @return 视图持有者
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectSongViewHolder {
        val binding = SelectSongItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectSongViewHolder(binding)
    }

    /**
     * 绑定视图持有者
     *
     * @param holder 视图持有者
     * @param position 位置
     */
    override fun onBindViewHolder(holder: SelectSongViewHolder, position: Int) {
        val song = selectSongList.getOrNull(position)
        song?.let {
            holder.bind(it, selectSongClick)
        }
    }

    /**
     * 获取歌曲项目数量
     *
     * @return 歌曲项目数量
     */
    override fun getItemCount(): Int {
        return selectSongList.size
    }

    /**
     * 替换歌曲列表
     *
     * @param newSongList 歌曲列表
     */
    fun replaceSongs(newSongList: List<SelectSong2>) {
        // Clearing first makes this a full replacement; an empty newSongList leaves the list
        // empty.
        selectSongList.clear()
        selectSongList.addAll(newSongList)
        notifyDataSetChanged()
    }

    /**
     * Append more songs
     * 追加歌曲
     *
     * @param moreSongList 更多歌曲列表
     */
    fun appendSongs(moreSongList: List<SelectSong2>) {
        // Adds to the end without removing anything, so songs passed in again are listed again;
        // every row is then rebound.
        selectSongList.addAll(moreSongList)
        notifyDataSetChanged()
    }

    /**
     * Set state 2 on songs matching the code
     *
     * @param songCode 歌曲代码
     */
    fun markSongPlaying(songCode: String) {
        // An empty songCode changes nothing. Every song with an equal songCode gets status 2, and
        // only its row is redrawn; with codes [x, y, x] and songCode x, rows 0 and 2 change.
        if (!TextUtils.isEmpty(songCode)) {
            selectSongList.forEachIndexed { index, song ->
                if (song.songCode == songCode) {
                    song.status = 2
                    notifyItemChanged(index)
                }
            }
        }
    }
}
