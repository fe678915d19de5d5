/*
 * The live room's gift effect piece (route /live/live_special_effects), in the room page's effect
 * area. A sent gift reaches it over EventBus (GiftConsumeParams: from the gift panel of a web page,
 * the guest gift sender, or the room's brarinex gift); it plays the gift's effect (its own SVGA, else
 * the gift's SVGA) and names giver, receiver and gift for a few seconds. Effects play one after
 * another.
 */
package com.daltavia.ui.live.business.specialeffect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltavia.event.EventBusManager
import com.daltavia.ui.base.view.CustomSVGAImageView
import gift.result.GiftConsumeParams
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.daltavia.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveSpecialEffectsFragment : Fragment() {

    lateinit var effectView: CustomSVGAImageView
        private set
    lateinit var textView: TextView
        private set

    private val queue = Channel<GiftConsumeParams>(Channel.UNLIMITED)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.live_special_effect_fragment, container, false)
        effectView = root.requireViewById(R.id.live_special_effect_svga)
        textView = root.requireViewById(R.id.live_special_effect_text)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBusManager.register(this)
        viewLifecycleOwner.lifecycleScope.launch { for (params in queue) play(params) }
    }

    override fun onDestroyView() {
        EventBusManager.unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftConsumed(params: GiftConsumeParams) {
        queue.trySend(params)
    }

    private suspend fun play(params: GiftConsumeParams) {
        val gift = params.gift
        val record = params.giftConsumeRecord
        val giver = gift?.member?.nickname ?: record?.member?.nickname
        val receiver = gift?.target?.nickname ?: record?.target?.nickname
        val name = gift?.name ?: record?.gift?.name
        (gift?.customSvgaFilePath ?: gift?.svgaName)?.let { effectView.showEffect(it, null) }
        textView.text = listOfNotNull(giver, receiver?.let { "送给 $it" }, name).joinToString(" ")
        textView.visibility = if (textView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        delay(SHOW_MILLIS)
        effectView.stopEffect()
        effectView.visibility = View.GONE
        textView.visibility = View.GONE
    }

    companion object {
        const val SHOW_MILLIS = 3_000L
    }
}
