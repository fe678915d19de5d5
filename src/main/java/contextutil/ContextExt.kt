/*
 * Context checks as extension functions: whether a context can still show UI.
 */
package contextutil

import android.content.Context
import util.ContextUtils

fun Context?.isContextValid(): Boolean = ContextUtils.isValid(this)
