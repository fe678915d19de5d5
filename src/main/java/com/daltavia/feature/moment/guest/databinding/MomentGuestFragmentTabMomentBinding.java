/*
 * View binding of moment_guest_fragment_tab_moment: the message notification bar and the container
 * the moment list is added to.
 */
package com.daltavia.feature.moment.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class MomentGuestFragmentTabMomentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View messageNotificationView;
    public final FrameLayout container;

    private MomentGuestFragmentTabMomentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Both lookups search only inside the inflated root, and their results are not checked for
        // null here.
        messageNotificationView = rootView.findViewById(R.id.moment_guest_message_notification);
        container = rootView.findViewById(R.id.moment_guest_tab_container);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MomentGuestFragmentTabMomentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_guest_fragment_tab_moment, parent, attachToParent);
        // With attachToParent, inflate returns parent rather than the new layout, so the root is
        // taken as parent's last child, where inflation just appended it; otherwise inflate
        // returns the layout's own root. Either way that root must be a LinearLayout for the cast.
        return new MomentGuestFragmentTabMomentBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
