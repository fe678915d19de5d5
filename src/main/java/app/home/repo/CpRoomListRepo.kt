/*
 * Declares a suspending fetch of one page of CP rooms for a mode.
 */
package app.home.repo

import cproom.CpRoomListModel.CpRoomListResult

interface CpRoomListRepo {
    suspend fun getCPRoomList(mode: Int, modes: List<Int>, page: Int): CpRoomListResult
}
