/*
 * Binds R.layout.moment_select_topics, the topic picker of the moment publish page: the close
 * button, the topic list, the empty view and the loading view. Every child is looked up as
 * optional but the list.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrovan.core.uikit.view.UiKitLoadingView;
import com.obrovan.core.uikit.view.UiKitPlaceholderView;

import me.daltavia.R;

public final class SelectTopicsBinding implements ViewBinding {
    private final LinearLayout root;
    @Nullable public final View closeView;
    public final RecyclerView rvTopicsDialogList;
    @Nullable public final UiKitPlaceholderView placeholderView;
    @Nullable public final UiKitLoadingView loadingView;

    private SelectTopicsBinding(LinearLayout root) {
        this.root = root;
        closeView = root.findViewById(R.id.close_view);
        rvTopicsDialogList = root.findViewById(R.id.rv_topics_dialog_list);
        placeholderView = root.findViewById(R.id.placeholder_view);
        loadingView = root.findViewById(R.id.loading_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SelectTopicsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.moment_select_topics, null, false));
    }

    public static SelectTopicsBinding bind(View rootView) {
        return new SelectTopicsBinding((LinearLayout) rootView);
    }
}
