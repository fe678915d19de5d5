/*
 * The Koin modules of the feature screens (publishing, settings and the rest). AppDelegate starts Koin with the modules this set returns.
 */
package feature

import app.di.PublishModule
import org.koin.core.module.Module

object FeatureModules {

    @JvmStatic
    fun koinModules(): List<Module> = listOf(PublishModule.module)
}
