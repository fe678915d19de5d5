/*
 * What reading one store's install referrer gave: the referrer, or why there is none.
 */
package app.referrer2

import com.obrovan.core.market.domestic.state.ReferrerBean

sealed class ReferrerState {
    data class Referrer(val bean: ReferrerBean) : ReferrerState()

    data class ReferrerError(val message: String) : ReferrerState()
}
