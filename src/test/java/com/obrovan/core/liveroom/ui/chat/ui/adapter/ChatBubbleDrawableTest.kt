/*
 * Binds a ChatMessageAdapter holding one NormalChatRoomMsg straight into a plain FragmentActivity,
 * with no RecyclerView, and inspects the views of the holder it creates. The first test serves a
 * tiny PNG from MockWebServer at the skin's url and keeps binding until the content layout's
 * background changes. The second checks that a colour span reaches the very end of the content
 * text when that text ends with the app name.
 */
package com.obrovan.core.liveroom.ui.chat.ui.adapter

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import chatmsg.MessageListener
import com.obrovan.core.liveroom.repo.bean.NormalChatRoomMsg
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * A room chat line with a bubble skin gets the skin's image as its background once the image is
 * downloaded (route /feature/nine_patch_drawable, AppRoutesGetNineImageDrawableConsumer).
 */
@RunWith(RobolectricTestRunner::class)
class ChatBubbleDrawableTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun chatLineGetsItsBubbleImage() {
        // The decoded PNG is the only response queued, and it is queued before the server starts.
        server.enqueue(MockResponse().setBody(Buffer().write(java.util.Base64.getDecoder().decode(PNG))))
        server.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The url path ends in .9.png, and the same path is checked as the request made.
        val msg = NormalChatRoomMsg().apply { content = "晚上好"; bgImgUrl = server.url("/skins/b1.9.png").toString() }
        val adapter = ChatMessageAdapter(listOf(msg), object : MessageListener { override fun onMessageClick(id: String) = Unit })
        // The FrameLayout only serves as a parent for inflation.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        val content = (holder as LiveNormalMessageHolder).itemView.findViewById<android.view.View>(me.daltavia.R.id.chat_msg_content_layout)!!

        adapter.onBindViewHolder(holder, 0)
        // Background before the download, kept so the loop can compare by identity.
        val plain = content.background
        // takeRequest waits up to 10 s and gives null if nothing was requested, and the !! then
        // fails the test.
        assertEquals("/skins/b1.9.png", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        val end = System.currentTimeMillis() + 10_000
        // Rebinds on each pass, so the check holds whether the image is applied by a pending
        // callback or by a later bind.
        while (content.background === plain && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            adapter.onBindViewHolder(holder, 0)
        }

        assertTrue(content.background is BitmapDrawable)
        assertEquals(0, content.paddingTop)
    }

    @Test
    fun contentColourCoversTheAppNameItShows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val msg = NormalChatRoomMsg().apply { content = "欢迎来到示例" }
        val adapter = ChatMessageAdapter(listOf(msg), object : MessageListener { override fun onMessageClick(id: String) = Unit })
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))

        adapter.onBindViewHolder(holder, 0)

        val text = holder.itemView.findViewById<TextView>(me.daltavia.R.id.chat_msg_content)!!.text as Spanned
        // The text itself is passed as the failure message.
        assertTrue(text.toString(), text.endsWith("欢迎来到" + activity.getString(me.daltavia.R.string.app_name)))
        val ends = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.getSpanEnd(it) }
        // At least one ForegroundColorSpan must end exactly at the text's length.
        assertTrue("colour spans end at $ends, text length ${text.length}", text.length in ends)
    }

    private companion object {
        /** A 1x1 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
    }
}
