/*
 * Ignores the uri and only posts a BoostLotteryEvent on the event bus, leaving the reaction to its
 * subscribers.
 */
package app.schema

import android.net.Uri
import scheme.SchemeHandler
import app.event.BoostLotteryEvent
import com.daltavia.event.EventBusManager
import live.gift.scene.LoggerProvider

class BoostLotteryHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        LoggerProvider.get().i("ISchemaHandler", "BoostLotteryHandler onHandle :: ")
        EventBusManager.post(BoostLotteryEvent())
    }
}
