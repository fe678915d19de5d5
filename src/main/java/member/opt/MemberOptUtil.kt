/*
 * Holds two experiment groups and a page count as process-wide state, starting at "C", "C" and 60.
 * loadConfig reads the visitor-record group and page count from ConfigManager at once. It has
 * AbTestManager refresh the look-and-look group only when groups are ready, so the getters can
 * return the defaults until then.
 */
package member.opt

import android.content.Context
import app.abtest.AbTestManager
import com.daltavia.utils.ConfigManager
import log.Logger2

object MemberOptUtil {

    private val TAG: String = "MemberOptUtil"

    private var expVisitorRecord = "C"

    private var expLookAndLook = "C"

    private val pageSize = 8

    private var visitorRecordPageCount = 60

    fun getVisitorRecordExp(context: Context): String {
        return expVisitorRecord
    }

    fun getLookAndLookExp(context: Context): String {
        return expLookAndLook
    }

    fun getVisitorRecordPageCount(): Int {
        return visitorRecordPageCount
    }

    fun loadConfig() {
        AbTestManager.getAbTestGroupWhenReady("lookandlook_pagecount") {
            loadLookAndLookExp()
        }
        expVisitorRecord = ConfigManager.getConfig()?.visitor_record_expose_config?.visitor_record_expose_exp ?: "C"
        // Falls back to 60 when the config, its visitor_record_expose_config or the field is null.
        visitorRecordPageCount = ConfigManager.getConfig()?.visitor_record_expose_config?.lookandlook_page_count ?: 60
        Logger2.i(TAG, "expVisitorRecord = $expVisitorRecord")
    }

    private fun loadLookAndLookExp() {
        // The group is read under the lookandlook_pagecount key; a missing group keeps "C".
        expLookAndLook = AbTestManager.getAbGroup("lookandlook_pagecount") ?: "C"
        Logger2.i(TAG, "expLookAndLook = $expLookAndLook")
    }

}
