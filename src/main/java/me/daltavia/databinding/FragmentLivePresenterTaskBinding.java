/*
 * Holds typed references to the seven views of fragment_live_presenter_task, including the root as
 * baseRoot, and provides the static ways to bind or inflate that layout. Every overload reaches
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_live_presenter_task. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.daltavia.feature.live.rank.utils.CommonMarqueeTextView;

import me.daltavia.R;

public abstract class FragmentLivePresenterTaskBinding extends ViewDataBinding {

    /**
     * Root of the layout; the subclass fills it from slot 0, the only slot with no id entry.
     */
    public final ConstraintLayout baseRoot;

    public final ImageView closeImage;

    public final ConstraintLayout conBg;

    public final RelativeLayout livePresenterTask;

    public final ProgressBar progress;

    public final CommonMarqueeTextView tvContent;

    public final TextView tvTitle;

    /**
     * Each field is final and set once here, so the binding always refers to the views of the tree
     * it was built from.
     */
    public FragmentLivePresenterTaskBinding(Object obj, View view, int localFieldCount, ConstraintLayout baseRoot, ImageView closeImage, ConstraintLayout conBg, RelativeLayout livePresenterTask, ProgressBar progress, CommonMarqueeTextView tvContent, TextView tvTitle) {
        super(obj, view, localFieldCount);
        this.baseRoot = baseRoot;
        this.closeImage = closeImage;
        this.conBg = conBg;
        this.livePresenterTask = livePresenterTask;
        this.progress = progress;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * The view must be the root inflated from fragment_live_presenter_task; the layout id passed
     * down decides which binding is created.
     */
    public static FragmentLivePresenterTaskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * true adds the root to viewGroup; false uses viewGroup only for layout params.
     */
    public static FragmentLivePresenterTaskBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLivePresenterTaskBinding bind(View view, Object obj) {
        return (FragmentLivePresenterTaskBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_live_presenter_task);
    }

    @Deprecated
    public static FragmentLivePresenterTaskBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (FragmentLivePresenterTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_live_presenter_task, viewGroup, attachToParent, obj);
    }

    public static FragmentLivePresenterTaskBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLivePresenterTaskBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent and no attachment, the returned root is detached and has no container
        // layout params.
        return (FragmentLivePresenterTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_live_presenter_task, null, false, obj);
    }
}
