/*
 * View binding of create_room_item_layout: one choice row (value text, text tag, image tag).
 */
package com.daltavia.feature.live.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import me.daltavia.R;

/**
 * Holds the row's root and its three child views, found once in bind so callers read fields
 * instead of searching the tree again.
 */
public final class CreateRoomItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRoomValue;
    @NonNull
    public final TextView tvRoomLabel;
    @NonNull
    public final ImageView ivRoomLabel;

    /**
     * Private, so bind is the only way in and every instance wraps a root already cast to
     * LinearLayout.
     */
    private CreateRoomItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRoomValue,
            @NonNull TextView tvRoomLabel, @NonNull ImageView ivRoomLabel) {
        this.rootView = rootView;
        this.tvRoomValue = tvRoomValue;
        this.tvRoomLabel = tvRoomLabel;
        this.ivRoomLabel = ivRoomLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the row itself; attaching here would return the parent,
        // which bind would then cast.
        View root = inflater.inflate(R.layout.create_room_item_layout, parent, false);
        // With attachToParent true, parent must not be null, since the row is added to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateRoomItemLayoutBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout holding views with these three ids; any other root fails
        // the cast.
        return new CreateRoomItemLayoutBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tv_room_value),
                rootView.findViewById(R.id.tv_room_label),
                rootView.findViewById(R.id.iv_room_label));
    }
}
