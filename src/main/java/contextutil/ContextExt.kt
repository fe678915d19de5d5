/*
 * Context checks as extension functions: whether a context can still show UI.
 */
package contextutil

import android.content.Context
import common.ContextUtils

fun Context?.isContextValid(): Boolean = ContextUtils.isValid(this)
