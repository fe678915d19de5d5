/*
 * Wires the login, profile and live-reception services, repositories and view models into a Koin
 * module. Each Retrofit service comes from NetworkManager. Repositories receive those services,
 * and view models receive the repositories and requester through get(). Declaration order is
 * irrelevant because Koin resolves dependencies only when an instance is requested.
 */
package app.di3

import app.login.LiveReceptionRepoImpl
import app.login.LiveReceptionRepository
import app.login.LoginCallback
import app.login.LoginOrAuthRequester
import app.login.LoginRepoImpl
import app.login.LoginRepository
import app.login.ProfileRepoImpl
import app.login.ProfileRepository
import app.login2.ConfigManager
import app.login2.LoginViewModel
import app.login2.RegisterUploadAvatarViewModel
import app.login2.UploadAvatarViewModel
import app.network3.NetworkManager
import datasource.LoginDataSource
import app.service.LiveReceptionService
import app.service.ProfileService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val melveRenModule = module {

    // Each factory runs again on every lookup, so every repository receives a fresh service
    // instance.
    factory<LoginDataSource> {
        NetworkManager.createService(LoginDataSource::class.java)
    }

    factory<ProfileService> {
        NetworkManager.createService(ProfileService::class.java)
    }

    factory<LiveReceptionService> {
        NetworkManager.createService(LiveReceptionService::class.java)
    }

    // LoginOrAuthRequester is bound under the LoginCallback type, so constructor parameters typed
    // LoginCallback resolve to it.
    factory<LoginCallback> {
        LoginOrAuthRequester()
    }

    factory<LoginRepository> {
        LoginRepoImpl(loginDataSource = get())
    }

    factory<ProfileRepository> {
        ProfileRepoImpl(profileService = get())
    }

    factory<LiveReceptionRepository> {
        LiveReceptionRepoImpl(liveReceptionService = get())
    }

    // viewModel ties each instance to its owner's ViewModel store, so it survives configuration
    // changes. Every constructor argument is resolved by its declared parameter type.
    viewModel<ConfigManager> {
        ConfigManager(requester = get())
    }

    viewModel<LoginViewModel> {
        LoginViewModel(
                requester = get(),
                loginRepository = get()
        )
    }

    viewModel<UploadAvatarViewModel> {
        UploadAvatarViewModel(uploadAvatarRepo = get())
    }

    viewModel<RegisterUploadAvatarViewModel> {
        RegisterUploadAvatarViewModel(operationRepository = get())
    }

}
