/*
 * The configurations a home swipe card is bound with, read when the card is bound: the v3
 * configuration (official badges), the module configuration (default monologues) and the v3
 * module switches (the online-text A/B groups).
 */
package homecard

import com.daltavia.model.config.ModuleConfiguration
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.utils.ConfigHolder
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.utils.PreferenceUtils

object HomeCardConfig {

    val cardStyle: V3Configuration?
        get() = ConfigHolder.getV3Configuration()

    val sourcePage: ModuleConfiguration
        get() = PreferenceUtils.getModuleConfiguration(AppContextHolder.getContext())

    val sceneType: V3ModuleConfig
        get() = ConfigHolder.getV3ModuleConfig()
}
