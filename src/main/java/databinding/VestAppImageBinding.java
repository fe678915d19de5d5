/*
 * Binds R.layout.vest_app_image, the vest moment image block: five image slots and the count badge
 * with its text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class VestAppImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvCount;

    /**
     * The cast throws ClassCastException unless the layout root is a ConstraintLayout. tvCount is
     * the only child looked up and is null if tv_count is absent.
     */
    private VestAppImageBinding(View root) {
        this.root = (ConstraintLayout) root;
        tvCount = root.findViewById(R.id.tv_count);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching, so the root keeps parent-type layout params, then adds it by
     * hand. attachToParent true with a null parent throws NullPointerException.
     */
    public static VestAppImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vest_app_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new VestAppImageBinding(root);
    }
}
