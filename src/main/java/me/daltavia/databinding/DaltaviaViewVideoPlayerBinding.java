/*
 * Holds final references to the eight id'd views of daltavia_view_video_player and provides the
 * static inflate and bind entry points for that layout. Every factory hands
 * R.layout.daltavia_view_video_player to ViewDataBinding, which creates the concrete binding and
 * passes the views back through the constructor. The short overloads fill in DataBindingUtil's
 * default component, and the deprecated ones accept any component.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DaltaviaViewVideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView bg;
    @NonNull
    public final android.widget.TextView cornerText;
    @NonNull
    public final android.widget.ImageView iconPlay;
    @NonNull
    public final android.widget.LinearLayout loadLayout;
    @NonNull
    public final android.widget.TextView loadText;
    @NonNull
    public final com.daltavia.view.common.Loading loading;
    @NonNull
    public final android.widget.RelativeLayout thumbnailLayout;
    @NonNull
    public final com.daltavia.ui.base.view.TextureVideoView videoView;

    /**
     * _localFieldCount is the number of observed fields the binding tracks. The views are stored
     * exactly as given, with no checks.
     */
    public DaltaviaViewVideoPlayerBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , int _localFieldCount
        , @NonNull android.widget.ImageView bg
        , @NonNull android.widget.TextView cornerText
        , @NonNull android.widget.ImageView iconPlay
        , @NonNull android.widget.LinearLayout loadLayout
        , @NonNull android.widget.TextView loadText
        , @NonNull com.daltavia.view.common.Loading loading
        , @NonNull android.widget.RelativeLayout thumbnailLayout
        , @NonNull com.daltavia.ui.base.view.TextureVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.cornerText = cornerText;
        this.iconPlay = iconPlay;
        this.loadLayout = loadLayout;
        this.loadText = loadText;
        this.loading = loading;
        this.thumbnailLayout = thumbnailLayout;
        this.videoView = videoView;
    }

    @NonNull
    public static DaltaviaViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DaltaviaViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and the new view is added to it only when attachToRoot is
        // true.
        return ViewDataBinding.<DaltaviaViewVideoPlayerBinding>inflate(inflater, R.layout.daltavia_view_video_player, root, attachToRoot, component);
    }
    @NonNull
    public static DaltaviaViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DaltaviaViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<DaltaviaViewVideoPlayerBinding>inflate(inflater, R.layout.daltavia_view_video_player, null, false, component);
    }
    public static DaltaviaViewVideoPlayerBinding bind(@NonNull View view) {
        // The view should be the root of an already inflated daltavia_view_video_player layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DaltaviaViewVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is keyed by this layout id. Unlike inflate, the result
        // is not marked NonNull.
        return (DaltaviaViewVideoPlayerBinding)bind(component, view, R.layout.daltavia_view_video_player);
    }
}
