/*
 * The live room's garland (wreath) piece (route /live/live_wreath), in the room page's effect area.
 * LiveWreathViewModel hands on the room's garland messages: a received garland shows its text with the
 * giver's avatar for a few seconds; a member putting a garland on, while on the mic, makes the room
 * reload its seats so the seat shows the new garland.
 */
package com.daltavia.ui.live.business.wreath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.live.wreath.LiveWreathViewModel
import com.daltavia.ui.live.brand.BrandReplaceUIBean
import com.daltavia.utils.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveWreathUpdateFragment : Fragment() {

    val viewModel: LiveWreathViewModel by viewModel()
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var noticeView: View
        private set
    private lateinit var textView: TextView
    private lateinit var avatarView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        noticeView = inflater.inflate(R.layout.live_wreath_fragment, container, false)
        textView = noticeView.requireViewById(R.id.live_wreath_text)
        avatarView = noticeView.requireViewById(R.id.live_wreath_avatar)
        return noticeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { viewModel.brandReplaceFlow.collect { showNotice(it) } }
        scope.launch {
            viewModel.wreathIdFlow.collect { id -> if (liveRoomViewModel.isMemberOnMic(id)) liveRoomViewModel.refreshMicSeat() }
        }
    }

    private suspend fun showNotice(bean: BrandReplaceUIBean) {
        textView.text = bean.content
        ImageLoader.getInstance().load(context, avatarView, bean.targetAvatarUrl)
        noticeView.visibility = View.VISIBLE
        delay(SHOW_MILLIS)
        noticeView.visibility = View.GONE
    }

    companion object {
        const val SHOW_MILLIS = 5_000L
    }
}
