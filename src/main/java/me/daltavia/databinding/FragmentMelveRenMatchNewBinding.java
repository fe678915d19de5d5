/*
 * Exposes the twenty-four views of fragment_love_video_match_new as typed final fields, with the
 * root held in drawerLayout. It also offers the static bind and inflate overloads for that layout.
 * Each overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_love_video_match_new, and those without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The fields are filled once by the subclass constructor
 * and never change afterwards.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.obrovan.core.uikit.view.UiKitWaveView;
import com.daltavia.ui.base.view.CustomSVGAImageView;
import com.daltavia.view.stateview.StateTextView;

import me.daltavia.R;

public abstract class FragmentMelveRenMatchNewBinding extends ViewDataBinding {

    /**
     * Root of the layout; the subclass fills it from slot 0 of the mapped array.
     */
    public final ConstraintLayout drawerLayout;

    public final FrameLayout flayoutBeauty;

    public final FrameLayout flayoutCameraControl;

    public final ImageView imageClose;

    public final ImageView ivAudioBg;

    public final ImageView ivAvatar;

    public final ImageView ivBeauty;

    public final ImageView ivCameraControl;

    public final LinearLayout llyoutCameraControl;

    public final LinearLayout llyoutControl;

    public final ImageView loveMatchMinimizeBt;

    /**
     * This StateTextView comes from a different package than the one in the audio layout binding,
     * so the two are distinct types and cannot be swapped for each other.
     */
    public final StateTextView melveRenMatchDesc;

    public final UiKitWaveView otherAvatarBg;

    public final CustomSVGAImageView svgaMatchStart;

    public final TextView textConsumeAudioDesc;

    public final TextView textConsumeDesc;

    /**
     * A TextureView, so content is drawn into it through its SurfaceTexture once that becomes
     * available.
     */
    public final TextureView texturePreview;

    public final TextView tvAudioNickname;

    public final TextView tvBeauty;

    public final TextView tvCameraControl;

    public final TextView tvDesc;

    public final TextView tvNickname;

    public final View viewBottomShadow;

    public final View viewCameraCloseBg;

    /**
     * Takes the 24 views in field order; the subclass maps this order onto slot indices, so the
     * parameter order here must stay in step with its super call.
     */
    public FragmentMelveRenMatchNewBinding(Object obj, View view, int localFieldCount, ConstraintLayout drawerLayout, FrameLayout flayoutBeauty, FrameLayout flayoutCameraControl, ImageView imageClose, ImageView ivAudioBg, ImageView ivAvatar, ImageView ivBeauty, ImageView ivCameraControl, LinearLayout llyoutCameraControl, LinearLayout llyoutControl, ImageView loveMatchMinimizeBt, StateTextView melveRenMatchDesc, UiKitWaveView otherAvatarBg, CustomSVGAImageView svgaMatchStart, TextView textConsumeAudioDesc, TextView textConsumeDesc, TextureView texturePreview, TextView tvAudioNickname, TextView tvBeauty, TextView tvCameraControl, TextView tvDesc, TextView tvNickname, View viewBottomShadow, View viewCameraCloseBg) {
        super(obj, view, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.flayoutBeauty = flayoutBeauty;
        this.flayoutCameraControl = flayoutCameraControl;
        this.imageClose = imageClose;
        this.ivAudioBg = ivAudioBg;
        this.ivAvatar = ivAvatar;
        this.ivBeauty = ivBeauty;
        this.ivCameraControl = ivCameraControl;
        this.llyoutCameraControl = llyoutCameraControl;
        this.llyoutControl = llyoutControl;
        this.loveMatchMinimizeBt = loveMatchMinimizeBt;
        this.melveRenMatchDesc = melveRenMatchDesc;
        this.otherAvatarBg = otherAvatarBg;
        this.svgaMatchStart = svgaMatchStart;
        this.textConsumeAudioDesc = textConsumeAudioDesc;
        this.textConsumeDesc = textConsumeDesc;
        this.texturePreview = texturePreview;
        this.tvAudioNickname = tvAudioNickname;
        this.tvBeauty = tvBeauty;
        this.tvCameraControl = tvCameraControl;
        this.tvDesc = tvDesc;
        this.tvNickname = tvNickname;
        this.viewBottomShadow = viewBottomShadow;
        this.viewCameraCloseBg = viewCameraCloseBg;
    }

    /**
     * The view must be the root of a fragment_love_video_match_new tree, because the layout id,
     * not the view, chooses the binding.
     */
    public static FragmentMelveRenMatchNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent true adds the tree to viewGroup; false lets viewGroup only supply layout
     * params.
     */
    public static FragmentMelveRenMatchNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMelveRenMatchNewBinding bind(View view, Object obj) {
        return (FragmentMelveRenMatchNewBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_love_video_match_new);
    }

    @Deprecated
    public static FragmentMelveRenMatchNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (FragmentMelveRenMatchNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_love_video_match_new, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with a null parent and no attachment, so the root has no container layout params
     * until it is added somewhere.
     */
    public static FragmentMelveRenMatchNewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMelveRenMatchNewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Explicit-component form of the parentless inflate; the root is returned detached.
        return (FragmentMelveRenMatchNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_love_video_match_new, null, false, obj);
    }
}
