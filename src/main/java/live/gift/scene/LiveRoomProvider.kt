package live.gift.scene

import com.obrovan.data.live.bean.AbsLiveRoom

/**
 * Marker interface parameterized by a live room type.
 */
interface LiveRoomProvider<T : AbsLiveRoom>
