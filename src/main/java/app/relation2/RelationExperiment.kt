/*
 * Relation-page experiments, read from the v3 configuration.
 */
package app.relation2

import com.daltavia.utils.ConfigHolder

object RelationExperiment {
    /**
     * Whether recent visitors open as the card list: the member is in a visitor-record experiment
     * group other than the control group "A".
     */
    @JvmStatic
    fun isRecentVisitorCardEnabled(): Boolean {
        val group = ConfigHolder.getV3Configuration()?.visitor_record_expose_config?.visitor_record_expose_exp
        return !group.isNullOrEmpty() && group != "A"
    }
}
