/*
 * Converts a hyperlink MessageEntity with HyperlinkMessageConverter, inflates the received card's
 * binding, and binds it with HyperlinkCardViewHolder. It then checks the texts, the avatar
 * visibility and what a tap on the card starts. The first test registers PATH in the global
 * RouteTable to LinkTargetActivity, so the href's path resolves; the second gives no href and
 * expects nothing to start.
 */
package app.message.hyperlink

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.daltavia.ui.message.bean.MessageUIBean
import com.obrovan.data.message.db.table.MessageEntity
import me.daltavia.databinding.UiLayoutItemHyperlinkOtherBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable

/**
 * A hyperlink message, converted as the chat list converts it, fills the card and a tap opens its
 * link's page. The route path is this test's own: the route table lives for the whole run and keeps
 * a path's first entry.
 */
@RunWith(RobolectricTestRunner::class)
class HyperlinkCardViewHolderTest {

    class LinkTargetActivity : Activity()

    @Test
    fun cardShowsTheLinkAndOpensItsPage() {
        /**
         * The entry stays in the table after the test, since nothing removes it.
         */
        RouteTable.instance.get().register(RouteMeta().apply {
            pages[PATH] = RouteItem(PATH, InjectionType.ACTIVITY, LinkTargetActivity::class.java)
        })
        /**
         * The href carries PATH and from=card, so the tap should start LinkTargetActivity with a
         * from extra of card; the two url_list entries feed the two avatars.
         */
        val message = MessageEntity().apply {
            meta_type = "Hyperlink"
            content = """{"link_type":0,"title":"守护榜","desc":"来看看谁在守护你","button_name":"去看看",
                |"url_list":["https://img.test/a.png","https://img.test/b.png"],
                |"href":"daltavia://me.daltavia$PATH?from=card"}""".trimMargin()
        }
        /**
         * The message is marked as not sent by me, which matches the other-side layout inflated
         * below.
         */
        val bean = HyperlinkMessageConverter().convert(MessageUIBean(mMessage = message, mIsMeSend = false))
        assertEquals(36, bean.mUIType)

        val app = RuntimeEnvironment.getApplication()
        /**
         * Inflated from the application context with no parent, so the activity a tap starts is
         * recorded on the application's shadow.
         */
        val binding = UiLayoutItemHyperlinkOtherBinding.inflate(LayoutInflater.from(app))
        HyperlinkCardViewHolder(binding).bindData(bean)
        assertEquals("守护榜", binding.tvCardTitle.text.toString())
        assertEquals("来看看谁在守护你", binding.tvCardDesc.text.toString())
        assertEquals("去看看", binding.tvCardInfo.text.toString())
        assertEquals(View.VISIBLE, binding.ivCardAvatar1.visibility)
        assertEquals(View.VISIBLE, binding.ivCardAvatar2.visibility)

        /**
         * The click goes to layoutCard, which is the whole card, not a button view.
         */
        binding.layoutCard.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LinkTargetActivity::class.java.name, opened.component?.className)
        assertEquals("card", opened.getStringExtra("from"))
    }

    @Test
    fun tapOnACardWithoutALinkOpensNothing() {
        // No href and no url_list: only the title is set.
        val message = MessageEntity().apply { meta_type = "Hyperlink"; content = """{"link_type":0,"title":"守护榜"}""" }
        val bean = HyperlinkMessageConverter().convert(MessageUIBean(mMessage = message, mIsMeSend = false))
        val app = RuntimeEnvironment.getApplication()
        val binding = UiLayoutItemHyperlinkOtherBinding.inflate(LayoutInflater.from(app))
        HyperlinkCardViewHolder(binding).bindData(bean)

        binding.layoutCard.performClick()
        // nextStartedActivity is null when the tap started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private companion object {
        const val PATH = "/test/hyperlink_card_target"
    }
}
