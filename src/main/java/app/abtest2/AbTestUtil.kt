/*
 * Keeps an in-memory cache of experiment groups for every AliPayRepository entry and answers
 * membership checks from it. onLogin clears state and launches a refresh in a new scope.
 * requestAbList joins all entry ids, asks the repo and replaces the cache with the result. The
 * requesting flag stops overlapping refreshes, and reset cancels the running scope.
 */
package app.abtest2

import app.network3.NetworkManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AbGroup

object AbTestUtil {

    @JvmStatic
    private var scope: CoroutineScope? = null

    @Volatile
    @JvmStatic
    private var requesting = false

    private val repo: AbTestRepo =
        AbTestRepoImpl(NetworkManager.instance.createService(AbTestApi::class.java))

    @JvmStatic
    private val cache: ConcurrentHashMap<String, AbGroup> = ConcurrentHashMap()

    @JvmStatic
    fun isInTest(testId: AliPayRepository): Boolean {
        // Before the first refresh finishes, or for an id the server did not return, the lookup is
        // null and isHit receives a null gid.
        val abResult = cache[testId.id]
        return testId.isHit(abResult?.gid)
    }

    suspend fun refreshAbList() {
        requestAbList()
    }

    fun onLogin() {
        reset()
        scope =
            CoroutineScope(Dispatchers.IO + CoroutineName("data-ab-new-test")).apply {
                launch {
                    refreshAbList()
                }
            }
    }

    fun reset() {
        // Clearing requesting lets the next refresh start even if the cancelled scope never reset
        // it.
        cache.clear()
        scope?.cancel()
        scope = null
        requesting = false
    }

    private suspend fun requestAbList() {
        // A call made while another is in flight returns at once, without waiting for that fetch.
        if (requesting) return
        requesting = true
        withContext(Dispatchers.IO) {
            // Example: entries with ids a and b send "a,b".
            val eids = AliPayRepository.values().joinToString(",") { it.id }
            val list = repo.getAbList(eids)
            // The cache is cleared only after the response arrives, so lookups keep seeing the
            // previous groups during the fetch.
            cache.clear()
            list.forEach { group ->
                cache[group.eid] = group
            }
            requesting = false
        }
    }
}
