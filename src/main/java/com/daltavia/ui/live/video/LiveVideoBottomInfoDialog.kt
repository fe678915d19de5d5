/*
 * The presenter's blind-date member info (route /live/presenter/blind_date_member_info, arguments
 * target_id and nickname): a bottom sheet that asks the room's extension repository for the
 * member's live info in the current room (LiveRoomExtRepo.getMemberLiveInfo) and shows the name,
 * the basic lines (age, height, city), the others (education, job, income, marriage) and the
 * monologue.
 */
package com.daltavia.ui.live.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.live.repo.LiveRoomExtRepo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrovan.core.liveroom.repo.bean.MemberLiveInfo
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import router.Router

class LiveVideoBottomInfoDialog : BottomSheetDialogFragment() {

    /** Set from the route's arguments by LiveVideoBottomInfoDialogInjection. */
    var targetId: String? = null
    var nickname: String? = null

    val repo: LiveRoomExtRepo by inject()
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    /** The info as loaded. */
    var info: MemberLiveInfo? = null
        private set

    private lateinit var nameView: TextView
    private lateinit var basicView: TextView
    private lateinit var moreView: TextView
    private lateinit var monologueView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Router.inject(this)
        val root = inflater.inflate(R.layout.dialog_live_video_bottom_info, container, false)
        nameView = root.requireViewById(R.id.bottom_info_name)
        basicView = root.requireViewById(R.id.bottom_info_basic)
        moreView = root.requireViewById(R.id.bottom_info_more)
        monologueView = root.requireViewById(R.id.bottom_info_monologue)
        nameView.text = nickname ?: targetId
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val target = targetId ?: return dismissAllowingStateLoss()
        val room = liveRoomViewModel.currentRoom
        viewLifecycleOwner.lifecycleScope.launch {
            val loaded = repo.getMemberLiveInfo(target, room?.mode?.toString().orEmpty(), room?.roomId?.toString().orEmpty(), CATEGORY)
                ?: return@launch
            info = loaded
            show(loaded)
        }
    }

    private fun show(info: MemberLiveInfo) {
        nameView.text = info.nickname ?: nickname ?: targetId
        basicView.text = listOfNotNull(
            info.age.takeIf { it > 0 }?.let { "${it}岁" }, info.height.takeIf { it > 0 }?.let { "${it}cm" }, info.location,
        ).joinToString(" · ")
        moreView.text = listOf(info.education, info.job, info.income, info.marriage).filter { !it.isNullOrEmpty() }.joinToString(" · ")
        monologueView.text = info.monologue
        monologueView.visibility = if (info.monologue.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val CATEGORY = "blind_date"
    }
}
