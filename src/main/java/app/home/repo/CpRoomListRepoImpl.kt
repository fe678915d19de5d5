/*
 * Fetches one page of CP rooms with a blocking network call and maps each entry, given the
 * requested mode, into a success or error result.
 */
package app.home.repo

import cproom.CpRoomListModel.CpRoomListResult
import app.network3.NetworkManager
import service.RewardViewModel

class CpRoomListRepoImpl : CpRoomListRepo {

    override suspend fun getCPRoomList(mode: Int, modes: List<Int>, page: Int): CpRoomListResult {
        val response = NetworkManager.createService(
            RewardViewModel::class.java
        ).getCpRoomList(mode, page)?.execute()

        val result = response?.data?.map { it.toBean(mode) }

        // A null response or missing data gives Error, with an empty message if none was sent.
        return if (result != null) {
            CpRoomListResult.Success(result)
        } else {
            CpRoomListResult.Error(response?.errorMessage ?: "")
        }
    }
}
