/*
 * Receives the member's family info from a flow and applies it to the dialog. It shows the invite
 * button only for invitable info, stores the info on the dialog, and rebinds the invite and
 * family-wall click handlers to the latest value. The companion functions do the work of those
 * handlers: one sends an invite through the dialog's family view model, and the other opens the
 * family home screen. Each emission replaces the previous listeners, so taps always act on the
 * most recent info.
 */
package com.daltavia.ui.live.video.widget.view

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.daltavia.feature.live.familymanage.FamilyHomeActivity
import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo
import kotlinx.coroutines.flow.FlowCollector
import util.StringUtils

class FamilyInfoCollector
(
    private val dialog: LiveMemberDetailDialog,
) : FlowCollector<MemberFamilyInfo?> {
    override suspend fun emit(value: MemberFamilyInfo?) {
        updateFamilyInfo(value)
    }

    suspend fun updateFamilyInfo(memberFamilyInfo: MemberFamilyInfo?) {
        dialog.mBinding?.tvInviteFamily?.isVisible =
            memberFamilyInfo != null && memberFamilyInfo.is_invitable

        dialog.familyInfo = memberFamilyInfo

        dialog.mBinding?.let { binding ->
            binding.tvInviteFamily.setOnClickListener {
                inviteFamilyMember(dialog, memberFamilyInfo, it)
            }
            binding.liveMemberFamilyWall.setOnClickListener {
                openFamilyHome(memberFamilyInfo, dialog, it)
            }
        }
    }


    companion object {
        @JvmStatic
        fun inviteFamilyMember(
            dialog: LiveMemberDetailDialog,
            memberFamilyInfo: MemberFamilyInfo?,
            v: View?
        ) {
            dialog.familyManageViewModel.inviteMember(
                memberId = dialog.mTargetId.toString(),
                familyId = memberFamilyInfo?.family_id.toString(),
                roomId = if (StringUtils.isEmpty(dialog.mLiveInfo?.roomId)) {
                    0
                } else {
                    dialog.mLiveInfo?.roomId?.toInt() ?: 0
                },
                liveId = if (StringUtils.isEmpty(dialog.mLiveInfo?.live_id)) {
                    0
                } else {
                    dialog.mLiveInfo?.live_id?.toInt() ?: 0
                }
            )
        }

        @JvmStatic
        fun openFamilyHome(
            memberFamilyInfo: MemberFamilyInfo?,
            dialog: LiveMemberDetailDialog,
            v: View?
        ) {
            // Without a family id there is nothing to open, so the tap is ignored.
            if (StringUtils.isEmpty(memberFamilyInfo?.family_info?.id)) {
                return
            }

            dialog.startActivity(Intent(dialog.context, FamilyHomeActivity::class.java).apply {
                this.putExtra(
                    "family_id",
                    memberFamilyInfo?.family_info?.id.toString()
                )
                this.putExtra(
                    "is_my_family",
                    memberFamilyInfo?.self_family_id == memberFamilyInfo?.family_info?.id
                )
            })
        }

    }
}
