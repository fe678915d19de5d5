/*
 * Defines a Koin module whose factories build a new RewardViewModel and pass it into each
 * AuthOfficialViewModel.
 */
package app.di

import app.auth.official.AuthOfficialViewModel
import reward.RewardViewModel

object PublishModule {

    val module = org.koin.dsl.module {

        factory {
            AuthOfficialViewModel(get<RewardViewModel>())
        }

        factory {
            RewardViewModel()
        }
    }
}
