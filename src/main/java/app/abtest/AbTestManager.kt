/*
 * Fetches the A/B experiment list once, caches it by scene name, and works out the user's group
 * for each experiment. Assigned groups are stored as JSON in the primary store, keyed by
 * experiment id. Callers go through runWhenExperimentsReady: the first call starts
 * loadExperiments, and calls made while it is loading wait in pendingCallbacks until the request
 * ends, whether it succeeds or fails. getAbTestGroup then either reuses the stored group or
 * requests and saves a new one. isInGroup and getGroupName read the stored group, or the
 * experiment's own g_name when it is closed or offline.
 */
package app.abtest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.obrovan.core.common.api.ApiResult
import com.daltavia.abtest.bean.AbExperiment
import com.daltavia.abtest.bean.AbGroup
import com.daltavia.abtest.bean.AbGroups
import status.ExperimentStatus
import api.AbTestApi
import android.text.TextUtils
import app.network3.NetworkManager
import storage.StorageManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import json.JsonHelper
import logging.Logger2
import util.StringUtil
import service.ServiceLocator

object AbTestManager {
    private val tag = AbTestManager::class.java.simpleName
    /**
     * Keyed by scene_name from the experiment list; every lookup below uses sId as that key. It is
     * cleared and refilled only on a successful list response.
     */
    @JvmField
    val experiments: ConcurrentHashMap<String, AbExperiment> = ConcurrentHashMap()
    /**
     * Callbacks waiting for the experiment list; loadExperiments runs and clears them when its
     * request finishes. Copy-on-write lets callers add entries while the list is being iterated.
     */
    val pendingCallbacks = CopyOnWriteArrayList<(() -> Unit)?>()
    /**
     * Volatile so that writes made in the network callback are seen by callers on other threads.
     */
    @Volatile
    var loading: Boolean = false
    /**
     * Set after the first list request completes, even a failed one, so an empty map is not
     * fetched again and the callback runs at once.
     */
    @Volatile
    var loaded: Boolean = false

    @JvmStatic
    fun runWhenExperimentsReady(abListCallback: (() -> Unit)?) {
        // The checks run in order: a load in progress queues the callback; if nothing has loaded
        // yet, a load starts; otherwise the list is treated as ready.
        if (loading) {
            pendingCallbacks.add(abListCallback)
        } else if (experiments.isEmpty() && !loaded) {
            loadExperiments(abListCallback)
        } else {
            abListCallback?.invoke()
        }
    }

    @JvmStatic
    fun getAbTestGroupWhenReady(sId: String, callback: (() -> Unit)?) {
        // The group lookup waits until the list has loaded, so the containsKey check in
        // getAbTestGroup sees real data.
        runWhenExperimentsReady { getAbTestGroup(sId, callback) }
    }

    @JvmStatic
    private fun getAbTestGroup(sId: String, callback: (() -> Unit)?) {
        // For an unknown experiment, any stored group is removed, so later reads of that sId find
        // nothing.
        if (!experiments.containsKey(sId)) {
            Logger2.d(tag, "abTestGetGroup :: $sId group is not included in the $experiments")
            StorageManager.getPrimaryStore().remove(sId)
            callback?.invoke()
            return
        }
        val group = getStoredGroup(sId)
        // A stored group is reused only if its version equals the experiment's version, both ids
        // are set and is_first is exactly false. For example, stored version 2 against experiment
        // version 3 forces a new fetch.
        if (group != null && (experiments[sId]?.version == group.version)
            && !TextUtils.isEmpty(group.g_id) && !TextUtils.isEmpty(group.t_id)
            && group.is_first == false
        ) {
            Logger2.d(tag, "abTestGetGroup :: $sId group has been obtained")
            callback?.invoke()
            return
        }
        val experiment = experiments[sId]
        // Only ING or QUANTITYEXTEND experiments request a group; any other status keeps whatever
        // is stored and goes straight to the callback.
        if (experiment?.getExperimentStatus() != ExperimentStatus.ING && experiment?.getExperimentStatus() != ExperimentStatus.QUANTITYEXTEND) {
            Logger2.d(
                tag,
                "getAbTestGroup :: $sId: experiment status -> ${experiment?.status}"
            )
            callback?.invoke()
        } else {
            val tId = experiments[sId]?.name
            Logger2.d(tag, "abTestGetGroup :: sId = $sId , tId = $tId")
            NetworkManager.create(AbTestApi::class.java)
                .fetchGroup(sId, tId, ServiceLocator.getIdentity().getDistinctId())
                .enqueue(object : Callback<AbGroups> {
                    override fun onResponse(
                        call: Call<AbGroups>?,
                        response: Response<AbGroups>?
                    ) {
                        if (response != null && response.isSuccessful()) {
                            val groups = response.body()
                            // The group is saved before the callback runs, so a check made inside
                            // the callback, as checkGroup does, sees the new group.
                            if (groups != null) {
                                saveGroups(groups, sId)
                                // reportAbResult reads the group back from storage, so it has to
                                // run after saveGroups.
                                reportAbResult(sId)
                            }
                        }
                        callback?.invoke()
                    }

                    override fun onFailure(call: Call<AbGroups>?, t: Throwable?) {
                        Logger2.i(tag, "getAbTestGroup :: onFailure :: exp = ${t?.message}")
                        callback?.invoke()
                    }
                })
        }
    }

