/*
 * Binds R.layout.tab_home_guide_banner, the home tab's row of guide images.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class TabHomeGuideBannerBinding implements ViewBinding {
    public final HorizontalScrollView root;
    public final LinearLayout guideContainer;

    /**
     * The cast throws ClassCastException if the layout root is not a HorizontalScrollView.
     * guideContainer is null when no view in the tree has guide_container.
     */
    private TabHomeGuideBannerBinding(View root) {
        this.root = (HorizontalScrollView) root;
        guideContainer = root.findViewById(R.id.guide_container);
    }

    @Override
    public HorizontalScrollView getRoot() {
        return root;
    }

    /**
     * The only factory, with no separate bind. attachToParent true needs a non-null parent, or
     * addView throws NullPointerException.
     */
    public static TabHomeGuideBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_home_guide_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabHomeGuideBannerBinding(root);
    }
}
