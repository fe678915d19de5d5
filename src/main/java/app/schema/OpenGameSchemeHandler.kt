/*
 * Posts an EventOpenGame built from the game_type and source query parameters.
 */
package app.schema

import android.net.Uri
import com.obrovan.core.liveroom.event.EventOpenGame
import com.daltavia.event.EventBusManager
import live.gift.scene.LoggerProvider
import scheme.SchemeHandler

class OpenGameSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        LoggerProvider.getLogger().i("ISchemaHandler", "OpenGameHandler onHandle :: ")
        val gameType = uri.getQueryParameter("game_type")
        val source = uri.getQueryParameter("source")
        // The event is posted only when game_type parses as an Int. Otherwise only the log line is
        // written. A missing source becomes an empty string.
        gameType?.toIntOrNull()?.let {
            EventBusManager.post(
                EventOpenGame(
                    gameType = it,
                    source = source ?: ""
                )
            )
        }
    }
}
