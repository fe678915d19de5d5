/*
 * Which store the live room's pages read: with room mode enabled they read the room kept on the
 * device (the local data source), otherwise the server's room data. It is the same switch
 * LiveConfig2 holds for the room session (LiveRoomRepoImpl), so the pages read the store the room fills.
 */
package livemode

import core.LiveConfig2

class LiveModeHolder private constructor() {

    val isRoomModeEnabled: Boolean
        get() = LiveConfig2.config.isUseLocalDataSource()

    companion object {
        private val INSTANCE = LiveModeHolder()

        @JvmStatic
        fun instance(): LiveModeHolder = INSTANCE
    }
}
