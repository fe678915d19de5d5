/*
 * View binding of layout video_more_button (a merge layout): the "more" button of a video room,
 * inflated into its parent view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class VideoMoreButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView moreButton;

    private VideoMoreButtonBinding(@NonNull View rootView, @NonNull TextView moreButton) {
        this.rootView = rootView;
        this.moreButton = moreButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** A merge layout: parent is required and always receives the views. */
    @NonNull
    public static VideoMoreButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        inflater.inflate(R.layout.video_more_button, parent);
        return new VideoMoreButtonBinding(parent, parent.findViewById(R.id.more_button));
    }
}