    /**
     * Reads back the JSON that saveGroups wrote under sId; returns null if no AbGroups is parsed
     * or it has no group list.
     */
    private fun getStoredGroup(sId: String): AbGroup? {
        val json = StorageManager.getPrimaryStore().getString(sId, "")
        val groups: AbGroups? = JsonHelper.fromJson(json, AbGroups::class.java)
        if (groups != null) {
            val group = groups.group
            if (group != null) {
                return group.firstOrNull()
            }
        }
        return null
    }

    // No local debug override is available, so this always yields null.
    @JvmStatic
    private fun getLocalDebugConfig(sId: String): String? {
        Logger2.d(tag, "getLocalDebugABConfig :: sId = $sId")
        if (StringUtil.isEmpty(sId)) {
            return null
        }
        return null
    }

    @JvmStatic
    fun isInGroup(sId: String, expGroupName: String): Boolean {
        // A non-empty override would decide the result alone, by exact, case-sensitive equality.
        val localDebugABConfig = getLocalDebugConfig(sId)
        if (!StringUtil.isEmpty(localDebugABConfig)) {
            return localDebugABConfig == expGroupName
        }
        if (!experiments.containsKey(sId)) {
            return false
        }
        val experiment = experiments[sId]
        // For an experiment that is neither closed nor offline, membership needs a stored group
        // with both ids set and a name equal to expGroupName ignoring case, so stored "b" matches
        // "B".
        if (experiment?.getExperimentStatus() != ExperimentStatus.CLOSE && experiment?.getExperimentStatus() != ExperimentStatus.OFFLINE) {
            val group = getStoredGroup(sId)
            return group != null && !TextUtils.isEmpty(group.g_id) && !TextUtils.isEmpty(group.t_id) && group.g_name.equals(
                expGroupName,
                true
            )
        } else if (TextUtils.isEmpty(experiment?.g_name)) {
            return false
        } else return (if (experiment != null) experiment.g_name else null).equals(
            expGroupName,
            true
        )
    }

    @JvmStatic
    fun getGroupName(sId: String, defaultGroup: String = "A"): String? {
        var group: AbGroup? = null
        val localDebugABConfig = getLocalDebugConfig(sId)
        if (!StringUtil.isEmpty(localDebugABConfig)) {
            return localDebugABConfig
        }
        // There is no containsKey check here: an unknown sId gives a null experiment and falls
        // through to the stored group's name, or null.
        val experiment = experiments[sId]
        if (experiment?.getExperimentStatus() == ExperimentStatus.CLOSE || experiment?.getExperimentStatus() == ExperimentStatus.OFFLINE) {
            return if (TextUtils.isEmpty(experiment?.g_name)) {
                defaultGroup
            } else {
                if (experiment != null) experiment.g_name else null
            }
        }
        group = getStoredGroup(sId)
        return group?.g_name
    }

