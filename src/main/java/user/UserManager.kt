/*
 * The member signed in on this device, as the stored profile holds it.
 */
package user

import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember

object UserManager {
    @JvmStatic
    fun currentUser(): CurrentMember = ExtCurrentMember.mine(null)
}
