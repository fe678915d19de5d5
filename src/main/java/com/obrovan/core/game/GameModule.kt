/*
 * The Koin modules of the game features. AppDelegate starts Koin with the modules this set returns.
 */
package com.obrovan.core.game

import org.koin.core.module.Module

object GameModule {

    @JvmStatic
    fun koinModules(): List<Module> = listOf()
}
