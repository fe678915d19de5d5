/*
 * The moment settings the cards read: the moment part of the v3 configuration and the moments
 * configuration the launcher saved (the praise effect's loop count).
 */
package momentconfig

import com.daltavia.feature.moment.common.bean.MomentConfigEntity
import com.daltavia.feature.moment.common.bean.MomentV3Configuration
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PreferenceUtils

object MomentConfigProvider {
    @JvmStatic
    fun getV3Config(): MomentV3Configuration? = ConfigHolder.getV3Configuration()?.moment_config

    @JvmStatic
    fun getMomentConfig(): MomentConfigEntity? = PreferenceUtils.getMomentConfig(null)
}
