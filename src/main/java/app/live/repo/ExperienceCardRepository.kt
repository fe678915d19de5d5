/*
 * Holds the latest experience cards and count as state flows, refreshed by
 * queryExperienceCardCount for a given room.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.ExperienceCardWrapper
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.StateFlow

interface ExperienceCardRepository {


    val cardsWrapper: StateFlow<ExperienceCardWrapper?>

    val count: StateFlow<Int>

    /** The same cards, under the name the video seat view model reads them by. */
    val experienceCardLiveData: StateFlow<ExperienceCardWrapper?>
        get() = cardsWrapper

    suspend fun queryExperienceCardCount(room: LiveRoom)
}
