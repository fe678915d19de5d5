/*
 * Typed access to R.layout.reverb_config_item: the highlight background, the preset icon and name.
 */
package app.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Unlike the other row bindings here, this one also has bind, which wraps a view that is already
 * inflated.
 */
public final class ReverbConfigItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout reverbBackground;

    public final ImageView ivReverbIcon;

    public final TextView tvReverbName;

    private ReverbConfigItemBinding(LinearLayout root, ImageView ivReverbIcon, TextView tvReverbName) {
        this.root = root;
        // The highlight background is the root view itself, so changing its background or state
        // changes the whole row.
        this.reverbBackground = root;
        this.ivReverbIcon = ivReverbIcon;
        this.tvReverbName = tvReverbName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ReverbConfigItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reverb_config_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Goes through bind, so freshly inflated rows and rows passed to bind directly are wired
        // up in the same way.
        return bind(root);
    }

    public static ReverbConfigItemBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws. The icon and the name are looked up
        // by id in it, and an id the layout lacks gives null.
        return new ReverbConfigItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_reverb_icon), rootView.findViewById(R.id.tv_reverb_name));
    }
}
