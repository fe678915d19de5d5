/*
 * The Koin modules of instant messaging. AppDelegate starts Koin with the modules this set returns.
 */
package im

import org.koin.core.module.Module

object ImManager {

    @JvmStatic
    fun koinModules(): List<Module> = listOf()
}
