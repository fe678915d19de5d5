/*
 * Loads bubble control data for a chat between the signed-in member and one other member. It reads
 * the member's own id from the app context and asks the supplied function for the other id. If
 * either id is empty, it logs the problem, reports which side is missing and returns null.
 * Otherwise it passes both ids to the repository's setSearchId.
 */
package bubble

import app.chat.BubbleManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.bean.BubbleControlData
import app.delegate.AppDelegate
import live.gift.scene.LoggerProvider
import monitor.ErrorReporter
import util.StringUtils

/**
 * 气泡控制数据加载器
 */
class BubbleControlLoader(private val getOtherId: () -> String) {
    private val tag = BubbleControlLoader::class.java.simpleName

    private var repository: BubbleManager = BubbleManager()

    /**
     * 获取气泡数据
     * */
    suspend fun load(): BubbleControlData? {
        val meId = ExtCurrentMember.mine(AppDelegate.getAppContext()).id ?: ""
        // This is called on every load, so the other id reflects the caller's state at that moment
        // rather than at construction.
        val otherId = getOtherId.invoke()

        LoggerProvider.get().i(tag, "load :: meId = $meId,otherId=$otherId")

        if (StringUtils.isEmpty(meId)) {
            LoggerProvider.get().e(tag, "load :: meId = $meId,otherId=$otherId", true)
            ErrorReporter.report("meIdException")
            return null
        }
        if (StringUtils.isEmpty(otherId)) {
            LoggerProvider.get().e(tag, "load :: meId = $meId,otherId=$otherId", true)
            ErrorReporter.report("otherIdException")
            return null
        }
        return repository.setSearchId(meId, otherId)
    }
}
