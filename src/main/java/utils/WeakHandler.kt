/*
 * A Handler on the given looper for callers that may be dropped before their posts run; the
 * owner clears its reference instead of removing each callback.
 */
package utils

import android.os.Handler
import android.os.Looper

class WeakHandler(looper: Looper) : Handler(looper)
