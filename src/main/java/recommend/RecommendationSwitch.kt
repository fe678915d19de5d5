/*
 * The member's personalised-recommendation switch (on unless turned off), kept in the preferences
 * under "personalize_recommendation_enabled".
 */
package recommend

import com.daltavia.utils.PreferenceUtils

object RecommendationSwitch {
    private const val KEY = "personalize_recommendation_enabled"

    @JvmStatic
    fun isEnabled(): Boolean = PreferenceUtils.getBoolean(null, KEY, true)

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        PreferenceUtils.putBoolean(KEY, enabled)
        PreferenceUtils.apply()
    }

    @JvmStatic
    fun isPersonalizeRecommendationEnabled(): Boolean = isEnabled()
}
