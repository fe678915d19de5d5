/*
 * Stores the chosen friendship purpose in Preferences under a key ending in the current member's
 * id, so each member on the device reads back only their own value.
 */
package app.tags

import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.utils.Preferences
import com.obrovan.core.common.utils.AppContextHolder

object MemberPurposeStore {
    fun savePurpose(purpose: String) {
        val member = ExtCurrentMember.mine(AppContextHolder.getAppContext())
        Preferences.putString(AppContextHolder.getAppContext(), "member_purpose_" + member.id, purpose)
    }

    fun getSavedPurpose(): String? {
        val member = ExtCurrentMember.mine(AppContextHolder.getAppContext())
        return Preferences.getString(AppContextHolder.getAppContext(), "member_purpose_" + member.id)
    }
}
