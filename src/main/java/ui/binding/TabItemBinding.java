/*
 * Typed access to the views of R.layout.item_find_tab (root FrameLayout): bind finds the tab's text view by id and
 * throws naming it when it is missing.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

public final class TabItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView tvTabName;

    private TabItemBinding(FrameLayout root, TextView tvTabName) {
        this.root = root;
        this.tvTabName = tvTabName;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static TabItemBinding bind(View rootView) {
        int id = R.id.tv_tab_name;
        TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
        if (tvTabName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TabItemBinding((FrameLayout) rootView, tvTabName);
    }
}
