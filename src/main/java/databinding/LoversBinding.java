/*
 * Binds R.layout.lovers, the sweetheart (CP) section of the own profile: the partner's avatar and
 * the label telling what ending the relation costs. bind throws, naming the first missing child id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

public final class LoversBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivAvatar;
    public final TextView tvRemoveDesc;

    private LoversBinding(LinearLayout root, ImageView ivAvatar, TextView tvRemoveDesc) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.tvRemoveDesc = tvRemoveDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Creates the view and delegates every lookup to bind.
     */
    public static LoversBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lovers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing through bind makes a missing avatar or label fail here, at inflation, not later
        // at first use.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as it holds both children and its root is
     * a LinearLayout.
     */
    public static LoversBinding bind(View rootView) {
        // id records the lookup in progress, so the throw below can report which one failed.
        int id;
        missingId: {
            // Checked first: with both children missing, the message names iv_avatar.
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            // Reached only when iv_avatar exists; a null result here leaves id as tv_remove_desc
            // for the message.
            id = R.id.tv_remove_desc;
            TextView tvRemoveDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveDesc == null) {
                break missingId;
            }
            // Both views are non-null at this point; the root cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new LoversBinding((LinearLayout) rootView, ivAvatar, tvRemoveDesc);
        }
        // Runs only after a break; getResourceName gives the full id name, for example the
        // package:id/entry form of tv_remove_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
