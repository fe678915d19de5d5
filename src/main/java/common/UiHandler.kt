/*
 * A Handler bound to a looper (the main looper for UI work).
 */
package common

import android.os.Handler
import android.os.Looper

class UiHandler(looper: Looper) : Handler(looper)
