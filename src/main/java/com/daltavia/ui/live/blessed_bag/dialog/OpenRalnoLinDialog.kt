/*
 * The open-crystal dialog of a member's crystal box (route /live/crystal_dialog; the member detail
 * card's crystal box fills it through setData). It shows the crystal's gift for the member and its
 * price (or that it opens free) and opens it by sending that gift to the member
 * (OpenBlessedViewModel): a sent gift closes the dialog, too few roses offers the purchase that
 * resends it.
 */
package com.daltavia.ui.live.blessed_bag.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.api.ApiResultHandler
import app.ralnolin.OpenBlessedViewModel
import me.daltavia.R
import router.Router

class OpenRalnoLinDialog : DialogFragment() {

    // The crystal and where it is opened; set by setData or, on the route, by OpenRalnoLinDialogInjection.
    var targetId: String? = null
    var nickname: String? = null
    var isFriendType: Boolean = false
    var giftId: Int? = null
    var giftIconUrl: String? = null
    var giftPrice: Int? = null
    var isFreeGift: Boolean = false
    var mode: String? = null
    var roomId: String? = null
    var pageFrom: String? = null
    var recomId: String? = null
    var cupid: String? = null
    var liveId: String? = null

    val viewModel: OpenBlessedViewModel by viewModels()

    fun setData(
        targetId: String?, nickname: String?, isFriendType: Boolean, giftId: Int?, giftIconUrl: String?, giftPrice: Int?,
        isFreeGift: Boolean, mode: Any?, roomId: String?, pageFrom: String?, recomId: String?, cupid: String?, liveId: Any?,
    ): OpenRalnoLinDialog = apply {
        this.targetId = targetId
        this.nickname = nickname
        this.isFriendType = isFriendType
        this.giftId = giftId
        this.giftIconUrl = giftIconUrl
        this.giftPrice = giftPrice
        this.isFreeGift = isFreeGift
        this.mode = mode?.toString()
        this.roomId = roomId
        this.pageFrom = pageFrom
        this.recomId = recomId
        this.cupid = cupid
        this.liveId = liveId?.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Router.inject(this)
        val root = inflater.inflate(R.layout.dialog_open_ralno_lin, container, false)
        root.requireViewById<View>(R.id.open_crystal_icon).contentDescription = giftIconUrl
        root.requireViewById<TextView>(R.id.open_crystal_title).text =
            "开启${nickname.orEmpty()}的${if (isFriendType) "挚友" else ""}水晶"
        root.requireViewById<TextView>(R.id.open_crystal_price).text =
            if (isFreeGift) "本次免费开启" else "需赠送 ${giftPrice ?: 0} 玫瑰"
        root.requireViewById<View>(R.id.open_crystal_open).setOnClickListener { open() }
        root.requireViewById<View>(R.id.open_crystal_close).setOnClickListener { dismissAllowingStateLoss() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.giftRecordEvent.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }
        viewModel.routeEvent.observe(viewLifecycleOwner) { route ->
            ApiResultHandler.showBuyRoseDialog(context, route.desc, PAGE_TITLE, null, roomId, route.path, route.extraParams)
        }
    }

    private fun open() {
        viewModel.sendGift(
            targetId, giftId, giftPrice, mode, roomId, pageFrom, recomId, cupid,
            if (isFreeGift) 1 else 0, liveId, PAGE_TITLE, PAGE_TITLE, pageFrom ?: PAGE_TITLE
        )
    }

    companion object {
        const val PAGE_TITLE = "open_crystal"
    }
}
