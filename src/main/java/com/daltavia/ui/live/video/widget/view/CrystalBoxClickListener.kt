/*
 * On tap, this either shows a toast saying there is no crystal to open or shows the open-bag
 * dialog. That dialog is filled from the crystal box, the target member and the room data, and
 * this dialog is then dismissed.
 */
package com.daltavia.ui.live.video.widget.view

import android.view.View
import toast.ToastUtil
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.ui.live.blessed_bag.dialog.OpenRalnoLinDialog
import com.daltavia.ui.live.video.bean.CrystalBoxBean
import util.StringUtils

class CrystalBoxClickListener(
    private val crystalBox: CrystalBoxBean?,
    private val dialog: LiveMemberDetailDialog,
) : NoDoubleClickListener(1000) {
    override fun onNoDoubleClick(v: View?) {
        // A null box or a null count counts as zero, so only a non-zero count reaches the open-bag
        // path.
        if ((crystalBox?.untreated_gift_count ?: 0) == 0) {
            ToastUtil.show("暂无可开水晶")
        } else {
            // Without a fragment manager the open-bag dialog is skipped, but this dialog is still
            // dismissed below.
            dialog.fragmentManager?.let { fragmentManager ->
                OpenRalnoLinDialog()
                    .setData(
                        dialog.mTargetMember?.id,
                        dialog.mTargetMember?.nickname,
                        crystalBox?.friend_type_id == 1,
                        crystalBox?.gift?.id,
                        crystalBox?.gift?.icon_url,
                        crystalBox?.gift?.price,
                        crystalBox?.is_free_gift == 1,
                        if (StringUtils.isEmpty(dialog.mLiveInfo?.newMode)) {
                            // The mode falls back in this order: newMode when it is non-empty,
                            // otherwise mMode; if that is null, the small team's mode, then the
                            // seven room's mode. For example, newMode "" with mMode null yields
                            // syriVel.mode.
                            dialog.mLiveInfo?.mMode
                        } else {
                            dialog.mLiveInfo?.newMode
                        } ?: dialog.syriVel?.mode ?: dialog.mSevenRoom?.mode,
                        dialog.mRoomId,
                        dialog.mPageFrom,
                        dialog.mLiveInfo?.recomId,
                        dialog.mLiveInfo?.cupid,
                        dialog.mLiveInfo?.live_id,
                    )
                    .show(fragmentManager, "OpenLuckyBagDialog")
            }
            // The state-loss-tolerant dismiss does not throw if the host has already saved its
            // instance state.
            dialog.dismissAllowingStateLoss()
        }
    }
}
