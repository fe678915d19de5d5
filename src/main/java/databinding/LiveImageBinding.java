/*
 * Binds R.layout.live_image, one image page of the live-room banner: the banner image. bind throws,
 * naming the missing child id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

public final class LiveImageBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView imageView;

    /**
     * Private, so instances come only from bind, which has already checked the image view.
     */
    private LiveImageBinding(FrameLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LiveImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // inflate goes through bind, so both entry points share the same missing-view check.
        return bind(root);
    }

    public static LiveImageBinding bind(View rootView) {
        int id = R.id.image_view;
        // findChildViewById searches only beneath rootView, not rootView itself, and returns null
        // when no child has the id.
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            // getResourceName gives the package:type/entry form, so the message names the absent
            // id in full.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a FrameLayout; it runs only after
        // the child check has passed.
        return new LiveImageBinding((FrameLayout) rootView, imageView);
    }
}
