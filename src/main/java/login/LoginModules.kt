/*
 * The Koin modules of login and account setup. AppDelegate starts Koin with the modules this set returns:
 * app.di3.melveRenModule holds the phone, one-key and WeChat login definitions (the request service, the
 * one-key requester, the repository and LoginViewModel) with the profile and reception repositories;
 * LoginManager.modules the carrier one-key SDK glue.
 */
package login

import app.di3.melveRenModule
import org.koin.core.module.Module

object LoginModules {

    @JvmStatic
    fun koinModules(): List<Module> = listOf(melveRenModule) + LoginManager.modules
}
