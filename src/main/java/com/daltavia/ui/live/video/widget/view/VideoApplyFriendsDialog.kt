/*
 * Shows a centered dialog with a live member's avatar, nickname and up to three gift choices, and
 * reports what the user taps to an ApplyFriendsCallback. initDataAndView fills the gift panels
 * from gifList by index, wires every click handler and sends an exposure analytics event. Panel
 * clicks update the shared gift and element_content fields, which the add-friend click later
 * passes to the callback. onCreateContentView must run before initDataAndView, because binding is
 * lateinit and initDataAndView reads it.
 */
package com.daltavia.ui.live.video.widget.view

import analytics.EventBuilder
import analysis.AnalysisService
import databinding.DialogAddFriendsNormalTestAlwaysBinding
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.base.view.BaseDialog
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.utils.ImageLoader
import java.util.ArrayList
import display.ScreenUtils
import me.daltavia.R
import service.ServiceLocator
import zj.SensorsTracker

class VideoApplyFriendsDialog constructor(val recomId: String?, val dotPage: String?, var gifList: ArrayList<Gift>?, val liveMember: LiveMember?, val mContext: Context, val callback: ApplyFriendsCallback) : BaseDialog(mContext) {

    private lateinit var binding: DialogAddFriendsNormalTestAlwaysBinding
    private var v3Config: V3Configuration? = null
    /**
     * Gift that is currently selected. It is null until initDataAndView or a panel click sets it,
     * so the callback can receive null.
     */
    var gift: Gift? = null
    /**
     * Label sent with onAddFriendClick. It starts as the position-2 label because the second
     * panel's gift is the default selection.
     */
    var element_content: String = "立即添加_位置2"

    override fun onCreateContentView(inflater: LayoutInflater): View {
        binding = DialogAddFriendsNormalTestAlwaysBinding.inflate(inflater)
        return binding.root
    }

    override fun setUiBeforShow() {
        setLocation(Gravity.CENTER_HORIZONTAL)
        // Width comes from the scaled design width. Height is passed as a fixed value.
        setDialogSize(ScreenUtils.scaleSize(ScreenUtils.designWidth).toInt(), 270)
        window?.setWindowAnimations(R.style.dialog_anim_style)
    }

    // Highlights the first panel as selected and resets the other two
    private fun showCheck(lovell: LinearLayout, loveRose: LinearLayout, loveBigRose: LinearLayout) {
        lovell.setBackgroundResource(R.drawable.fh_apply_gift_item_selected_bg_always)
        loveRose.setBackgroundResource(R.drawable.fh_apply_gift_item_bg_always)
        loveBigRose.setBackgroundResource(R.drawable.fh_apply_gift_item_bg_always)
    }


    override fun initDataAndView() {
        ImageLoader.getInstance().loadAvatar(context, binding.bottomIcon, liveMember?.avatar_url, R.drawable.img_default_placeholder)
        binding.nicknameTv.text = liveMember?.nickname
        // Each panel is filled only when gifList has an entry at its index, so a null or empty
        // list leaves every panel at its layout defaults.
        if ((gifList?.size?:0) > 0) {
            ImageLoader.getInstance().loadGiftIcon(context, binding.loveLlIcon, gifList?.get(0)?.icon_url, R.drawable.img_default_placeholder)
            binding.loveLlName.text=gifList?.get(0)?.name
            binding.loveLlPrice.text = "${gifList?.get(0)?.price}支"
        }

        // When a second gift exists it becomes the default selection. With only one gift, gift
        // stays null until the first panel is tapped.
        if ((gifList?.size?:0) > 1) {
            gift = gifList?.get(1)
            ImageLoader.getInstance().loadGiftIcon(context, binding.loveRoseIcon, gifList?.get(1)?.icon_url, R.drawable.img_default_placeholder)
            binding.loveRoseName.text=gifList?.get(1)?.name
            binding.loveRosePrice.text="${gifList?.get(1)?.price}支"
            // The second and third panels are made visible only here. The first panel's visibility
            // is never changed by this code.
            binding.loveRose.visibility=View.VISIBLE
        }


        if ((gifList?.size?:0)> 2) {
            ImageLoader.getInstance().loadGiftIcon(context, binding.loveBigRoseIcon, gifList?.get(2)?.icon_url, R.drawable.img_default_placeholder)
            binding.loveBigRoseName.text=gifList?.get(2)?.name
            binding.loveBigRosePrice.text="${gifList?.get(2)?.price}支"
            binding.loveBigRose.visibility=View.VISIBLE
        }
        // Every click handler notifies the callback first and then dismisses the dialog, so the
        // callback runs while the dialog is still showing.
        binding.footerIcon.setOnClickListener {
            callback?.onCloseClick()
            dismiss()
        }

        // Sends the selected gift and its position label together with a tracking event for this
        // button.
        binding.centerText.setOnClickListener {
            callback?.onAddFriendClick(gift, element_content)
            SensorsTracker.track(SensorsTracker.currentPageName(), "立即添加")
            dismiss()
        }
        // Tapping the avatar or the footer text reports onDismissed, not onCloseClick.
        binding.bottomIcon.setOnClickListener {
            callback?.onDismissed()
            dismiss()
        }
        binding.footerText.setOnClickListener {
            callback?.onDismissed()
            dismiss()
        }

        // Each panel first checks the list size before reading from it, so a tap on a panel with
        // no gift leaves gift unchanged but still highlights that panel.
        binding.loveLl.setOnClickListener {
            if ((gifList?.size?: 0) > 0) {
                gift = gifList?.get(0)
            }
            // Each panel sets the label for its own position.
            element_content = "立即添加_位置1"
            showCheck(binding.loveLl,binding.loveRose,binding.loveBigRose)
        }

        binding.loveRose.setOnClickListener {
            if ((gifList?.size?: 0) > 1) {
                gift = gifList?.get(1)
            }
            element_content = "立即添加_位置2"
            showCheck(binding.loveRose,binding.loveLl,binding.loveBigRose)
        }

        binding.loveBigRose.setOnClickListener {
            if ((gifList?.size?: 0) > 2) {
                gift = gifList?.get(2)
            }
            element_content = "立即添加_位置3"
            showCheck(binding.loveBigRose,binding.loveRose,binding.loveLl)
        }

        // Sent every time initDataAndView runs. If no AnalysisService is registered, the call does
        // nothing.
        ServiceLocator.getService(AnalysisService::class.java)?.trackEvent(
            EventBuilder("Live_specific_element_expose")
                .put("Live_specific_element_expose_name", "礼物面板_生日")
                .put("Live_element_expose_target_user_ID", liveMember?.member_id)
                .put("Live_element_expose_room_type", dotPage)
                .put("Live_element_expose_room_ID", recomId)
        )

    }

    interface ApplyFriendsCallback {

        fun onDismissed()

        fun onCloseClick()

        fun onAddFriendClick(gift: Gift?, element_content: String)
    }
}
