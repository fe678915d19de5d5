/*
 * Typed access to the views of the live_bottom_tools_fragment layout (the live room's bottom-tools
 * bar, LiveBelneLiaFragment): the guest-area background image and the input bar that holds the
 * message-input fragment. The factories go through ViewDataBinding with the layout id, which picks
 * LiveBelneLiaFragmentBindingImpl.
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

public abstract class LiveBelneLiaFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivGuestBg;
    @NonNull
    public final com.daltavia.ui.live.business.belnelia.LiveBottomInputLayout liveInputLl;

    public LiveBelneLiaFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.ImageView ivGuestBg
        , @NonNull com.daltavia.ui.live.business.belnelia.LiveBottomInputLayout liveInputLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGuestBg = ivGuestBg;
        this.liveInputLl = liveInputLl;
    }

    @NonNull
    public static LiveBelneLiaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LiveBelneLiaFragmentBinding>inflate(inflater, R.layout.live_bottom_tools_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
