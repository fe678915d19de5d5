/*
 * The CP announcement banner of the room lists (route /live/family_announce_broadcast): setData
 * queues the announcements a list fetched (one message id once), the banner shows them one after
 * another ("sender ❤ receiver" and the banner name), each for five seconds, and stays on the last
 * until a later pull queues more; clearEffectList empties it.
 */
package com.daltavia.feature.live.familyeffect

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daltavia.feature.live.familyeffect.bean.CpAnnounceUiBean

class CpAnnounceBroadcastFragment : Fragment() {

    private val effects = ArrayList<CpAnnounceUiBean>()
    private var banner: TextView? = null
    /** Index in [effects] of the announcement shown. */
    private var current = 0
    private var moving = false
    private val handler = Handler(Looper.getMainLooper())
    private val next = Runnable {
        moving = false
        current++
        show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            banner = this
            show()
        }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(next)
        moving = false
        banner = null
    }

    /** Queues the announcements whose message id is not queued yet. */
    fun setData(list: ArrayList<CpAnnounceUiBean>?) {
        list?.forEach { bean ->
            val msgId = bean.announceInfo?.msgId
            if (effects.none { it.announceInfo?.msgId == msgId }) effects.add(bean)
        }
        show()
    }

    fun clearEffectList() {
        effects.clear()
        handler.removeCallbacks(next)
        moving = false
        current = 0
        show()
    }

    private fun show() {
        val view = banner ?: return
        val info = effects.getOrNull(current)?.announceInfo
        view.visibility = if (info == null) View.GONE else View.VISIBLE
        view.text = info?.let { "${it.leftInfo?.nickname.orEmpty()} ❤ ${it.rightInfo?.nickname.orEmpty()} ${it.name.orEmpty()}".trim() }
        if (!moving && current < effects.size - 1) {
            moving = true
            handler.postDelayed(next, SHOW_MILLIS)
        }
    }

    companion object {
        const val SHOW_MILLIS = 5_000L
    }
}
