/*
 * Robolectric test that seeds member u5 with online 1 and conversation c5, then opens the chat
 * screen on c5. It polls the main looper until R.id.o20 shows the member's nickname. It then
 * checks that R.id.vf is visible. The database is closed both before and after the test.
 */
package com.daltavia.ui.message.detail.titlebar

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import com.daltavia.ui.message.MessageUI
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import me.daltavia.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat screen's title bar names the other member of the loaded conversation and shows their online dot. */
@RunWith(RobolectricTestRunner::class)
class MessageTitleBarFragmentTest {
    @Before
    fun closeEarlierDatabase() = AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files

    /**
     * Closes the database this test opened so the next test starts from its own files.
     */
    @After
    fun tearDown() = AppDatabaseHolder.destroyDatabase()

    @Test
    fun titleShowsOtherMemberOfLoadedConversation() {
        val db = AppDatabaseHolder.getDatabase()
        // online = 1 is the case the R.id.vf visibility check at the end covers.
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "u5"; nickname = "小雨"; online = 1 })
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c5"; user_id = "u5" }))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val screen = Robolectric.buildActivity(MessageUI::class.java, Intent(context, MessageUI::class.java).putExtra("conversation_id", "c5")).setup().get()

        val name = screen.findViewById<TextView>(R.id.o20)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper so the loaded name can be posted to the
        // view.
        while (name.text.toString() != "小雨" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("小雨", name.text.toString())
        // Checked once the name is shown, without a wait of its own.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.vf)!!.visibility)
    }
}
