/*
 * Gives typed access to six views of the fragment_live_love_video layout, along with the static
 * bind and inflate calls that produce this binding. All overloads lead to ViewDataBinding.bind or
 * inflateInternal with R.layout.fragment_live_love_video, and those without a component use
 * DataBindingUtil.getDefaultComponent(). Unlike the other layouts here, the root view has no field
 * in this type, so callers reach it through getRoot().
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.daltavia.ui.live.video.widget.view.VideoBackgroundView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public abstract class FragmentLiveMelveRenBinding extends ViewDataBinding {

    public final FrameLayout fragmentContainer;

    public final ImageView imageClose;

    public final VideoBackgroundView liveVideoBg;

    public final TextView loadText;

    public final Loading progressBar;

    public final FrameLayout rlLoadLayout;

    /**
     * Arguments arrive in field order, not slot order; the subclass is responsible for matching
     * each one to the right mapped view.
     */
    public FragmentLiveMelveRenBinding(Object obj, View view, int localFieldCount, FrameLayout fragmentContainer, ImageView imageClose, VideoBackgroundView liveVideoBg, TextView loadText, Loading progressBar, FrameLayout rlLoadLayout) {
        super(obj, view, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.imageClose = imageClose;
        this.liveVideoBg = liveVideoBg;
        this.loadText = loadText;
        this.progressBar = progressBar;
        this.rlLoadLayout = rlLoadLayout;
    }

    /**
     * The view must be the root of a fragment_live_love_video tree, since the layout id, not the
     * view, picks the binding class.
     */
    public static FragmentLiveMelveRenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent true adds the root to viewGroup; false only borrows viewGroup's layout
     * params.
     */
    public static FragmentLiveMelveRenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveMelveRenBinding bind(View view, Object obj) {
        return (FragmentLiveMelveRenBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_live_love_video);
    }

    @Deprecated
    public static FragmentLiveMelveRenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (FragmentLiveMelveRenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_live_love_video, viewGroup, attachToParent, obj);
    }

    public static FragmentLiveMelveRenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveMelveRenBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Uses a null parent and false, so the root comes back unattached, with no container
        // layout params.
        return (FragmentLiveMelveRenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_live_love_video, null, false, obj);
    }
}
