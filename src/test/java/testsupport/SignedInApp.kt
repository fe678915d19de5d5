package testsupport

import android.app.Application
import android.content.ComponentName
import android.os.Binder
import account.AccountHelper
import app.delegate.AppDelegate
import com.daltavia.base.service.DaltaviaService
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import org.robolectric.Shadows.shadowOf
import runtime.AppRuntime
import storage.StorageManager

/**
 * Set-up shared by the tests of screens that open signed in: fresh storage, privacy agreed, the member u1
 * (token t1, as [member] adds to it) stored and cached, and the app's background service bindable.
 */
object SignedInApp {
    fun start(app: Application, member: CurrentMember.() -> Unit = {}) {
        ShadowMMKV.reset()
        // The account's own id and token (set by IM tests) would stand before the member's.
        AccountHelper.getAccountService().apply { id = ""; token = "" }
        AppDelegate.initStorageModule2(app)
        AppRuntime.onPrivacyAgreed()
        StorageManager.getPrimaryStore().putString("pre_local_user_id", "u1")
        StorageManager.getPrimaryStore().putString("pre_local_user_token", "t1")
        ExtCurrentMember.save(app, CurrentMember().apply { id = "u1"; token = "t1"; nickname = "n" }.apply(member))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DaltaviaService::class.java), Binder())
    }
}
