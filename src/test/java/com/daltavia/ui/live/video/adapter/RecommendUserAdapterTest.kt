/*
 * The video list's recommend cards (RecommendUserAdapter) over the home member list's answer
 * (GET v3/members/list from a local server), in a list on screen: the cards show the members, a live
 * member's card enters the room, and the card, match button and VIP badge of another member reach
 * the page's listener (BaseCardAdapter.OnClickViewListener, as the home page implements it).
 * Nothing in the program creates this adapter yet, so the test hosts it as such a page would.
 */
package com.daltavia.ui.live.video.adapter

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.home.adapter.BaseCardAdapter
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import liveenter.LiveEnterType
import model.MemberListParamModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInApp

@RunWith(RobolectricTestRunner::class)
class RecommendUserAdapterTest {
    private val server = MockWebServer()
    /**
     * Each listener callback appends one line made of kind, member id and position, so tests
     * compare exact call sequences, and an empty list means no callback fired.
     */
    private val taps = mutableListOf<String>()
    private lateinit var adapter: RecommendUserAdapter
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        // Runs the signed-in app setup with sex set to 1, before the server, the services and the
        // views below are built.
        SignedInApp.start(RuntimeEnvironment.getApplication()) { sex = 1 }
        // One answer with two members: m1 is live in scene r9 and carries a wreath animation; m2
        // is not live and has vip, like_me, a height label, a city, a medal and three moments, the
        // second being a video.
        server.enqueue(MockResponse().setBody(
            """[{"id":"m1","member_id":"m1","nickname":"小一","age":25,"recomId":"rc1","exp_id":"e1",
                 "live_status":{"is_live":true,"scene_id":"r9","mode":2},
                 "brand":{"svga_name":"wreath.svga","decorate":"https://img/d.png"}},
                {"id":"m2","member_id":"m2","nickname":"小二","age":26,"sex":1,"vip":true,"like_me":true,
                 "labels":[{"type":"height","value":"170cm"}],"current_location":{"city":"杭州"},
                 "brand":{"medal_suit":"https://img/m.png"},
                 "moment_info":[{"image_type":"image","image_url":"https://img/1.png"},
                   {"image_type":"video","image_url":"https://img/2.png"},{"image_type":"image","image_url":"https://img/3.png"}]}]"""
        ))
        server.start()
        // Clears cached network state, then points the base URL at the local server, so the member
        // list request goes there.
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()

        // Runs the home list request synchronously for page 1; the non-null assertion fails the
        // setup if the answer has no parsed body.
        val members = ApiResultHandler.getAppealService().getMemberList(MemberListParamModel(1).toParams()).execute().body()!!
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The adapter gets a copy of the parsed list, not the list the call returned.
        adapter = RecommendUserAdapter(activity, ArrayList(members))
        adapter.setOnClickViewListener(object : BaseCardAdapter.OnClickViewListener {
            override fun onClickItem(targetMember: RecommendUserBean?, position: Int) { taps += "item ${targetMember?.id} $position" }
            override fun onClickHi(view: View, targetMember: RecommendUserBean?, position: Int) { taps += "hi ${targetMember?.id} $position" }
            override fun onClickVipFlag(targetMember: RecommendUserBean?, position: Int) { taps += "vip ${targetMember?.id} $position" }
        })
        // Inside apply, a plain adapter would name the RecyclerView's own property, so the test's
        // field is reached through this@RecommendUserAdapterTest.
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = this@RecommendUserAdapterTest.adapter }
        activity.setContentView(list)
        // An exact 1080 by 6000 measure and layout gives the list enough height to lay out both
        // cards, so holders exist for positions 0 and 1 without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
    }

    @After
    fun tearDown() {
        // Puts back the enter type the live card sets and the network config and cache, so the
        // next test starts from defaults.
        LiveEnterType.reset()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Casts to the adapter's own holder; this throws when the position has no laid-out holder.
     */
    private fun card(position: Int) = (list.findViewHolderForAdapterPosition(position) as RecommendUserAdapter.RecommendViewHolder).binding

    @Test
    fun cardsShowTheServersMembers() {
        // The query shows what MemberListParamModel(1) becomes: page 1, scene home and
        // personalize_recommend 1.
        assertEquals("/v3/members/list?page=1&scene=home&personalize_recommend=1", server.takeRequest().path)
        val live = card(0)
        assertEquals("小一", live.tvNickname.text.toString())
        // A live member's card shows the live cover and hides the match button.
        assertEquals(View.VISIBLE, live.liveCover.visibility)
        assertEquals(View.GONE, live.btnMatch.visibility)
        // An animated wreath plays on attach, and once it shows it stands for the static decoration.
        assertEquals(View.VISIBLE to View.GONE, live.svgView.visibility to live.avatarDecorate.visibility)
        val other = card(1)
        assertEquals("小二", other.tvNickname.text.toString())
        assertEquals("26岁", other.tvAge.text.toString())
        // The distance text is a separator followed by the city from current_location.
        assertEquals(" · 杭州", other.tvDistance.text.toString())
        assertEquals("170cm", other.tvLabel.text.toString())
        // This monologue text comes from m2's like_me being true.
        assertEquals("她喜欢了我", other.tvMonologue.text.toString())
        assertEquals(View.VISIBLE, other.btnDetail.visibility)
        assertEquals(View.VISIBLE, other.imgMedalSuit.visibility)
        // The moment stub has been inflated into a ConstraintLayout with one card per moment, so
        // three children for m2.
        val moments = other.momentStub as ConstraintLayout
        assertEquals(3, moments.childCount)
        // The second moment is a video: its card shows the video mark, the first one's does not.
        assertEquals(View.GONE to View.VISIBLE,
            (moments.getChildAt(0) as CardView).getChildAt(1).visibility to (moments.getChildAt(1) as CardView).getChildAt(1).visibility)
    }

    @Test
    fun liveMembersCardEntersTheRoom() {
        // m1 is live, so a tap on the card starts the room instead of calling the page listener.
        card(0).cardClick.performClick()

        // Robolectric records activity starts on the application, and nextStartedActivity takes
        // the oldest recorded one.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", started.component?.className)
        // The room id is m1's live_status.scene_id.
        assertEquals("r9", (started.getSerializableExtra("live_room") as BaseLiveRoom).room_id)
        val ext = started.getSerializableExtra("live_room_ext") as VideoRoomExt
        // recomId comes from the member's own recomId field.
        assertEquals("为你推荐" to "rc1", ext.fromType to ext.recomId)
        assertEquals("cupid_tab", LiveEnterType.getEnterType())
        // No listener callback ran for the live card.
        assertEquals(emptyList<String>(), taps)
    }

    @Test
    fun otherMembersCardOpensTheMember() {
        // m2 is not live, so the card tap goes to onClickItem with position 1.
        card(1).cardClick.performClick()
        assertEquals(listOf("item m2 1"), taps)
    }

    @Test
    fun matchButtonGreetsOnce() {
        val button = card(1).btnMatch
        button.performClick()
        assertEquals(listOf("hi m2 1"), taps)
        // After the first greeting the button stops taking clicks, so one tap yields exactly one
        // hi.
        assertFalse(button.isClickable)
    }

    @Test
    fun vipBadgeOpensTheVipPage() {
        // btnDetail is the VIP badge m2 shows; its tap reaches onClickVipFlag.
        card(1).btnDetail.performClick()
        assertEquals(listOf("vip m2 1"), taps)
    }
}
