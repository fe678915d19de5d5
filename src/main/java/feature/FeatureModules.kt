/*
 * The Koin modules of the feature screens (publishing, first-pay offers, settings and the rest). AppDelegate starts Koin with the modules this set returns.
 */
package feature

import app.di.PublishModule
import app.pay.firstPayModule
import org.koin.core.module.Module

object FeatureModules {

    @JvmStatic
    fun koinModules(): List<Module> = listOf(PublishModule.module, firstPayModule)
}
