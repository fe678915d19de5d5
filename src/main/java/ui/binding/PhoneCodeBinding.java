/*
 * Typed access to the views of R.layout.ui_screens_phone_code (root RelativeLayout): the hidden input that takes the
 * keystrokes, four code boxes with their underlines and the shared line of the boxed style. A missing view throws
 * naming its id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Every view is resolved in the constructor, so a layout that lacks any of them fails when the
 * binding is created rather than on first use of the field.
 */
public final class PhoneCodeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final EditText codeInput;
    public final TextView codeView1;
    public final TextView codeView2;
    public final TextView codeView3;
    public final TextView codeView4;
    public final View lineView1;
    public final View lineView2;
    public final View lineView3;
    public final View lineView4;
    public final View phoneCodeLine;

    /**
     * Views are looked up in field order, so when several are absent the exception names the first
     * in this order. The casts to EditText and TextView throw ClassCastException if the layout
     * puts another view class under those ids.
     */
    private PhoneCodeBinding(RelativeLayout root) {
        this.root = root;
        this.codeInput = (EditText) find(root, R.id.code_input);
        this.codeView1 = (TextView) find(root, R.id.code_view_1);
        this.codeView2 = (TextView) find(root, R.id.code_view_2);
        this.codeView3 = (TextView) find(root, R.id.code_view_3);
        this.codeView4 = (TextView) find(root, R.id.code_view_4);
        this.lineView1 = find(root, R.id.line_view_1);
        this.lineView2 = find(root, R.id.line_view_2);
        this.lineView3 = find(root, R.id.line_view_3);
        this.lineView4 = find(root, R.id.line_view_4);
        this.phoneCodeLine = find(root, R.id.phone_code_line);
    }

    /**
     * Returns the view with this id from root's subtree, or throws. getResourceName gives the id's
     * full name, of the form package:id/entry, so the message names the view that is absent.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated unattached and added to parent only when attachToParent is true. The
     * root is cast to RelativeLayout, so a layout with another root class throws
     * ClassCastException here.
     */
    public static PhoneCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_screens_phone_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PhoneCodeBinding((RelativeLayout) root);
    }
}
