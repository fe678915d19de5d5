/*
 * The scene (the page in front) that pages pass on to web pages they open.
 */
package com.obrovan.core.common.utils

object SceneHelper {
    @JvmStatic
    fun getScene(): String = ActivityStack.instance.scene ?: ""
}
