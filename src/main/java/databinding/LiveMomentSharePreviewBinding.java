/*
 * Binds R.layout.live_moment_share_preview, the fixed picture of the share guide.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class LiveMomentSharePreviewBinding implements ViewBinding {
    /**
     * Only the root is bound; no child views are looked up.
     */
    public final View root;

    private LiveMomentSharePreviewBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LiveMomentSharePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent's layout params but unattached.
        View root = inflater.inflate(R.layout.live_moment_share_preview, parent, false);
        if (attachToParent) {
            // A null parent here with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return new LiveMomentSharePreviewBinding(root);
    }
}
