/*
 * Checks the minute:second formatting of TimeFormatUtils and the shape of the birthday wish URL.
 */
package app.live.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The first-pay dialog shows its countdown through TimeFormatUtils; the birthday wish page is an H5 URL.
@RunWith(RobolectricTestRunner::class)
class LiveSmallUtilsTest {

    @Test
    fun secondsAreShownAsMinutesAndSeconds() {
        assertEquals("00:05", TimeFormatUtils.formatSeconds(5))
        assertEquals("01:30", TimeFormatUtils.formatSeconds(90))
        // Minutes are not wrapped into hours: 3725 seconds is 62 minutes and 5 seconds, so the
        // result reads 62:05.
        assertEquals("62:05", TimeFormatUtils.formatSeconds(3725))
    }

    @Test
    fun birthdayWishUrlKeepsTheHalfPageFlag() {
        val url = BirthdayWishUrls.getBirthdayWishUrl()
        // The prefix is taken from getH5BaseUrl rather than a fixed host, so only the path and
        // half=1 are pinned.
        assertTrue(url.startsWith(BirthdayWishUrls.getH5BaseUrl()))
        assertTrue(url.endsWith("/cupid/view/birthday/wish/index.html?half=1"))
    }
}
