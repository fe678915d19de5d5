/*
 * The Koin modules of login and account setup. AppDelegate starts Koin with the modules this set returns.
 * loginModule holds the phone, one-key and WeChat login definitions of app.di3.melveRenModule (the
 * request service, the one-key requester, the repository and LoginViewModel) while that module waits
 * for its profile and reception repositories. The set now loads melveRenModule, the fullest, so each
 * definition is loaded once; loginModule stays as its login part.
 */
package login

import app.login.LoginCallback
import app.login.LoginOrAuthRequester
import app.login.LoginRepoImpl
import app.login.LoginRepository
import app.login2.LoginViewModel
import app.di3.melveRenModule
import app.network3.NetworkManager
import datasource.LoginDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object LoginModules {

    private val loginModule = module {
        factory<LoginDataSource> { NetworkManager.createService(LoginDataSource::class.java) }
        factory<LoginCallback> { LoginOrAuthRequester() }
        factory<LoginRepository> { LoginRepoImpl(loginDataSource = get()) }
        viewModel<LoginViewModel> { LoginViewModel(requester = get(), loginRepository = get()) }
    }

    @JvmStatic
    fun koinModules(): List<Module> = listOf(melveRenModule)
}
