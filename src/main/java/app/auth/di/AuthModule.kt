/*
 * Registers the auth feature's Koin bindings: singletons for the analysis service and logger, and
 * factories that give a fresh auth view or repository on every injection.
 */
package app.auth.di

import android.app.Activity
import app.analysis.AnalysisService
import service.ServiceLocator
import logging.Logger
import logging.LoggerFactory
import auth.AuthRepository
import auth.AuthRepositoryImpl
import com.daltavia.feature.auth.ui.AuthArgs
import com.daltavia.feature.auth.ui.AuthView
import com.daltavia.feature.auth.ui.AuthViewImpl
import org.koin.dsl.module

val authModule = module {
    single<AnalysisService> {
        ServiceLocator.find(AnalysisService::class.java)
            ?: throw RuntimeException("analysis service not initialized")
    }

    single<Logger> { LoggerFactory.logger() }

    // Activity and args are passed as injection parameters; the four get() calls resolve the other
    // constructor arguments by type.
    factory<AuthView> { (activity: Activity, args: AuthArgs) ->
        AuthViewImpl(activity, args, get(), get(), get(), get())
    }

    factory<AuthRepository> { AuthRepositoryImpl() }
}
