/*
 * Binds R.layout.no_more_data, the footer row at the end of a moment list: its text. bind throws,
 * naming the missing child id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

/**
 * Holds the root and its text child; instances come only from bind, after the child is found.
 */
public final class NoMoreDataBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView textView;

    private NoMoreDataBinding(FrameLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * findChildViewById searches the children of rootView but not rootView itself, so the text
     * view must be a descendant. On a miss, getResourceName turns the int id into its
     * package:type/name form for the message. The cast to FrameLayout throws ClassCastException
     * for a root of any other class.
     */
    public static NoMoreDataBinding bind(View rootView) {
        int id = R.id.text_view;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new NoMoreDataBinding((FrameLayout) rootView, textView);
    }
}
