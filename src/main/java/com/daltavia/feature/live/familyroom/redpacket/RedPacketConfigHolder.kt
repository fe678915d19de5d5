/*
 * Process-wide singleton holding red packet module settings: the shared module array, the current
 * live room, a mutable debug config and a delay in milliseconds.
 */
package com.daltavia.feature.live.familyroom.redpacket

import com.obrovan.data.live.bean.LiveRoom
import moduleprovider.ModuleProvider
import org.koin.core.module.Module

object RedPacketConfigHolder {

    /**
     * 配置属性类
     */
    data class Config(
        var debug: Boolean = false
    )

    val providers: Array<Module> = arrayOf(ModuleProvider.provideModule())

    var liveRoom: LiveRoom? = null

    private val config = Config()

    var delayMillis: Long = 400

    /**
     * 配置入口
     */
    fun configure(init: Config.() -> Unit) {
        config.init()
    }
}
