/*
 * Binds R.layout.refresh_header, the pull-down refresh header: the animation view and the hint
 * text. bind throws, naming the missing child id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrovan.core.uikit.view.UiKitSVGAImageView;

import me.daltavia.R;

/**
 * Built only through bind, which checks both children before construction.
 */
public final class RefreshHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final UiKitSVGAImageView svgaImageView;
    public final TextView headerText;

    private RefreshHeaderBinding(LinearLayout root, UiKitSVGAImageView svgaImageView, TextView headerText) {
        this.root = root;
        this.svgaImageView = svgaImageView;
        this.headerText = headerText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates against parent unattached to gain its layout params, adds the view to parent only
     * when attachToParent is true (parent must then be non-null), then hands the view to bind.
     */
    public static RefreshHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refresh_header, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * id always holds the id of the last lookup tried, so the throw below names the one that
     * failed. If svga_image_view is found but header_text is not, id is header_text at the throw.
     * Both children are searched under rootView, not rootView itself, and rootView must be a
     * LinearLayout.
     */
    public static RefreshHeaderBinding bind(View rootView) {
        int id = R.id.svga_image_view;
        UiKitSVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
        if (svgaImageView != null) {
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                return new RefreshHeaderBinding((LinearLayout) rootView, svgaImageView, headerText);
            }
        }
        // Reached only when a lookup returned null, since success returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
