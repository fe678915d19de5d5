/*
 * The Koin modules of the home screens. AppDelegate starts Koin with the modules this set returns.
 */
package com.daltavia.ui.home

import com.daltavia.feature.live.familyroom.redpacket.redPacketModule
import org.koin.core.module.Module

object HomeModules {

    @JvmStatic
    fun koinModules(): List<Module> = listOf(redPacketModule, homeTabModule)
}
