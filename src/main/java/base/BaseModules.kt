/*
 * The Koin modules of the base layer (networking, storage and shared services). AppDelegate starts Koin with the modules this set returns.
 */
package base

import org.koin.core.module.Module

object BaseModules {

    @JvmStatic
    fun koinModules(): List<Module> = listOf()
}
