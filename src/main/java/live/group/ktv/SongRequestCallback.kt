/*
 * Handles the server reply to a chooseKtvSong request and drives the row's next step. Type 1
 * checks the returned URLs, reserves the song id in the adapter's shared list and starts
 * downloadSong. Type 2 marks the row chosen, notifies the listener and saves the song. Failures
 * are tracked, and for type 2 the button goes back to "点歌".
 */
package live.group.ktv

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.configuration.DownloadUtil
import toast.ToastUtil
import app.share2.ApiResultCode
import callback.BaseResponseCallback
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.group.model.KtvSong
import me.daltavia.R
import util.StringUtils

class SongRequestCallback(private val type: Int, private val adapter: SongListAdapter, private val holder: SongListAdapter.SongViewHolder, private val position: Int, private val song: KtvSong, context: Context?) : BaseResponseCallback<KtvSong, Any?>(context) {

    override fun onIResult(body: KtvSong?, result: ApiResult?, code: Int): Boolean {
        if (code == ApiResultCode.SUCCESS_CODE.code) {
            if (type == 1) { // Get url
                // Needs one audio URL (music or voice_music) and one lyric URL (lyric or
                // word_lyric); music with both lyric fields empty is rejected.
                if ((StringUtils.isEmpty(body?.music) && StringUtils.isEmpty(body?.voice_music)) || (StringUtils.isEmpty(body?.lyric) && StringUtils.isEmpty(body?.word_lyric))) {
                    ToastUtil.show("未获取到歌曲下载链接")
                    adapter.trackChooseSong(type, true, "mp3 or lyric url is empty", body)
                } else {
                    // The adapter's two-download cap and loading check count this id;
                    // downloadSong's callbacks remove it.
                    if (!StringUtils.isEmpty(body?.id) && !adapter.downloadIngSongList.contains(body!!.id)) {
                        adapter.downloadIngSongList.add(body.id!!)
                    }
                    adapter.trackChooseSong(type, true, song = body)
                    // The limit passed is 400 × 1024 × 1024 = 419430400 bytes.
                    DownloadUtil.clearCacheIfNeeded(adapter.context, DownloadUtil.zendaBexPath, (400L * 1024 * 1024))
                    // The server's body is downloaded, not the clicked song.
                    adapter.downloadSong(body, holder, position)
                }
            } else if (type == 2) { // pick
                holder.binding.chooseText.text = "已点"
                holder.binding.micImage.visibility = View.GONE
                holder.binding.songLayout.setBackgroundResource(R.drawable.ktv_song_chosen_bg)
                holder.binding.chooseText.setTextColor(ContextCompat.getColor(adapter.context, R.color.ktv_song_chosen_text))

                adapter.listener?.onSongSelected(1)

                ToastUtil.show(adapter.context.getString(R.string.ktv_choose_song_success))
                // The clicked song is saved, not body.
                adapter.saveSungSongList(song)
                adapter.trackChooseSong(type, true, song = body)
            }
        } else {
            if (type == 2) {
                adapter.updateHolderStatus(holder, "点歌", true)
            }
            adapter.trackChooseSong(type, false, "$code:${result?.error}", body)
        }
        return true
    }
}
