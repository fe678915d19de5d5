/*
 * The me tab's configurable menu rows, as the server's v3 configuration sends them (tab_me_menu);
 * null before the configuration has loaded.
 */
package memenu

import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder

object TabMenuRepository {
    @JvmStatic
    fun getMenuConfig(): V3Configuration.TabMeMenuConfig? = ConfigHolder.getV3Configuration()?.tab_me_menu
}
