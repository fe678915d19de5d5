/*
 * Typed access to the views of R.layout.activity_edit_interest_tags (root LinearLayout): inflate builds the layout,
 * bind finds each child by id and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.daltavia.view.common.TitleBar2;
import com.google.android.material.tabs.TabLayout;

import me.daltavia.R;

/**
 * Holds the root and five child views, all final and set only through the private constructor, so
 * a binding exists only once bind has found every one of them.
 */
public final class ActivityEditInterestTagsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TitleBar2 toolbar;
    public final RecyclerView tagRecyclerView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView confirmButton;

    private ActivityEditInterestTagsBinding(LinearLayout root, TitleBar2 toolbar, RecyclerView tagRecyclerView,
            TabLayout tabLayout, ViewPager viewPager, TextView confirmButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.tagRecyclerView = tagRecyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and no attach, so the root's layout attributes are not resolved
     * against any container and the caller adds getRoot() to a view tree itself.
     */
    public static ActivityEditInterestTagsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_edit_interest_tags, null, false));
    }

    public static ActivityEditInterestTagsBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this labeled block
        // leaves id holding the first missing view, which the throw below names.
        missingId: {
            id = R.id.toolbar;
            TitleBar2 toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.tag_recycler_view;
            RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tagRecyclerView == null) break missingId;
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            // Only after this last check passes does bind touch the toolbar, so a failed bind
            // changes no view.
            if (confirmButton == null) break missingId;
            // The bar's back image shows a solid placeholder shape.
            toolbar.setLeftImg(R.drawable.edit_interest_tags_back);
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityEditInterestTagsBinding((LinearLayout) rootView, toolbar, tagRecyclerView, tabLayout,
                    viewPager, confirmButton);
        }
        // getResourceName turns the numeric id into its package:type/name form, e.g. naming
        // tab_layout when that is the first view not found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
