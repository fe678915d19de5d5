/*
 * The login module's Koin bindings: the carrier one-key login SDK glue that the configured type
 * names (FlyVerify for MobTech, JVerification otherwise), read when first asked for.
 */
package provider

import app.auth.onekey.OneKeyAuthManager
import app.auth.onekey.OneKeyLoginManager
import auth.AppSource
import auth.api.OneKeyLogin
import auth.core.Initializer
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleProvider {
    @JvmStatic
    fun provide(): Module = module {
        single<OneKeyLogin> {
            if (Initializer.config.type == AppSource.MobTech) OneKeyAuthManager() else OneKeyLoginManager()
        }
    }
}
