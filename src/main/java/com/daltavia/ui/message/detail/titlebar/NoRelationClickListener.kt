/*
 * Click handler throttled to one accepted click per 3000 ms. It shows the friend card dialog or
 * runs title-bar action 0.
 */
package com.daltavia.ui.message.detail.titlebar

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.utils.ConfigManager
import app.delegate.AppDelegate

/**
 * 无好友关系权益点击
 */
class NoRelationClickListener(private val fragment: MessageTitleBarFragment) :
    NoDoubleClickListener(3000L) {

    override fun onNoDoubleClick(v: View) {
        val config = ConfigManager.getConfigurationModel()
        val mine = ExtCurrentMember.mine(AppDelegate.getContext())
        // The dialog path needs both conditions; a null config counts as off.
        if (config?.show_modal == true && !mine.is_vip) {
            fragment.showFriendCardDialog()
        } else {
            fragment.onActionViewClicked(0)
        }
    }
}
