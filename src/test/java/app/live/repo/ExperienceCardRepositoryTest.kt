package app.live.repo

import app.errors.RoomMode
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// The experience-card count the video seat shows (Koin's ExperienceCardRepository): the card
// that matches the room kind gives the count; a room kind with no card gives 0.
@RunWith(RobolectricTestRunner::class)
class ExperienceCardRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun countFollowsTheRoomKind() {
        val body = """{"code":0,"data":{"cards":{"videoBlindDate":{"count":1},"audioPrivateCard":{"count":3}}}}"""
        server.enqueue(MockResponse().setBody(body))
        server.enqueue(MockResponse().setBody(body))
        val repo = GlobalContext.get().get<ExperienceCardRepository>()
        val room = LiveRoom().apply { liveMode = RoomMode.THREE_AUDIO_PRIVATE.value }

        runBlocking { repo.queryExperienceCardCount(room) }
        assertEquals(3, repo.count.value)

        room.liveMode = RoomMode.THREE_VIDEO_PRIVATE.value
        runBlocking { repo.queryExperienceCardCount(room) }
        assertEquals(0, repo.count.value)
    }
}
