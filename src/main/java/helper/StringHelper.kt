/*
 * The Koin modules of the text and helper services. AppDelegate starts Koin with the modules this set returns.
 */
package helper

import org.koin.core.module.Module

object StringHelper {

    @JvmStatic
    fun koinModules(): List<Module> = listOf()
}
