/*
 * One-time preparation of the live-room services, run when a live container opens
 * (BaseLiveRoomActivity.initViewModel): the live settings that rooms read are applied from the
 * remote configuration once per process.
 */
package liveinit

import com.daltavia.utils.ConfigManager
import core.LiveConfig2

class LiveRoomInitializer private constructor() {
    @Volatile
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun initialize() {
        if (initialized) return
        LiveConfig2.initialize {
            setUseLocalDataSource(ConfigManager.getConfigurationModel()?.live_room_local_data_source == 1)
        }
        initialized = true
    }

    companion object {
        private val instance = LiveRoomInitializer()

        @JvmStatic
        fun getInstance(): LiveRoomInitializer = instance
    }
}
