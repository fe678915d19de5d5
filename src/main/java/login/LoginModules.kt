/*
 * The Koin modules of login and account setup. AppDelegate starts Koin with the modules this set returns.
 */
package login

import org.koin.core.module.Module

object LoginModules {

    @JvmStatic
    fun koinModules(): List<Module> = listOf()
}