    @JvmStatic
    private fun reportAbResult(sId: String) {
        Logger2.f(tag, "reportAbResult")
        val group: AbGroup? = getStoredGroup(sId)
        if (group == null || TextUtils.isEmpty(group.g_id) || TextUtils.isEmpty(group.t_id)) {
            Logger2.i(tag, "reportAbResult :: no AbGroup found, ignore")
            return
        }
        Logger2.i(tag, "reportAbResult :: group = $group")
        // Only a first assignment is reported; is_first null or false returns. The response is
        // ignored and a failure is only logged.
        if (group.is_first != true) {
            return
        }
        Logger2.i(
            tag,
            "reportAbResult :: requesting : s_id = $sId, t_id = ${group.t_id}, g_id = ${group.g_id}"
        )
        NetworkManager.create(AbTestApi::class.java).reportResult(
            sId,
            group.t_id,
            group.g_id,
            ServiceLocator.getIdentity().getDistinctId()
        ).enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>?, response: Response<ApiResult>?) {}
            override fun onFailure(call: Call<ApiResult>?, t: Throwable?) {
                Logger2.w(tag, "reportAbResult :: request : onFailure : exp = ${t?.message}")
            }
        })
    }

    @JvmStatic
    fun checkGroup(sId: String, expGroupName: String, callback: ((Boolean) -> Unit)?) {
        // The list and the group are fetched first, then the callback receives the isInGroup
        // result.
        getAbTestGroupWhenReady(sId) { callback?.invoke(isInGroup(sId, expGroupName)) }
    }

    private fun saveGroups(groups: AbGroups, sId: String): Boolean {
        Logger2.f(tag, "saveGroups()")
        if (groups.group != null) {
            val group = groups.group
            if (group != null) {
                // Each group takes the version of the experiment keyed by its t_id, which
                // getAbTestGroup later compares with experiments[sId].version; a t_id missing from
                // the map gives a null version.
                for (abGroup in group) {
                    val experiment = experiments[abGroup.t_id]
                    abGroup.version = experiment?.version
                }
            }
            Logger2.i(tag, "saveGroups :: saving groups")
            // The whole AbGroups object is written under sId, replacing any earlier value.
            StorageManager.getPrimaryStore().putString(sId, JsonHelper.toJson(groups))
            return true
        } else {
            Logger2.w(tag, "saveGroups :: groups is empty")
            return false
        }
    }

    @JvmStatic
    private fun loadExperiments(abListCallback: (() -> Unit)?) {
        // The callback is queued before the loading check, so a second caller arriving during a
        // load is still notified.
        pendingCallbacks.add(abListCallback)
        if (loading) {
            return
        }
        // Set before enqueue so that runWhenExperimentsReady queues callers who arrive while the
        // request is in flight.
        loading = true
        NetworkManager.create(AbTestApi::class.java).getExperiments()
            .enqueue(object : Callback<List<AbExperiment>> {
                override fun onResponse(
                    call: Call<List<AbExperiment>>,
                    response: Response<List<AbExperiment>>
                ) {
                    if (response.isSuccessful()) {
                        // Cleared only on success; entries without a scene_name are skipped.
                        experiments.clear()
                        val body = response.body()
                        for (i in body ?: listOf()) {
                            if (i.scene_name != null) {
                                AbTestManager.experiments[i.scene_name!!] = i
                            }
                        }
                    }
                    // Callbacks run in the order they were queued; after that, loaded is true and
                    // later callers are invoked directly.
                    while (pendingCallbacks.isNotEmpty()) {
                        pendingCallbacks.removeAt(0)?.invoke()
                    }
                    loading = false
                    loaded = true
                }

                // On failure the map keeps its contents. If it is empty, getAbTestGroup then finds
                // no experiment and removes the stored group for each sId it checks.
                override fun onFailure(call: Call<List<AbExperiment>>, t: Throwable) {
                    while (pendingCallbacks.isNotEmpty()) {
                        pendingCallbacks.removeAt(0)?.invoke()
                    }
                    loading = false
                    loaded = true
                }
            })
    }

    // The call forms that other screens use.
    @JvmStatic
    fun getExperiments(): Map<String, AbExperiment> = experiments

    /** Waits for the group like getAbTestGroupWhenReady, then hands over its name, or defaultGroup. */
    @JvmStatic
    fun getAbTestGroup(sId: String, defaultGroup: String, callback: ((String) -> Unit)?) {
        getAbTestGroupWhenReady(sId) { callback?.invoke(getGroupName(sId, defaultGroup) ?: defaultGroup) }
    }

    @JvmStatic
    fun request(sId: String, callback: (() -> Unit)?) = getAbTestGroupWhenReady(sId, callback)

    @JvmStatic
    fun getAbGroup(sId: String): String? = getGroupName(sId)

    @JvmStatic
    fun getGroup(sId: String): String? = getGroupName(sId)

    @JvmStatic
    fun getGroupOrDefault(sId: String, defaultGroup: String): String = getGroupName(sId, defaultGroup) ?: defaultGroup

    @JvmStatic
    fun isHit(sId: String, expGroupName: String): Boolean = isInGroup(sId, expGroupName)

    @JvmStatic
    fun isGroup(sId: String, expGroupName: String): Boolean = isInGroup(sId, expGroupName)
}
