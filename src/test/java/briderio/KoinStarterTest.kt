/*
 * Checks three things about KoinStarter: start builds a Koin application from its declaration
 * block, KoinStarterImpl.get then returns that application's Koin, and a second start throws
 * AlreadyStartedException.
 */
package briderio

import koinerror.AlreadyStartedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinStarterTest {
    @Test
    fun startsOnceAndRefusesSecondStart() {
        // Before any start, KoinStarterImpl.get throws IllegalStateException.
        assertTrue(runCatching { KoinStarterImpl.get() }.exceptionOrNull() is IllegalStateException)
        var declared = 0
        // declared counts how many declaration blocks actually run.
        val app = KoinStarter.start { declared++; modules(module { single { "greeting" } }) }
        assertEquals("greeting", app.koin.get<String>())
        assertSame(app.koin, KoinStarterImpl.get())
        // The second start is refused before its declaration runs.
        val second = runCatching { KoinStarter.start { declared++ } }.exceptionOrNull()
        assertTrue(second is AlreadyStartedException)
        assertEquals(1, declared)
    }
}
