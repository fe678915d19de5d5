/*
 * Fetches a member's profile for the chat screens (ApiService.getMemberInfo, v3/members/info);
 * null when the request fails or the answer has no body.
 */
package member

import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.V2Member
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberInfoUseCase {

    suspend fun fetch(memberId: String): V2Member? = withContext(Dispatchers.IO) {
        runCatching {
            NetworkManager.createService(ApiService::class.java)
                .getMemberInfo(memberId, null, null, null).execute().body()
        }.getOrNull()
    }
}
