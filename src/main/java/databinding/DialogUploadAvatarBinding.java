/*
 * Binds R.layout.dialog_upload_avatar, the avatar upload dialog: close button, title, description
 * and the local / camera upload buttons. bind throws, naming the first missing child id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * The public field root also serves as getRoot(); bind checks all five children, so a built
 * binding holds none that is null.
 */
public final class DialogUploadAvatarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView btClose;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final Button btUploadDialogLocal;
    public final Button btUploadDialogCamera;

    private DialogUploadAvatarBinding(LinearLayout root, ImageView btClose, TextView tvTitle, TextView tvDesc,
                                      Button btUploadDialogLocal, Button btUploadDialogCamera) {
        this.root = root;
        this.btClose = btClose;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.btUploadDialogLocal = btUploadDialogLocal;
        this.btUploadDialogCamera = btUploadDialogCamera;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogUploadAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUploadAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_upload_avatar, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUploadAvatarBinding bind(View rootView) {
        // The order of ids fixes both the order of the checks and each view's index below:
        // views[0] is the close button through views[4], the camera button, so reordering ids
        // means reordering the casts too.
        int[] ids = {R.id.bt_close, R.id.tv_title, R.id.tv_desc, R.id.bt_upload_dialog_local, R.id.bt_upload_dialog_camera};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // Stops at the first missing id: if tv_title and tv_desc are both absent, the message
            // names only tv_title.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Views are cast by position; a view of another type under one of these ids throws
        // ClassCastException here.
        return new DialogUploadAvatarBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (Button) views[3], (Button) views[4]);
    }
}
