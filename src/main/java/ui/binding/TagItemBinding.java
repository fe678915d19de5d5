/*
 * Typed access to the views of R.layout.ui_screens_tag_item (root FrameLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrovan.core.uikit.view.stateview.StateTextView;

import me.daltavia.R;

public final class TagItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView tagTv;
    /** The same tag view, typed as the StateTextView the layout places, for the themed colours. */
    public final StateTextView tagText;

    private TagItemBinding(FrameLayout root, TextView tagTv) {
        this.root = root;
        this.tagTv = tagTv;
        this.tagText = (StateTextView) tagTv;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static TagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_screens_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tag_tv;
            TextView tagTv = ViewBindings.findChildViewById(rootView, id);
            if (tagTv == null) {
                break missingId;
            }
            return new TagItemBinding((FrameLayout) rootView, tagTv);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
