/*
 * Gives saveSungSongList the type to read stored songs as ArrayList<KtvSong>.
 */
package live.group.ktv

import com.daltavia.ui.live.group.model.KtvSong
import com.google.gson.reflect.TypeToken

class SongListTypeToken : TypeToken<ArrayList<KtvSong>>()
