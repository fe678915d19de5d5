/*
 * On a non-repeated click, fetches the callback through HallStageAudienceAdapter.getCallback and
 * passes the item's id to it.
 */
package com.daltavia.feature.live.familyroom.stage.adapter

import android.view.View
import app.stage.InviteMemberBean
import com.obrovan.core.common.listeners.NoDoubleClickListener

class HallStageAudienceClickListener(
    private val adapter: HallStageAudienceAdapter?,
    private val item: InviteMemberBean
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        HallStageAudienceAdapter.getCallback(adapter)?.invoke(item.id)
    }
}
