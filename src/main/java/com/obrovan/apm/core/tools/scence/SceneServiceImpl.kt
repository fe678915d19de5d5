/*
 * Keeps the current scenes in an insertion-ordered map and the member roles in a sorted set, and
 * reads each back as one comma-joined string. Entering a scene either replaces the key's value or,
 * when stackable, appends to it; exiting drops the whole key, including any stacked values.
 */
package com.obrovan.apm.core.tools.scence

import android.util.Log
import log.ApmLog
import util.StringUtils
import java.util.Collections

internal class SceneServiceImpl : ISceneService {

    private val TAG = SceneServiceImpl::class.java.simpleName

    /**
     * Sorted and free of duplicates, so setting roles "b", then "a", then "b" reads back as "a,b".
     */
    private val memberRoleSet = sortedSetOf<String>()

    /**
     * Keeps insertion order, so getSceneValue lists values in the order their keys were first
     * entered; re-entering an existing key keeps its place.
     */
    private val scenarioMap = Collections.synchronizedMap(linkedMapOf<String, String>())

    override fun enterScene(sceneKey: String, sceneValue: String, isStackable: Boolean) {
        ApmLog.get().v(
            TAG,
            "enterScene: sceneKey:$sceneKey, sceneValue:$sceneValue, isStackable:$isStackable"
        )
        if (!isStackable) {
            scenarioMap[sceneKey] = sceneValue
        } else synchronized(scenarioMap) {
            val originValue = scenarioMap[sceneKey]
            // Example: an existing "a" plus a new "b" stores "a,b"; a missing or empty old value
            // stores just the new one.
            scenarioMap[sceneKey] = if (!StringUtils.isEmpty(originValue)) {
                "$originValue,$sceneValue"
            } else {
                sceneValue
            }
        }
    }

    override fun exitScene(sceneKey: String) {
        ApmLog.get().v(
            TAG,
            "exitScene: $sceneKey ${Log.getStackTraceString(Exception())}"
        )
        scenarioMap.remove(sceneKey)
    }

    override fun getMemberRole(): String {
        return memberRoleSet.joinToString(",")
    }

    override fun getSceneValue(): String {
        return synchronized(scenarioMap) { scenarioMap.values.joinToString(",") }
    }

    override fun resetMemberRole() {
        ApmLog.get().v(
            TAG,
            "resetMemberRole"
        )
        memberRoleSet.clear()
    }

    override fun setMemberRole(role: String) {
        ApmLog.get().v(
            TAG,
            "setMemberRole: $role," +
                    "memberRoleSet=${memberRoleSet.joinToString(",")}"
        )
        memberRoleSet.add(role)
    }
}
