/*
 * Binds R.layout.live_web, one H5 page of the live-room banner: the container the web page goes
 * into and the tap layer above it. bind throws, naming the first missing child id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

public final class LiveWebBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout webContainer;
    public final View bannerView;

    private LiveWebBinding(FrameLayout root, FrameLayout webContainer, View bannerView) {
        this.root = root;
        this.webContainer = webContainer;
        this.bannerView = bannerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LiveWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both children are required; the first one missing aborts the bind with a
     * NullPointerException that names it.
     */
    public static LiveWebBinding bind(View rootView) {
        // id always holds the id tried last, so after a break it names the view that was missing.
        int id;
        // The labeled block ends either in the return below or in a break that falls through to
        // the throw.
        missingId: {
            id = R.id.web_container;
            FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }
            // Reached only when web_container exists, so if banner_view is then missing, id is
            // banner_view and the message names it.
            id = R.id.banner_view;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            // Both children were found; the cast throws ClassCastException if the root is not a
            // FrameLayout.
            return new LiveWebBinding((FrameLayout) rootView, webContainer, bannerView);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
