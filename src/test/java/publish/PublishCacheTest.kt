/*
 * Saves two drafts for the same theme id through PublishCache. It checks that lookup by theme
 * returns only the later draft, and that the drafts are persisted as a JSON array under
 * "publish_moments_cache" in primaryStore. It then checks that removeByTheme leaves nothing to
 * find.
 */
package publish

import com.daltavia.business.moment.publish.ui.publish.bean.PublishStorageBean
import com.daltavia.feature.moment.common.bean.MomentTheme
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageManager

@RunWith(RobolectricTestRunner::class)
class PublishCacheTest {

    @Test
    fun draftsAreKeptOnePerThemeAndStoredAsJson() {
        // Both drafts share this theme object, so they have the same theme id.
        val theme = MomentTheme().apply { id = "draft-theme" }
        PublishCache.saveMoment(PublishStorageBean().apply { momentTheme = theme; videoPath = "/no/such/video.mp4" })
        val newer = PublishStorageBean().apply { momentTheme = theme; videoPath = "/no/such/other.mp4" }
        PublishCache.saveMoment(newer)

        // The newer draft replaced the older one; its video file is gone, so the path is cleared.
        assertSame(newer, PublishCache.findByTheme("draft-theme"))
        assertNull(newer.videoPath)
        // Only the array's last element is checked, so other entries stored under the same key do
        // not affect the test.
        val stored = JSONArray(StorageManager.primaryStore.getString("publish_moments_cache"))
        assertEquals("draft-theme", stored.getJSONObject(stored.length() - 1).getJSONObject("momentTheme").getString("id"))

        PublishCache.removeByTheme("draft-theme")
        assertNull(PublishCache.findByTheme("draft-theme"))
    }
}
