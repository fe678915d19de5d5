/*
 * Binds R.layout.tab_find_love, the live tab of the home screen (TabFindLoveFragment): the top bar
 * with the page tabs, the search and create-group buttons, and the page ViewPager. bind throws,
 * naming the first missing child id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obrovan.core.uikit.view.UiKitTabLayout;

import me.daltavia.R;

/**
 * Fields are set only through bind, after all five children were found, so none is null on a
 * returned binding.
 */
public final class TabFindLoveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout topTabView;
    @NonNull
    public final UiKitTabLayout smartTabLayout;
    @NonNull
    public final TextView cupidTopCreateGroupBt;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ViewPager tabBackground;

    private TabFindLoveBinding(LinearLayout root, LinearLayout topTabView, UiKitTabLayout smartTabLayout,
            TextView cupidTopCreateGroupBt, ImageView ivSearch, ViewPager tabBackground) {
        this.root = root;
        this.topTabView = topTabView;
        this.smartTabLayout = smartTabLayout;
        this.cupidTopCreateGroupBt = cupidTopCreateGroupBt;
        this.ivSearch = ivSearch;
        this.tabBackground = tabBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A null parent with attachToParent true is skipped: the view is still inflated, bound and
     * returned, just not attached.
     */
    @NonNull
    public static TabFindLoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_find_love, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabFindLoveBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, and each lookup runs only when the previous one
        // succeeded. On failure id names the first missing view in the order top_tab_view,
        // smart_tab_layout, cupid_top_create_group_bt, iv_search, tab_background.
        int id = R.id.top_tab_view;
        // findChildViewById looks through the root's children, not the root itself. Its generic
        // result is cast at the assignment, so a view of the wrong class throws
        // ClassCastException.
        LinearLayout topTabView = ViewBindings.findChildViewById(rootView, id);
        if (topTabView != null) {
            id = R.id.smart_tab_layout;
            UiKitTabLayout smartTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartTabLayout != null) {
                id = R.id.cupid_top_create_group_bt;
                TextView createGroup = ViewBindings.findChildViewById(rootView, id);
                if (createGroup != null) {
                    id = R.id.iv_search;
                    ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                    if (ivSearch != null) {
                        id = R.id.tab_background;
                        ViewPager pager = ViewBindings.findChildViewById(rootView, id);
                        if (pager != null) {
                            // Reached only with all five non-null. The root cast throws
                            // ClassCastException if the layout root is not a LinearLayout.
                            return new TabFindLoveBinding((LinearLayout) rootView, topTabView, smartTabLayout,
                                    createGroup, ivSearch, pager);
                        }
                    }
                }
            }
        }
        // Example: if iv_search is absent, the first three lookups pass, id is iv_search and
        // tab_background is never searched, so the message ends in :id/iv_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
