/*
 * Binds R.layout.moment_select_location, the location picker of the moment publish page: the close
 * button, the "don't show location" row, the city row, the list of nearby places and the empty
 * view. Every child is looked up as optional.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Binds the moment_select_location layout of the location picker. inflate inflates it and passes
 * it to bind, which casts the root and lets the constructor look up each child by id once. Every
 * child field may be null when the layout has no view with that id, so callers must check it
 * before use.
 */
public final class SelectLocationBinding implements ViewBinding {
    private final LinearLayout root;
    @Nullable public final View closeView;
    @Nullable public final View cancelItem;
    @Nullable public final ImageView defaultIcon;
    @Nullable public final TextView defaultText;
    @Nullable public final ImageView defaultCheckImage;
    @Nullable public final View cityItem;
    @Nullable public final ImageView cityIcon;
    @Nullable public final TextView cityText;
    @Nullable public final ImageView cityCheckImage;
    @Nullable public final RecyclerView recyclerView;
    @Nullable public final View emptyView;

    /**
     * Lookups happen only here; a later change to the view tree does not refresh these fields.
     */
    private SelectLocationBinding(LinearLayout root) {
        this.root = root;
        closeView = root.findViewById(R.id.close_view);
        cancelItem = root.findViewById(R.id.cancel_item);
        defaultIcon = root.findViewById(R.id.default_icon);
        defaultText = root.findViewById(R.id.default_text);
        defaultCheckImage = root.findViewById(R.id.default_check_image);
        cityItem = root.findViewById(R.id.city_item);
        cityIcon = root.findViewById(R.id.city_icon);
        cityText = root.findViewById(R.id.city_text);
        cityCheckImage = root.findViewById(R.id.city_check_image);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SelectLocationBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root gets no layout params from a
        // container; whoever shows it attaches it.
        return bind(inflater.inflate(R.layout.moment_select_location, null, false));
    }

    public static SelectLocationBinding bind(View rootView) {
        // The cast throws ClassCastException when the given view is not a LinearLayout.
        return new SelectLocationBinding((LinearLayout) rootView);
    }
}
