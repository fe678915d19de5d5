/*
 * Network and member checks the room screens make before acting: whether a network is available,
 * and whether the signed-in member is a target member (a member who is not a matchmaker and may be
 * recorded in the background during a call).
 */
package checkutil

import android.content.Context
import com.daltavia.model.ext.ExtCurrentMember

object NetworkUtil {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = common.NetworkUtils.isNetworkAvailable(context)
}

fun Context?.isTargetMember(): Boolean = !ExtCurrentMember.mine(this).isMatchmaker
