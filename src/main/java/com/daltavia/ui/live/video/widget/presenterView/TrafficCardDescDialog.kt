/*
 * Shows a bottom-sheet dialog about the traffic card, with a title image and description texts
 * chosen from the remote V3 configuration according to the test group. onCreate sets the bottom
 * style. onCreateView then inflates the binding before initView fills the texts and initListener
 * wires the close button.
 */
package com.daltavia.ui.live.video.widget.presenterView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.live.pk_live.dialog.BaseBottomDialogFragment
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.VestAppUtils
import util.StringUtils
import me.daltavia.R
import me.daltavia.databinding.DialogBottomTrafficCardDescLayoutBinding

class TrafficCardDescDialog(var isTrafficTestGroup: Boolean = true) : BaseBottomDialogFragment() {

    /**
     * Read once when the dialog object is constructed; if it is null, trafficCardStyle stays null
     * and every text view keeps its layout default.
     */
    private val v3Config = ConfigHolder.getV3Configuration()
    private var _binding: DialogBottomTrafficCardDescLayoutBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, which is why initView and initListener
     * run only after the inflate.
     */
    private val binding get() = _binding!!
    private var trafficCardStyle: V3Configuration.threeRoomTrafficCardAudienceStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomTrafficCardDescLayoutBinding.inflate(inflater, container, false)
        initView()
        initListener()
        return binding.root
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        // The title image and the style block switch together, so test-group users get both the
        // test-group title and the test-group texts.
        if (isTrafficTestGroup) {
            binding.ivTitle.setImageResource(R.drawable.traffic_card_title_test_group)
            trafficCardStyle = v3Config?.three_room_traffic_card_audience_style_test_group
        } else {
            binding.ivTitle.setImageResource(R.drawable.traffic_card_title)
            trafficCardStyle = v3Config?.three_room_traffic_card_audience_style
        }
        // Each text view is overwritten only when its configured string is non-empty; otherwise
        // the layout's own text is kept.
        if (!StringUtils.isEmpty(trafficCardStyle?.traffic_card_desc1)) {
            binding.tvDesc1.text = replaceDescText(trafficCardStyle?.traffic_card_desc1)
        }
        if (!StringUtils.isEmpty(trafficCardStyle?.traffic_card_desc2)) {
            binding.tvDesc2.text = replaceDescText(trafficCardStyle?.traffic_card_desc2)
        }
        if (!StringUtils.isEmpty(trafficCardStyle?.pay_matching_desc)) {
            binding.tvDesc3.text = replaceDescText(trafficCardStyle?.pay_matching_desc)
        }
        if (!StringUtils.isEmpty(trafficCardStyle?.traffic_card_desc_title)) {
            binding.tvDescTitle.text = replaceDescText(trafficCardStyle?.traffic_card_desc_title)
        }
        if (!StringUtils.isEmpty(trafficCardStyle?.matching_desc_title)) {
            binding.tvMatchingTitle.text = replaceDescText(trafficCardStyle?.matching_desc_title)
        }
    }

    // Vest builds show "主持人" in place of the matchmaker titles
    private fun replaceDescText(text: String?): String? {
        return if (VestAppUtils.isVestBuild()) {
            // The longer phrase must be replaced first, because replacing the shorter one first
            // would break it apart so the longer pattern no longer matches; a null text stays
            // null.
            text?.replace("红娘月老", "主持人")?.replace("红娘", "主持人")
        } else {
            text
        }
    }
}
