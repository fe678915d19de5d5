/*
 * The return-gift window of a voice room: after a guest's gift it offers the room's gifts to send one
 * back to the giver. The first gift starts selected; send posts it to the server as a gift of the
 * room's scene and reports through the GiftSendListener (onBeforeSend, then onSuccess or onFail).
 */
package com.daltavia.ui.gift.widget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import app.gift.cache.GiftListCache
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.gift.adapter.IntentStrategy
import com.daltavia.ui.gift.adapter.ReturnGiftWinAdapter
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReturnGiftWinFragment : DialogFragment() {

    private var member: LiveMember? = null
    private var roomId: String? = null
    private var sceneAlias: String = ""
    private var recomId: String = ""
    private var dotPage: String? = null
    private var listener: GiftSendListener? = null
    private var selectedGift: Gift? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The member, room and listener are not kept with the saved state; a recreated window closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        val context = requireContext()
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { text = "回礼给 ${member?.nickname ?: "TA"}"; gravity = Gravity.CENTER })
            addView(list)
            addView(Button(context).apply { text = "回礼"; setOnClickListener { sendSelected() } })
        }
        val targetId = member?.member_id
        GiftListCache.getGiftListWithCache(true, sceneAlias, null, 0, null, targetId) { response ->
            val gifts = response?.gift_list ?: response?.gift
            // The answer may come on the network thread; the list is filled on the main thread.
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                list.adapter = ReturnGiftWinAdapter(context, gifts, object : IntentStrategy {
                    override fun onGiftSelected(gift: Gift?) { selectedGift = gift }
                })
            }
        }
        return Dialog(context).apply { setContentView(root) }
    }

    /** Sends the selected gift back to the giver; nothing happens without a gift or a giver. */
    private fun sendSelected() {
        val gift = selectedGift ?: return
        val target = member ?: return
        listener?.onBeforeSend(gift, target.convertToMember())
        val packet = gift.isPacketGift()
        ApiResultHandler.appealService.sendGiftWithScene(
            gift.gift_id, target.member_id, sceneAlias, roomId ?: "", 1, "", if (packet) gift.gift_id else 0,
            if (packet) 1 else 0, 0L, recomId, "", ""
        ).enqueue(object : Callback<GiftConsumeRecord> {
            override fun onResponse(call: Call<GiftConsumeRecord>, response: Response<GiftConsumeRecord>) {
                val record = response.body()
                if (response.isSuccessful && record != null) listener?.onSuccess(target.member_id ?: "", record) else listener?.onFail()
            }

            override fun onFailure(call: Call<GiftConsumeRecord>, t: Throwable) {
                listener?.onFail()
            }
        })
        dismissAllowingStateLoss()
    }

    companion object {
        /** Shows the window over [activity] for a gift [member] sent in room [roomId]; null when there is no activity. */
        @JvmStatic
        fun newInstance(
            activity: FragmentActivity?, member: LiveMember?, roomId: String?, sceneAlias: String, recomId: String,
            dotPage: String? = null, listener: GiftSendListener? = null,
        ): ReturnGiftWinFragment? {
            val manager = activity?.supportFragmentManager ?: return null
            if (manager.isStateSaved) return null
            return ReturnGiftWinFragment().also {
                it.member = member
                it.roomId = roomId
                it.sceneAlias = sceneAlias
                it.recomId = recomId
                it.dotPage = dotPage
                it.listener = listener
                it.show(manager, "ReturnGiftWinFragment")
            }
        }
    }
}
