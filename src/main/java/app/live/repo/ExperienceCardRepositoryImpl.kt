/*
 * Fetches the experience cards, picks the one matching the room's mode, and publishes the full
 * set, the chosen card and its count through state flows that start as null, null and 0. Each
 * query overwrites all three.
 */
package app.live.repo

import app.errors.RoomMode
import com.obrovan.core.liveroom.repo.bean.ExperienceCard
import com.obrovan.core.liveroom.repo.bean.ExperienceCardWrapper
import com.obrovan.core.liveroom.repo.datasource.cards.ExpCardDataSource
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ExperienceCardRepositoryImpl(private val expCardDataSource: ExpCardDataSource) :
    ExperienceCardRepository {

    private val mutableCardsWrapper = MutableStateFlow<ExperienceCardWrapper?>(null)
    override val cardsWrapper: StateFlow<ExperienceCardWrapper?> = mutableCardsWrapper

    private val mutableCard = MutableStateFlow<ExperienceCard?>(null)
    /**
     * Exposed only on this class, not through ExperienceCardRepository.
     */
    val card: StateFlow<ExperienceCard?> = mutableCard

    private val mutableCount = MutableStateFlow(0)
    override val count: StateFlow<Int> = mutableCount

    override suspend fun queryExperienceCardCount(room: LiveRoom) {
        val wrapper = expCardDataSource.fetchCards().execute()?.data()?.cards
        // Video blind date is checked first; any other mode gets no card, so count drops to 0 even
        // when cards exist.
        val card = when {
            LiveRoomUtils.isVideoBlindDate(room) -> wrapper?.videoBlindDate
            room.liveMode == RoomMode.THREE_VIDEO_PRIVATE.value() -> wrapper?.videoPrivateBlindDate
            room.liveMode == RoomMode.THREE_AUDIO_PRIVATE.value() -> wrapper?.audioPrivateCard
            else -> null
        }
        // Card, then count, then wrapper are emitted in that order; an audio private room whose
        // audioPrivateCard has count 3 yields count 3.
        mutableCard.emit(card)
        mutableCount.emit(card?.count ?: 0)
        mutableCardsWrapper.emit(wrapper)
    }
}
