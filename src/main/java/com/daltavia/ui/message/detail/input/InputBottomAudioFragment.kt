/*
 * Hosts the chat input's audio record button and turns each finished recording into an outgoing
 * audio message. Every view model is resolved against the host activity, so this fragment shares
 * one instance of each with the other fragments of the same chat screen. The record button first
 * asks the listener whether recording may start. A chat with a ticket tag always passes; otherwise
 * the current relationship status is checked against a relation limit, and that check may show a
 * dialog. When the recording ends, the file is sent through the send-message presenter and the
 * send is reported to the message tracker.
 */
package com.daltavia.ui.message.detail.input

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.MessageTracker
import app.chat.send.SendMsgViewModel
import app.relation2.AnalyticsTracker
import relation.RelationStatusViewModel
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.message.detail.msglist.MsgListViewModel
import com.daltavia.ui.message.detail.rtc.RtcViewModel
import com.daltavia.ui.message.view.AudioRecordButton
import message.conversation.MessageViewModel
import draft.DraftViewModel
import draft.PanelViewModel
import gradient.GradientIncomeViewModel
import inputstatus.InputStatusViewModel
import messaging.MessageType
import popup.PopupClickViewModel
import valueservice.ValueServiceViewModel
import me.daltavia.databinding.FragmentInputBottomAudioBinding
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class InputBottomAudioFragment : ScopeFragment() {

    private var _binding: FragmentInputBottomAudioBinding? = null
    /**
     * Throws if read before onCreateView has assigned the backing field.
     */
    private val binding get() = _binding!!
    /**
     * Passing the activity as owner means requireActivity runs on first access, so this property
     * must not be read before the fragment is attached.
     */
    private val mViewModel: MessageViewModel by viewModel(ownerProducer = { requireActivity() })
    private val relationViewModel: RelationStatusViewModel by viewModel(ownerProducer = { requireActivity() })
    private val inputViewModel: InputViewModel by viewModel(ownerProducer = { requireActivity() })
    private val gradientIncomeViewModel: GradientIncomeViewModel by viewModel(ownerProducer = { requireActivity() })
    private val draftViewModel: DraftViewModel by viewModel(ownerProducer = { requireActivity() })
    private val popupClickViewModel: PopupClickViewModel by viewModel(ownerProducer = { requireActivity() })
    private val panelViewModel: PanelViewModel by viewModel(ownerProducer = { requireActivity() })
    private val inputStatusViewModel: InputStatusViewModel by viewModel(ownerProducer = { requireActivity() })
    private val sendMsgViewModel: SendMsgViewModel by viewModel(ownerProducer = { requireActivity() })
    private val rtcViewModel: RtcViewModel by viewModel(ownerProducer = { requireActivity() })
    private val msgViewModel: MsgListViewModel by viewModel(ownerProducer = { requireActivity() })
    private val valueServiceViewModel: ValueServiceViewModel by viewModel(ownerProducer = { requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInputBottomAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener object is built when the fragment is constructed, so it already exists
        // here.
        binding.inputAudioButton.setListener(audioRecordListener)
    }

    /** Also the listener of the chat input bar's own hold-to-talk button (MessageUI). */
    val audioRecordListener = object : AudioRecordButton.Listener {

        override fun canStartRecord(): Boolean {
            // A ticket chat skips the relation limit check entirely.
            if (mViewModel.hasTicketChatTag()) {
                return true
            }
            val conversation = mViewModel.getCurrentConfig()
            // The status may be null, and it is passed on to the limit check unchanged.
            val status = relationViewModel.statusState.value as RelationshipStatus?
            val isUserMessage = !AnalyticsTracker.isBlocked(conversation)
            // Without a context no relation limit is checked
            val ctx = context ?: return true
            // checkRelationLimit returns true when the user is limited, so the result is negated;
            // a limited user cannot start recording and sees the dialog.
            return !AnalyticsTracker.checkRelationLimit(
                activity = ctx,
                status = status,
                isShowDialog = true,
                isUserMessage = isUserMessage
            )
        }

        override fun onRecordFinished(uri: Uri, duration: Int) {
            // If the presenter is null, nothing is sent, but the tracking call below still runs.
            sendMsgViewModel.getPresenter()?.sendMessage(
                type = MessageType.AUDIO,
                audioFile = if (uri.toString().startsWith("file://")) {
                    File(uri.toString().replace("file://", ""))
                } else {
                    File(uri.path.orEmpty())
                },
                audioDuration = duration,
                isAudioRecord = true
            )
            // Reported with the conversation id and the other member id (the repository key).
            MessageTracker.reportSendMsg(
                conversationId = mViewModel.conversationId,
                otherId = mViewModel.repositoryKey,
                msgType = MessageType.AUDIO.value,
                source = "PanelShadow:SendAudio"
            )
        }

        // The listener ignores recording state changes.
        override fun onStateChanged(type: AudioRecordButton.RecordState) {
        }
    }

    companion object {
        /**
         * Also exposes newInstance to Java callers as a static method.
         */
        @JvmStatic
        fun newInstance(): InputBottomAudioFragment {
            return InputBottomAudioFragment()
        }
    }
}
