package message.conversation

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.message.bean.MessageNotificationDialogUiState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The chat screen's view model (messageModule), as MessageUI uses it when opened with
// need_push_notification: with the app's notifications off it asks for the notification permission.
@RunWith(RobolectricTestRunner::class)
class MessageNotificationPromptTest {

    @Test
    fun notificationsOffAskForThePermission() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val store = ViewModelStore()
        val vm = GlobalContext.get().get<MessageViewModel>()
        store.put("chat", vm)
        val got = CompletableDeferred<MessageNotificationDialogUiState>()
        vm.viewModelScope.launch { got.complete(vm.dialogUiState.first()) }
        shadowOf(Looper.getMainLooper()).idle()

        vm.showDialog()
        vm.shouldPushNotification()
        val end = System.currentTimeMillis() + 10_000
        while (!got.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        store.clear()

        val state = got.getCompleted() as MessageNotificationDialogUiState.NotificationPermission
        assertEquals("不想错过TA的任何消息？", state.title)
        assertEquals("开启权限", state.confirmBtn)
    }
}
