/*
 * Moment settings that ModularConfigManager sets: the flavour's moment config, whether moment topics
 * are native, and the host that moment data requests go to.
 */
package momentconfig

import com.obrovan.vest_config.moment.VestAppMomentConfig

object MomentConfigHolder {
    class Config {
        var momentConfig: VestAppMomentConfig? = null
        var enableNativeMomentTopic: Boolean = false
        var dataBaseUrl: String = ""
    }

    @JvmStatic
    val config = Config()

    @JvmStatic
    fun setConfig(block: Config.() -> Unit) {
        config.block()
    }
}
