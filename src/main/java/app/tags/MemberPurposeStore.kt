/*
 * Stores the chosen friendship purpose in Preferences under a key ending in the current member's
 * id, so each member on the device reads back only their own value.
 */
package app.tags

import app.delegate.ActivityStateChecker
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.utils.Preferences

object MemberPurposeStore {
    fun savePurpose(purpose: String) {
        val member = ExtCurrentMember.mine(ActivityStateChecker.getAppContext())
        Preferences.putString("member_purpose_" + member.id, purpose)
    }

    fun getSavedPurpose(): String? {
        val member = ExtCurrentMember.mine(ActivityStateChecker.getAppContext())
        return Preferences.getString(ActivityStateChecker.getAppContext(), "member_purpose_" + member.id)
    }
}
