/*
 * The properties every relation event carries: the member who acted and the page the event came
 * from.
 */
package tools

import com.daltavia.model.ext.ExtCurrentMember
import zj.SensorsTracker

object MapUtils {
    @JvmStatic
    fun baseParams(): HashMap<String, Any?> =
        hashMapOf("member_id" to ExtCurrentMember.uid(), "refer_page" to SensorsTracker.referPage())
}
