/*
 * Gives saveSungSongList the type to read stored songs as ArrayList<KtvSong>.
 */
package live.group.ktv

import com.daltavia.ui.live.group.model.KtvSong

class SongListTypeToken : j8.s<ArrayList<KtvSong>>()
