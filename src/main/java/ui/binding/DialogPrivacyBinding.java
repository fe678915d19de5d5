/*
 * Typed access to the views of R.layout.ui_screens_dialog_privacy (root LinearLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

/**
 * Nine final fields: the root, the title, the scroll view and its texts, and the two answer
 * buttons, built only after all eight lookups succeed.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final ScrollView scrollView;
    public final TextView tvContent;
    public final TextView tvPermission;
    public final TextView tvSdk;
    public final TextView tvGuest;
    public final TextView btnDisagree;
    public final TextView btnAgree;

    private DialogPrivacyBinding(LinearLayout root, TextView tvTitle, ScrollView scrollView, TextView tvContent, TextView tvPermission, TextView tvSdk, TextView tvGuest, TextView btnDisagree, TextView btnAgree) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.scrollView = scrollView;
        this.tvContent = tvContent;
        this.tvPermission = tvPermission;
        this.tvSdk = tvSdk;
        this.tvGuest = tvGuest;
        this.btnDisagree = btnDisagree;
        this.btnAgree = btnAgree;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller is responsible for adding
        // getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; addView below runs only when attachToParent is
        // true, and throws NullPointerException if parent is then null.
        View root = inflater.inflate(R.layout.ui_screens_dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPrivacyBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order (title, scroll, content, permission, sdk, guest, disagree,
        // agree) and each stores its id first; if both privacy_sdk and privacy_agree are missing,
        // only privacy_sdk is reported because the break happens at the first failure.
        missingId: {
            id = R.id.privacy_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.privacy_scroll;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.privacy_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.privacy_permission;
            TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }
            id = R.id.privacy_sdk;
            TextView tvSdk = ViewBindings.findChildViewById(rootView, id);
            if (tvSdk == null) {
                break missingId;
            }
            id = R.id.privacy_guest;
            TextView tvGuest = ViewBindings.findChildViewById(rootView, id);
            if (tvGuest == null) {
                break missingId;
            }
            id = R.id.privacy_disagree;
            TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnDisagree == null) {
                break missingId;
            }
            id = R.id.privacy_agree;
            TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }
            // Reached only when all eight views were found; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new DialogPrivacyBinding((LinearLayout) rootView, tvTitle, scrollView, tvContent, tvPermission, tvSdk, tvGuest, btnDisagree, btnAgree);
        }
        // id still holds the id of the lookup that broke out, and getResourceName turns it into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
