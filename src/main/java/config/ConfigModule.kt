/*
 * The Koin modules of server configuration. AppDelegate starts Koin with the modules this set returns.
 */
package config

import org.koin.core.module.Module

object ConfigModule {

    @JvmStatic
    fun koinModules(): List<Module> = listOf()
}
