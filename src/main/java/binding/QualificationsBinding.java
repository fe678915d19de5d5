/*
 * Binds R.layout.qualifications, the platform qualifications page: the title bar and the zoomable
 * certificate image. bind throws, naming the first missing child id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.bm.library.PhotoView;
import com.daltavia.view.common.TitleBar2;

import me.daltavia.R;

public final class QualificationsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TitleBar2 titleBar;
    public final PhotoView photoView;

    private QualificationsBinding(LinearLayout root, TitleBar2 titleBar, PhotoView photoView) {
        this.root = root;
        this.titleBar = titleBar;
        this.photoView = photoView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so root gets no container layout params and is not attached.
     */
    public static QualificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QualificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qualifications, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static QualificationsBinding bind(View rootView) {
        // id always holds the id last looked up, so when a lookup fails it names that view; e.g.
        // if title_bar is found but photo_view is not, the message names photo_view.
        int id = R.id.title_bar;
        TitleBar2 titleBar = rootView.findViewById(id);
        if (titleBar != null) {
            id = R.id.photo_view;
            PhotoView photoView = rootView.findViewById(id);
            if (photoView != null) {
                // The binding is built only when both children exist, and the root itself must be
                // a LinearLayout or the cast throws ClassCastException.
                return new QualificationsBinding((LinearLayout) rootView, titleBar, photoView);
            }
        }
        // getResourceName turns the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
