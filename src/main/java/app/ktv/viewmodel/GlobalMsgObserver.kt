/*
 * Turns each chat payload into JSON, logs it, and switches on its msgType string to emit one typed
 * value into one of the view model's flows. Any other type, or a null JSON object, is logged and
 * then dropped.
 */
package app.ktv.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import event.ChorusMemberChange
import event.FinishScoreInfo
import com.daltavia.feature.live.familyroom.ktv.KtvLog
import com.daltavia.feature.live.familyroom.ktv.bean.KtvPlayAction
import chat.ChatPayloadImpl

/** Routes each global message to the view model's flows by its "msgType". */
class GlobalMsgObserver(val viewModel: FamilyKtvViewModel) : FlowCollector<ChatPayloadImpl> {
    override suspend fun emit(value: ChatPayloadImpl) {
        val payload = value
        val msg = payload.toJsonObject()
        // The log comes before the switch, so ignored messages still show up with their type and
        // full body.
        KtvLog.getLogger().v(viewModel.tag, "observeGlobalMsg :: type=${msg?.opt("msgType")}, obj=${msg}")

        // A null msg gives a null subject, which matches no branch, so msg is non-null inside
        // every branch.
        when (msg?.opt("msgType")) {
            "KTV_START_NEW" -> {
                // Start and stop share one flag flow: start sends true and stop sends false.
                viewModel.chorusFlag.emit(true)
            }
            "KTV_STOP_NEW" -> {
                viewModel.chorusFlag.emit(false)
            }
            "KTV_JOIN_CHORUS" -> {
                // A join always names one member, so the all-members flag is fixed to false.
                viewModel.settings.emit(
                    ChorusMemberChange(
                        true,
                        msg.optInt("memberId"),
                        false
                    )
                )
            }

            "KTV_EXIT_CHORUS" -> {
                // An exit can cover every member, and is_all is false when the key is absent.
                viewModel.settings.emit(
                    ChorusMemberChange(
                        false,
                        msg.optInt("memberId"),
                        msg.optBoolean("is_all", false)
                    )
                )
            }
            "KTV_FINISH_SCORE" -> {
                // Score results go to the flow read as the selected-song list, with the song code,
                // score and play id.
                viewModel.songSelectedList.emit(
                    FinishScoreInfo(
                        msg.optString("song_code"),
                        msg.optInt("score"),
                        msg.optInt("ktv_play_id"),
                    )
                )
            }
            "CUT_SONG_NEW" -> {
                viewModel.songId.emit(msg.optString("song_code"))
            }
            "CHOOSE_SONG_NEW" -> {
                // Choosing a song only ever emits true, and no branch here sends false.
                viewModel.presenterFlag.emit(true)
            }
            "KTV_STATE_MANAGE" -> {
                viewModel.playAction.emit(
                    KtvPlayAction(
                        msg.optString("song_code"),
                        msg.optString("action"),
                        msg.optString("action_val"),
                    )
                )
            }
        }
    }
}
