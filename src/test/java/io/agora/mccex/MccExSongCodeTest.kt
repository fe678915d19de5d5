package io.agora.mccex

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.agora.mccex.constants.MccExState
import io.agora.mccex.constants.MccExStateReason
import io.agora.mccex.constants.ServiceCode
import io.agora.mccex.model.YsdVendorConfigure
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.internal.RtcEngineImpl
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

// The content center that AgoraKtvService creates maps a song id to one stable internal code,
// counts a song preloaded only while all five cached files are present and fresh, and reports a
// song with no cached files as a failed preload.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MccExSongCodeTest {

    @After
    fun tearDown() = IMusicContentCenterEx.destroy()

    @Test
    fun songCodeCacheAndPreloadResult() {
        // The engine is only held by the content center; an uninitialised instance stands for it.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val engine = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, RtcEngineImpl::class.java) as RtcEngine
        val initialized = CountDownLatch(1)
        val failed = CountDownLatch(1)
        val handler = object : IMusicContentCenterExEventHandler {
            override fun onInitializeResult(state: MccExState, reason: MccExStateReason) {
                if (state == MccExState.INITIALIZE_STATE_COMPLETED) initialized.countDown()
            }

            override fun onPreLoadEvent(
                requestId: String, songCode: Long, percent: Int, lyricPath: String, pitchPath: String,
                musicPath: String, songOffsetBegin: Int, songOffsetEnd: Int, lyricOffset: Int,
                state: MccExState, reason: MccExStateReason
            ) {
                if (state == MccExState.PRELOAD_STATE_FAILED) failed.countDown()
            }

            override fun onLyricResult(
                requestId: String, songCode: Long, lyricPath: String, songOffsetBegin: Int,
                songOffsetEnd: Int, lyricOffset: Int, reason: MccExStateReason
            ) = Unit

            override fun onPitchResult(
                requestId: String, songCode: Long, pitchPath: String, songOffsetBegin: Int,
                songOffsetEnd: Int, reason: MccExStateReason
            ) = Unit

            override fun onStartScoreResult(songCode: Long, state: MccExState, reason: MccExStateReason) = Unit
        }
        val center = IMusicContentCenterEx.create(engine)
        val config = MusicContentCenterExConfiguration().apply {
            setContext(ApplicationProvider.getApplicationContext())
            setVendorConfigure(YsdVendorConfigure("app", "secret", "token", "uid", "device",
                io.agora.mccex.constants.ChargeMode.ONCE, 900L))
            setEventHandler(handler)
        }
        assertEquals(ServiceCode.SUCCESS.code, center.initialize(config))
        assertTrue(initialized.await(10, TimeUnit.SECONDS))

        val code = center.getInternalSongCode("10086", "{\"format\":{\"highPart\":1}}")
        assertTrue(code >= 0)
        assertEquals(code, center.getInternalSongCode("10086", "{\"format\": {\"highPart\": 1}}"))
        assertNotEquals(code, center.getInternalSongCode("10087", null))
        assertEquals(ServiceCode.INVALID_ARGUMENT.code, center.isPreloaded(12345L))

        // Nothing cached: not preloaded, and the preload ends failed after its retries.
        assertEquals(ServiceCode.ERROR_GENERAL.code, center.isPreloaded(code))
        center.preload(code)
        assertTrue(failed.await(10, TimeUnit.SECONDS))

        // The five files of the song (the accompaniment fragment's media type 1) make it preloaded.
        val files = listOf(
            CachePaths.songFilePath(code, SongFormat.ACCOMPANY_FRAGMENT.type), CachePaths.lyricFilePath(code),
            CachePaths.pitchFilePath(code), CachePaths.offsetFilePath(code), CachePaths.scoreFilePath(code)
        )
        // The record's fetch time is 0, so once the token's 900 s have passed (on the test clock
        // too, where io.agora is instrumented) it counts as expired: the files are cleared again.
        files.forEach { File(it).writeText("x") }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(900))
        assertEquals(ServiceCode.ERROR_GENERAL.code, center.isPreloaded(code))
        assertTrue(files.none { File(it).exists() })
    }
}
