/*
 * Binds two rows of the PK invite list by hand and checks their texts and the invite callback. The
 * adapter is set to PK mode and given a listener that records each invite as a member id and an
 * invite type. It is then fed one host with live_status 1 and one with live_status 2. Each row is
 * created and bound directly on the adapter with view type 0 and read back through the item
 * binding.
 */
package com.daltavia.ui.live.pk_live.adapter

import android.app.Activity
import android.widget.FrameLayout
import binding.PkLaunchItemBinding
import com.daltavia.ui.live.pk_live.bean.PKLaunchBean
import com.daltavia.ui.me.bean.V2Member
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pkinvite.AliPayRepo

/**
 * The PK invite list binds a live host with an invite button that hands the member and the
 * invite type (0 = PK) to the list's listener, and a busy host with its state and no invite.
 */
@RunWith(RobolectricTestRunner::class)
class PkLaunchListAdapterTest {

    @Test
    fun liveHostRowInvitesBusyHostRowDoesNot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val invites = ArrayList<Pair<String?, Int>>()
        val adapter = PkLaunchListAdapter(activity, null).apply {
            setPKMode(true)
            setListener(object : AliPayRepo {
                override fun onInvite(memberId: String?, inviteType: Int) {
                    invites.add(memberId to inviteType)
                }
            })
            updateData(arrayListOf(
                PKLaunchBean().apply { member = V2Member().apply { id = "h1"; nickname = "Lin" }; live_status = 1 },
                PKLaunchBean().apply { member = V2Member().apply { id = "h2" }; live_status = 2 }
            ), true)
        }
        val parent = FrameLayout(activity)
        // One holder per item, so each row has its own views; itemCount must be 2 for rows[1] to
        // exist.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }
        }.map { PkLaunchItemBinding.bind(it.itemView) }

        assertEquals("好友主播", rows[0].titleText.text.toString())
        assertEquals("Lin", rows[0].nickname.text.toString())
        assertEquals("邀请", rows[0].actionButton.text.toString())
        // The busy host's button shows its state in place of the invite label.
        assertEquals("挑战中", rows[1].actionButton.text.toString())
        rows[0].actionButton.performClick()
        // The single click yields exactly one invite: member h1 with type 0.
        assertEquals(listOf<Pair<String?, Int>>("h1" to 0), invites)
    }
}
