/*
 * Receives the invite notification's click broadcast ("popup_push_click_listener") and opens the
 * invite the way a tap on the popup does.
 */
package com.daltavia.ui.live.video.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltavia.ui.live.video.bean.RecommendInviteModel;

import live.syrivel.PopupNotificationManager;

public class PopupPushClickListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"popup_push_click_listener".equals(intent.getAction())) {
            return;
        }
        Object model = intent.getSerializableExtra("inviteModel");
        if (model instanceof RecommendInviteModel) {
            PopupNotificationManager.handlePopupClick((RecommendInviteModel) model, context);
        }
    }
}
