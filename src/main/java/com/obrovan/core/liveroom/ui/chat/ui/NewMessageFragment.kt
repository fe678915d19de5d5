/*
 * Shows or hides a new-message button when EventBus events arrive. A tap on the button posts a
 * scroll-to-bottom event, hides the button and records an analytics event. The binding is created
 * in onCreateView, but the bus subscription lasts from onCreate to onDestroy. An event that
 * arrives before the view exists therefore finds a null binding and does nothing.
 */
package com.obrovan.core.liveroom.ui.chat.ui

import trackparams.TrackEventParams
import analysis.AnalysisService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obrovan.core.live.base.databinding.FragmentChatNewMessageBtnBinding
import com.obrovan.core.liveroom.ui.chat.event.EventShowMessageBtn
import com.obrovan.core.liveroom.ui.chat.event.EventSlideBottom
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.ServiceLocator

class NewMessageFragment : Fragment() {

    /**
     * Stays null until onCreateView runs, and every use goes through ?. so calls made without a
     * view do nothing.
     */
    private var mBinding: FragmentChatNewMessageBtnBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentChatNewMessageBtnBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMessageBtn(showMessageBtn: EventShowMessageBtn) {
        // The flag is compared with true, so a null flag hides the button.
        if (showMessageBtn.isShowBtn == true) {
            showNewMessageBtn()
        } else {
            hideNewMessageBtn()
        }
    }

    fun showNewMessageBtn() {
        mBinding?.newMessageBtn?.visibility = View.VISIBLE
        // The listener is set again on every show, which replaces the previous one.
        mBinding?.newMessageBtn?.setOnClickListener {
            EventBus.getDefault().post(EventSlideBottom(true))
            hideNewMessageBtn()
            val par = TrackEventParams("底部有新消息")
            val service = ServiceLocator.getService(AnalysisService::class.java)
            service?.trackEvent(par)
        }
    }

    fun hideNewMessageBtn() {
        mBinding?.newMessageBtn?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
