/*
 * The client id that Getui reports reaches PushManager2 once PushInitializer has started
 * push for the member, and is kept as "getui_cid", the key member creation sends as push_id.
 */
package app.push

import app.bootstrap.PushInitializer
import com.obrovan.base.push.getui.getui.MlGTService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.StorageManager

@RunWith(RobolectricTestRunner::class)
class PushClientIdTest {

    @After
    fun tearDown() {
        PushManager2.unregister()
        StorageManager.primaryStore.remove("getui_cid")
    }

    @Test
    fun getuiClientIdIsKeptForMemberCreation() {
        PushInitializer.initialize(RuntimeEnvironment.getApplication(), "me")
        val getui = Robolectric.buildService(MlGTService::class.java).create().get()

        getui.onReceiveClientId(getui, "cid-42")

        assertEquals("cid-42", StorageManager.primaryStore.getString("getui_cid", ""))
    }
}
