/*
 * View binding of layout video_background: the full-size image behind a live video room.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class VideoBackgroundBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * Built only by bind once backgroundImage is known to exist, so both fields are non-null.
     */
    private VideoBackgroundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no LayoutParams are made for the root and nothing is attached.
     */
    @NonNull
    public static VideoBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** With attachToParent the layout's merge-free root is added to parent before binding. */
    @NonNull
    public static VideoBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_background, parent, false);
        // A null parent is skipped here rather than failing, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoBackgroundBinding bind(@NonNull View rootView) {
        // findViewById also matches the root itself and searches depth-first, returning the first
        // view carrying background_image. A non-ImageView there throws ClassCastException.
        ImageView backgroundImage = rootView.findViewById(R.id.background_image);
        if (backgroundImage == null) {
            // The message names the resource, ending in :id/background_image.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.background_image));
        }
        // The RelativeLayout cast comes after the null check, so a missing image is reported
        // before a wrong root type.
        return new VideoBackgroundBinding((RelativeLayout) rootView, backgroundImage);
    }
}
