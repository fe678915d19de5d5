/*
 * Makes the KTV service of a seven-seat room (its current program, song cut and KTV close) on an
 * API service.
 */
package ktv

import app.api.ApiService
import reward.RewardViewModel

object KtvServiceFactory {
    @JvmStatic
    fun create(api: ApiService): RewardViewModel = RewardViewModel(api)
}
