/*
 * The CP announcement banner of the room lists (route /live/family_announce_broadcast): setData
 * queues the announcements a list fetched (one message id once), the banner shows the first one
 * ("sender ❤ receiver" and the banner name) and clearEffectList empties it.
 */
package com.daltavia.feature.live.familyeffect

import android.os.Bundle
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            banner = this
            show()
        }

    override fun onDestroyView() {
        super.onDestroyView()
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
        show()
    }

    private fun show() {
        val view = banner ?: return
        val info = effects.firstOrNull()?.announceInfo
        view.visibility = if (info == null) View.GONE else View.VISIBLE
        view.text = info?.let { "${it.leftInfo?.nickname.orEmpty()} ❤ ${it.rightInfo?.nickname.orEmpty()} ${it.name.orEmpty()}".trim() }
    }
}
