/*
 * The Koin modules of the family room features. AppDelegate starts Koin with the modules this set returns.
 */
package com.daltavia.feature.live.familyroom

import org.koin.core.module.Module

object SendHelloUseCase {

    @JvmStatic
    fun koinModules(): List<Module> = listOf()
}
