/*
 * Deep links whose handlers open a screen over the activity in front, each reached through the
 * scheme dispatcher. The route entries are the ones AppRouterModule declares, registered here while
 * that generated table is out of the build.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.login.PhoneAuthActivity
import com.daltavia.ui.me.MsgBubbleShopActivity
import com.daltavia.ui.me.NobleVipActivity
import com.daltavia.ui.me.UploadAvatarActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler

@RunWith(RobolectricTestRunner::class)
class SchemeScreenLinksTest {
    /**
     * The controller is kept so that a test can destroy the activity; top is its instance, and its
     * shadow records the starts.
     */
    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var top: FragmentActivity

    @Before
    fun setUp() {
        // Eight keys are each mapped to /schema/<key>. Links used below that are not in this list,
        // such as member_detail, main_tab and edit_interest_tags, are not registered here.
        RouteTable.instance.get().register(RouteMeta().apply {
            listOf(
                "setting_bubbles" to MsgBubbleShopHandler::class.java,
                "buy_noble" to NobleVipSchemeHandler::class.java,
                "bind_phone_number" to PhoneAuthSchemeHandler::class.java,
                "web_go_bind_phone" to PhoneAuthValidatedSchemeHandler::class.java,
                "web_go_upload_avatar" to UploadAvatarHandler::class.java,
                "dialog_webview" to TransparentWebHandler::class.java,
                "common_html" to UrlParamHandler::class.java,
                "seven_angel_tab" to LoveSchemeHandler::class.java,
            ).forEach { (key, handler) ->
                pages["/schema/$key"] = RouteItem("/schema/$key", InjectionType.COMPONENT, handler)
            }
        })
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        top = screen.get()
    }

    @After
    fun tearDown() {
        // Clears the member with the phone number that accountLinksOpenPhoneBindingAndAvatarUpload
        // saves.
        ExtCurrentMember.save(null, CurrentMember())
    }

    /**
     * Asserts that the link is handled, then returns the next intent started from top. The
     * non-null return type throws at once when nothing was started.
     */
    private fun open(link: String): Intent {
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/$link")))
        return shadowOf(top).nextStartedActivity
    }

    @Test
    fun shopAndPrivilegeLinksOpenTheirPages() {
        assertEquals(MsgBubbleShopActivity::class.java.name, open("setting_bubbles").component!!.className)
        val noble = open("buy_noble")
        assertEquals(NobleVipActivity::class.java.name, noble.component!!.className)
        // A false default makes a missing nobel_vip_room extra fail.
        assertTrue(noble.getBooleanExtra("nobel_vip_room", false))
    }

    @Test
    fun accountLinksOpenPhoneBindingAndAvatarUpload() {
        val bind = open("bind_phone_number")
        assertEquals(PhoneAuthActivity::class.java.name, bind.component!!.className)
        // No member is saved yet, so validated_phone is expected to be absent.
        assertEquals(null, bind.getStringExtra("validated_phone"))

        // Saved before web_go_bind_phone so that its phone can be passed on as validated_phone.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "m1"; phone = "13800000000" })
        val validated = open("web_go_bind_phone")
        assertEquals(PhoneAuthActivity::class.java.name, validated.component!!.className)
        assertEquals("13800000000", validated.getStringExtra("validated_phone"))

        val avatar = open("web_go_upload_avatar")
        assertEquals(UploadAvatarActivity::class.java.name, avatar.component!!.className)
        // upload_avatar_from is expected to name the handler that opened the page.
        assertEquals("UploadAvatarHandler", avatar.getStringExtra("upload_avatar_from"))
    }

    @Test
    fun webLinksOpenWebPages() {
        // href is relative, so the url extra is only checked to end with it.
        val dialog = open("dialog_webview?href=activity/lottery")
        assertEquals(TransparentWebViewActivity::class.java.name, dialog.component!!.className)
        assertTrue(dialog.getStringExtra("url")!!.endsWith("activity/lottery"))
        assertTrue(dialog.getBooleanExtra("background_transparent", false))

        // The target url is encoded as one value. launch_vip is expected to be appended to it, its
        // tag_id 9 copied to share_recommand_tag_id, and type topic to give title type 1.
        val page = open("common_html?url=" + Uri.encode("https://h5.local/topic?tag_id=9") + "&type=topic&launch_vip=1")
        assertEquals(DetailWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://h5.local/topic?tag_id=9&launch_vip=1", page.getStringExtra("url"))
        assertEquals(1, page.getIntExtra("webpage_title_type", 0))
        assertEquals("9", page.getStringExtra("share_recommand_tag_id"))
    }

    @Test
    fun screenLinksWithNoActivityInFrontOpenNothing() {
        // Destroying the only activity leaves none in front. Both links must still report handled
        // while starting nothing, which is checked on the application's shadow.
        screen.destroy()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/dialog_webview?href=activity/lottery")))
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/web_go_bind_phone")))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun memberAndTagLinksOpenTheirPages() {
        val member = open("member_detail?id=m9")
        assertEquals(com.daltavia.ui.member_detail.MemberDetailActivity::class.java.name, member.component!!.className)
        assertEquals("m9", member.getStringExtra("target_id"))
        // The defaults are the opposite of the expected values, so a missing is_half extra fails
        // either check.
        assertEquals(false, member.getBooleanExtra("is_half", true))
        assertEquals(true, open("half_member_detail?id=m9").getBooleanExtra("is_half", false))
        assertEquals(com.daltavia.ui.me.tags.EditInterestTagsActivity::class.java.name, open("edit_interest_tags").component!!.className)
    }

    @Test
    fun tabLinksRestartHomeOnTheirTab() {
        val home = open("seven_angel_tab")
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("reload_tab", home.action)
        // The -2 default makes a missing tab_index fail. This link's index comes from
        // TabIndexHelper.getIndex, while main_tab's comes from getTabIndex.
        assertEquals(tabs.TabIndexHelper.getIndex("live_love"), home.getIntExtra("tab_index", -2))

        val msg = open("main_tab?tab=msg")
        // Class name and action are compared as one list, so a failure shows both.
        assertEquals(listOf(MainActivity::class.java.name, "reload_tab"), listOf(msg.component!!.className, msg.action))
        assertEquals(tabs.TabIndexHelper.getTabIndex("msg"), msg.getIntExtra("tab_index", -2))
    }
}
