/*
 * LiveReceptionRepository over LiveReceptionService; a failed call gives null.
 */
package app.login

import app.service.LiveReceptionService
import com.daltavia.ui.login.bean.RegisterLiveReceptionBean
import com.daltavia.ui.login.bean.RegisterLiveReceptionRoom

/**
 * Each call runs the service inside runCatching, so a thrown exception becomes null instead of
 * reaching the caller. The body is read as it arrives, without checking the response status.
 */
class LiveReceptionRepoImpl(private val liveReceptionService: LiveReceptionService) : LiveReceptionRepository {

    /**
     * The id is taken from the body's "id" entry, so a null body or a missing key also gives null.
     */
    override suspend fun getLiveReceptionId(): String? =
        runCatching { liveReceptionService.getLiveReceptionId().body()?.get("id") }.getOrNull()

    override suspend fun getLiveReception(from: String?): RegisterLiveReceptionBean? =
        runCatching { liveReceptionService.getLiveReception(from).body() }.getOrNull()

    override suspend fun getReceptionRoom(sourceMaterial: String?): RegisterLiveReceptionRoom? =
        runCatching { liveReceptionService.getReceptionRoom(sourceMaterial).body() }.getOrNull()

    /**
     * Any result or exception is dropped, so callers learn nothing about whether the mark was
     * stored.
     */
    override suspend fun markLiveReceptionShown() {
        runCatching { liveReceptionService.markLiveReceptionShown() }
    }
}
