/*
 * The live room's top effects (route /live/live_top_effects), in the room page's effect area: the
 * room view model's magic emoji of a member on the mic (its SVGA, with the member's name), a live card
 * given to a member, and the entry notice of a live link, each shown for a few seconds.
 */
package com.daltavia.ui.live.business.specialeffect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltavia.ui.base.view.CustomSVGAImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LiveTopEffectsFragment : Fragment() {

    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var effectView: CustomSVGAImageView
        private set
    lateinit var textView: TextView
        private set

    private var hideJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.live_top_effect_fragment, container, false)
        effectView = root.requireViewById(R.id.live_top_effect_svga)
        textView = root.requireViewById(R.id.live_top_effect_text)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            liveRoomViewModel.magicEmojiFlow.collect { (memberId, svgaUrl) ->
                show("${nameOf(memberId)}的魔法表情", svgaUrl)
            }
        }
        scope.launch { liveRoomViewModel.liveCardEffect.collect { show("${nameOf(it)}获得了直播卡", null) } }
        scope.launch { liveRoomViewModel.connectLiveEnterTip.collect { show(it, null) } }
    }

    private fun nameOf(memberId: String): String =
        liveRoomViewModel.micSeatsFlow.value.firstOrNull { it.member.id == memberId }?.member?.nickname?.ifEmpty { null } ?: memberId

    private fun show(text: String?, svga: String?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (svga.isNullOrEmpty()) effectView.visibility = View.GONE else effectView.showEffect(svga, null)
        hideJob?.cancel()
        hideJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(SHOW_MILLIS)
            effectView.stopEffect()
            effectView.visibility = View.GONE
            textView.visibility = View.GONE
        }
    }

    companion object {
        const val SHOW_MILLIS = 3_000L
    }
}
