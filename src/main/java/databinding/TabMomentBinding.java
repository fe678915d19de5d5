/*
 * Typed access to the views of R.layout.ui_screens_tab_moment (the moment tab): the tab strip and pager, the friend
 * and notice entries, the recommendation and location tips, the touch layer and the publish entry with its bubble.
 * A missing required view throws naming its id; hintView is optional.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class TabMomentBinding implements ViewBinding {
    public final RelativeLayout root;
    public final com.obrovan.core.uikit.view.UiKitTabLayout tabStrip;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final com.daltavia.ui.home.view.RecommendationTopTipView recommendationTipView;
    public final com.daltavia.ui.home.view.LocationPermissionTipView permissionView;
    public final com.daltavia.ui.base.view.CustomSVGAImageView createMomentEntry;
    public final android.widget.ImageView createMomentBubble;
    public final com.daltavia.view.common.CustomTouchLayout touchLayout;
    @Nullable
    public final android.view.View hintView;
    public final android.view.View friendEntry;
    public final android.view.View friendRedDot;
    public final android.view.View notificationEntry;

    /**
     * Lookups run in field order, so the first missing required id in that order is the one
     * reported and views after it are never searched. findViewById also matches the root itself.
     */
    private TabMomentBinding(RelativeLayout root) {
        this.root = root;
        // Each cast runs after find has confirmed the view exists, so a view of another class
        // under an id throws ClassCastException rather than NullPointerException.
        this.tabStrip = (com.obrovan.core.uikit.view.UiKitTabLayout) find(root, R.id.tab_moment_strip);
        this.viewPager = (androidx.viewpager.widget.ViewPager) find(root, R.id.tab_moment_pager);
        this.recommendationTipView = (com.daltavia.ui.home.view.RecommendationTopTipView) find(root, R.id.tab_moment_recommendation_tip);
        this.permissionView = (com.daltavia.ui.home.view.LocationPermissionTipView) find(root, R.id.tab_moment_permission);
        this.createMomentEntry = (com.daltavia.ui.base.view.CustomSVGAImageView) find(root, R.id.tab_moment_create_entry);
        this.createMomentBubble = (android.widget.ImageView) find(root, R.id.tab_moment_create_bubble);
        this.touchLayout = (com.daltavia.view.common.CustomTouchLayout) find(root, R.id.tab_moment_touch);
        // hintView is the only lookup without find: a missing tab_moment_hint leaves it null
        // instead of throwing.
        this.hintView = root.findViewById(R.id.tab_moment_hint);
        // These three are typed as View, so they need no cast and accept any view class.
        this.friendEntry = find(root, R.id.tab_moment_friend_entry);
        this.friendRedDot = find(root, R.id.tab_moment_friend_red_dot);
        this.notificationEntry = find(root, R.id.tab_moment_notification_entry);
    }

    /**
     * Returns the first view with id in a depth-first search from root, root included. With no
     * match it throws NullPointerException whose message ends in the resource name, e.g.
     * <package>:id/tab_moment_pager.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * There is no bind method, so bindings come only from here. With attachToParent true, parent
     * must be non-null or addView throws NullPointerException. The RelativeLayout cast fails on
     * any other root type.
     */
    public static TabMomentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_screens_tab_moment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabMomentBinding((RelativeLayout) root);
    }
}
