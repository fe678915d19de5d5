/*
 * Asks whether a reception host waits for the member: the LiveReceptionRepository bound in Koin
 * fetches the host's room, and the answer goes to the callback on the main thread (true with the
 * room when one is offered, false with null otherwise or without a repository). Made with the
 * register reception page as its view, it asks for the room of the page's source material and
 * hands the answer to the page (null when none is offered).
 */
package reception

import android.app.Activity
import android.content.Intent
import app.login.LiveReceptionRepository
import com.daltavia.ui.login.bean.RegisterLiveReceptionBean
import contract.ReceptionPresenter
import contract.ReceptionView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

class WaitReceptionPresenter() : ReceptionPresenter {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var view: ReceptionView? = null

    constructor(view: ReceptionView) : this() {
        this.view = view
    }

    override fun requestReception(sourceMaterial: String?) {
        val repository = GlobalContext.getOrNull()?.getOrNull<LiveReceptionRepository>()
        scope.launch {
            val room = try {
                repository?.getReceptionRoom(sourceMaterial)
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) { view?.handleGotRoomResult(room) }
        }
    }

    fun request(callback: (Boolean, RegisterLiveReceptionBean?) -> Unit) {
        val repository = GlobalContext.getOrNull()?.getOrNull<LiveReceptionRepository>()
        if (repository == null) {
            callback(false, null)
            return
        }
        scope.launch {
            val bean = try {
                repository.getLiveReception("register")
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) { callback(bean != null, bean) }
        }
    }

    /** Opens the reception page with the offered room (new reception layout), as after registering. */
    fun gotoReception(activity: Activity, bean: RegisterLiveReceptionBean) {
        val intent = Intent(activity, com.daltavia.ui.matchmaker.MatchMakerReceptionActivity::class.java)
        bean.video_room_info?.let { intent.putExtra("video_room_mode", it.mode ?: 0) }
        intent.putExtra("config_bean", bean)
        intent.putExtra("page_from", "register")
        activity.startActivity(intent)
    }
}
