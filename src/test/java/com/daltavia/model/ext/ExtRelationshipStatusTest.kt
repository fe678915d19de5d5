/*
 * Member detail and the live member card label the relation button from RelationshipStatus;
 * the first matching rule wins (live page, paid add-friend with the configured rose count, follow).
 */
package com.daltavia.model.ext

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.utils.ConfigHolder
import me.daltavia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtRelationshipStatusTest {

    @After
    fun tearDown() {
        // ConfigHolder.configuration is process-wide, so it is cleared to stop the rose count
        // reaching other tests.
        ConfigHolder.configuration = null
    }

    @Test
    fun buttonTextFollowsRelationAndConfig() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // This rose count of 5 becomes the prefix of the paid label "5玫瑰加好友".
        ConfigHolder.configuration = ConfigurationModel().apply { friend_request_rose_count = 5 }
        val stranger = RelationshipStatus().apply { relation = "none" }
        val friend = RelationshipStatus().apply { relation = "friend"; super_like = true }

        // Worked rules: with the first flag true the live-page label wins; false then true gives
        // the paid label; both false falls through to follow.
        assertEquals("加好友", stranger.getButtonText(app, true, null, false))
        assertEquals("5玫瑰加好友", stranger.getButtonText(app, false, null, true))
        assertEquals("关注", stranger.getButtonText(app, false, null, false))
        assertEquals("好友", friend.memberDetailText(app))
        // A friend with super_like gets the super-like background resource.
        assertEquals(R.drawable.member_detail_super_like_bg, friend.memberDetailDrawableBackRes())
    }
}
