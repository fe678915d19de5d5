package com.daltavia.ui.message.detail.msglist.adapter.friendship

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import card.CardClickEvent
import com.daltavia.event.EventBusManager
import com.daltavia.ui.message.MessageUI
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In the open chat (MessageUI), a tap on a travel card (type 5) of the chat's other member opens its
 * link in the transparent web page when the link asks for it; a card about another member is dropped.
 * (Member ids are unique to this test: chat screens other tests leave open still listen for cards.)
 */
@RunWith(RobolectricTestRunner::class)
class IntimacyMsgShadowTest {
    @Before
    fun closeEarlierDatabase() = AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files

    @After
    fun tearDown() = AppDatabaseHolder.destroyDatabase()

    @Test
    fun travelCardOfTheOtherMemberOpensTransparentPage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(context, MessageUI::class.java).putExtra("conversation_id", "c3").putExtra("target_id", "card-u3")
        val controller = Robolectric.buildActivity(MessageUI::class.java, intent).setup()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        while (app.nextStartedActivity != null) Unit
        val link = "https://h5.daltavia.test/travel?web_is_transparent=1"

        EventBusManager.post(CardClickEvent("action_msg_card_click", 5, link, "card-u4"))
        assertNull(app.nextStartedActivity)

        EventBusManager.post(CardClickEvent("action_msg_card_click", 5, link, "card-u3"))
        val opened = app.nextStartedActivity
        assertEquals(TransparentWebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(link, opened.getStringExtra("url"))
        controller.pause().stop().destroy()
    }
}
