/*
 * Server call for the member's live-room experience cards (video blind date, video and audio
 * private rooms), in the {code, data, error} envelope; ExperienceCardRepositoryImpl reads it.
 */
package com.obrovan.core.liveroom.repo.datasource.cards

import com.obrovan.core.liveroom.repo.bean.ExperienceCardWrapper
import network.ApiCall2
import retrofit2.http.GET

interface ExpCardDataSource {
    @GET("v3/video_room/experience_cards")
    fun fetchCards(): ApiCall2<ExpCards>

    /** The payload: the cards per room kind. */
    data class ExpCards(val cards: ExperienceCardWrapper? = null)
}
