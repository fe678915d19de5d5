/*
 * Suspends to decide whether a microphone application described by MicApplyCheck passes.
 */
package app.live.repo

import com.obrovan.data.live.bean.MicApplyCheck

interface MicApplyChecker {
    suspend fun checkMicApply(applyCheck: MicApplyCheck): Boolean
}
