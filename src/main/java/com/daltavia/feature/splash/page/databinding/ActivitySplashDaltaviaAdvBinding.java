/*
 * Declares the typed view references of the splash advert layout and the static factories that
 * create its binding. Every inflate overload ends in ViewDataBinding.inflate with
 * SplashPageLayoutIds.activitySplashDaltaviaAdvLayoutId, and bind ends in ViewDataBinding.bind with
 * the same id. The splash mapper answers that id with ActivitySplashDaltaviaAdvBindingImpl, which
 * passes the four views to this constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.daltavia.feature.splash.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import splashresources.SplashPageLayoutIds;

public abstract class ActivitySplashDaltaviaAdvBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGoAd;

    @NonNull
    public final ImageView miSplashImg;

    @NonNull
    public final TextView miSplashVersion;

    @NonNull
    public final TextView textSkip;

    /**
     * The four views are final and assigned only here. The subclass takes them from the array
     * filled by mapBindings, so the argument order must match these parameters.
     */
    public ActivitySplashDaltaviaAdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView ivGoAd, ImageView miSplashImg, TextView miSplashVersion, TextView textSkip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoAd = ivGoAd;
        this.miSplashImg = miSplashImg;
        this.miSplashVersion = miSplashVersion;
        this.textSkip = textSkip;
    }

    @NonNull
    public static ActivitySplashDaltaviaAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegates to the deprecated overload. When root is null there is no parent, so
        // attachToRoot has nothing to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashDaltaviaAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashDaltaviaAdvBinding>inflate(inflater, SplashPageLayoutIds.activitySplashDaltaviaAdvLayoutId, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashDaltaviaAdvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashDaltaviaAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false. Layout params of the root element are
        // therefore not applied, and the caller must add the returned view itself.
        return ViewDataBinding.<ActivitySplashDaltaviaAdvBinding>inflate(inflater, SplashPageLayoutIds.activitySplashDaltaviaAdvLayoutId, null, false, component);
    }

    public static ActivitySplashDaltaviaAdvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashDaltaviaAdvBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper throws unless the view's tag is "layout/activity_splash_daltavia_adv_0". Only a
        // view inflated from this layout can be bound and safely cast.
        return (ActivitySplashDaltaviaAdvBinding)ViewDataBinding.bind(component, view, SplashPageLayoutIds.activitySplashDaltaviaAdvLayoutId);
    }
}
