/*
 * Gives typed access to the ten id'd views of the daltavia_view_video_timer layout, with the
 * ConstraintLayout at its top exposed as rootLayout. It also offers static ways to inflate or bind
 * that layout. Every factory ends in ViewDataBinding with R.layout.daltavia_view_video_timer, which
 * picks the concrete class and sends the views back through the constructor. The short overloads
 * supply DataBindingUtil's default component, and the deprecated ones take any component.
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

public abstract class DaltaviaViewVideoTimerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buyHutBtn;
    @NonNull
    public final android.widget.LinearLayout conHutUp;
    @NonNull
    public final android.widget.TextView hangHutUpBtn;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout hangUpLayout;
    @NonNull
    public final android.widget.TextView myRoseCounts;
    @NonNull
    public final android.widget.TextView newMaleReward;
    @NonNull
    public final android.widget.TextView privatePayDesc;
    /**
     * The implementation fills this from slot 0, so it is the same view as the binding's root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView withDrawMsg;

    /**
     * Only assigns the views. The implementation decides which slot feeds each argument, and the
     * fields are final, so they never change afterwards.
     */
    public DaltaviaViewVideoTimerBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , int _localFieldCount
        , @NonNull android.widget.ImageView buyHutBtn
        , @NonNull android.widget.LinearLayout conHutUp
        , @NonNull android.widget.TextView hangHutUpBtn
        , @NonNull com.google.android.flexbox.FlexboxLayout hangUpLayout
        , @NonNull android.widget.TextView myRoseCounts
        , @NonNull android.widget.TextView newMaleReward
        , @NonNull android.widget.TextView privatePayDesc
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , @NonNull android.widget.TextView timeText
        , @NonNull android.widget.TextView withDrawMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyHutBtn = buyHutBtn;
        this.conHutUp = conHutUp;
        this.hangHutUpBtn = hangHutUpBtn;
        this.hangUpLayout = hangUpLayout;
        this.myRoseCounts = myRoseCounts;
        this.newMaleReward = newMaleReward;
        this.privatePayDesc = privatePayDesc;
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.withDrawMsg = withDrawMsg;
    }

    @NonNull
    public static DaltaviaViewVideoTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DaltaviaViewVideoTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding for the inflated layout. root acts as the parent for layout params,
        // and the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<DaltaviaViewVideoTimerBinding>inflate(inflater, R.layout.daltavia_view_video_timer, root, attachToRoot, component);
    }
    @NonNull
    public static DaltaviaViewVideoTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DaltaviaViewVideoTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view comes back detached, and its top-level layout_
        // attributes have no parent to be resolved against.
        return ViewDataBinding.<DaltaviaViewVideoTimerBinding>inflate(inflater, R.layout.daltavia_view_video_timer, null, false, component);
    }
    public static DaltaviaViewVideoTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DaltaviaViewVideoTimerBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a daltavia_view_video_timer layout. The cast relies on the layout
        // id passed along.
        return (DaltaviaViewVideoTimerBinding)bind(component, view, R.layout.daltavia_view_video_timer);
    }
}
