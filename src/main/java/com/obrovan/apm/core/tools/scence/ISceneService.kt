/*
 * Contract for recording active scenes by key and a set of member roles; entering and exiting
 * scenes updates them, and the getters return their current combined text.
 */
package com.obrovan.apm.core.tools.scence

interface ISceneService {
    /**
     * 进入场景key
     *
     * @param sceneKey      场景key
     * @param sceneValue    场景value
     * @param isStackable   是否可以多个值堆叠
     */
    fun enterScene(sceneKey: String, sceneValue: String, isStackable: Boolean = false)

    /**
     * 退出场景，可以remove
     *
     * @param sceneKey   场景key
     */
    fun exitScene(sceneKey: String)

    fun getMemberRole(): String
    fun getSceneValue(): String

    fun resetMemberRole()
    fun setMemberRole(role: String)
}
