/*
 * The family room page the live container builds shows the stage of a family-mode room and
 * charges its pay scene in that mode once the room is entered; an exit-room event asks first and
 * its confirm leaves the room and closes the room page. The chat area gets the room's chat model, re-entry flag from the
 * enter extension included. The back key goes through the room's exit (the live container's
 * LiveRoomViewModel), whose confirmation reaches the page.
 */
package com.daltavia.feature.live.familyroom

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.errors.RoomMode
import com.obrovan.core.liveroom.ui.chat.ui.ChatMsgFragment
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import storage.StorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FamilyRoomFragmentTest {

    @Test
    fun familyRoomShowsStageAndConfirmsExit() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FamilyRoomFragment.newInstance(12L, 34L, RoomMode.FAMILY_THREE.value, EnterRoomExt(isFloatReenterRoom = true))
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, page).setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow()
        page.mRoomViewModel.setRoom(LiveRoom().apply { roomId = 12L; liveId = 34L; mode = RoomMode.FAMILY_THREE.value; imRoomId = "im-12" })
        fm.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, page.mBinding.layoutStage.visibility)
        assertEquals(RoomMode.FAMILY_THREE.value, page.stageMode)
        assertEquals(RoomMode.FAMILY_THREE.value, page.paySceneMode)
        val chat = page.childFragmentManager.findFragmentByTag("ChatMsgFragment") as ChatMsgFragment
        assertEquals("12", chat.chatMsgModel?.roomId)
        assertEquals("34", chat.chatMsgModel?.liveId)
        assertTrue(chat.chatMsgModel!!.isBackRoom)

        // The float-window guide was shown before, so the back key asks to confirm leaving (FamilyExitCoroutine).
        StorageManager.getPrimaryStore().putInt("family_room_apply_float_permission", 1)
        try {
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            StorageManager.getPrimaryStore().putInt("family_room_apply_float_permission", 0)
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(shadowOf(dialog).message.toString().startsWith("您确定要"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The page closes once the room is left.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
    }
}
