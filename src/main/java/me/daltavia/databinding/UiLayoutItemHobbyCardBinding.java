/*
 * Declares the typed views of the hobby card item layout, including its root constraint layout,
 * and static factories for it. The overloads without a component use DataBindingUtil's default
 * component. The deprecated ones call inflateInternal with ui_layout_item_hobby_card or cast the
 * result of bind on an existing view.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.message.view.TagsQuestionTextView;

import me.daltavia.R;

/**
 * Base class for inflated bindings.
 */
public abstract class UiLayoutItemHobbyCardBinding extends ViewDataBinding {

    public final LinearLayout ivBg;

    /**
     * Also the layout's root: the implementation fills it from slot 0 of the mapped views.
     */
    public final ConstraintLayout layoutTagsQuestion;

    public final TagsQuestionTextView tvQuestion1;

    public final TagsQuestionTextView tvQuestion2;

    public final View viewBottom;

    public UiLayoutItemHobbyCardBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout ivBg
        , ConstraintLayout layoutTagsQuestion
        , TagsQuestionTextView tvQuestion1
        , TagsQuestionTextView tvQuestion2
        , View viewBottom
    ) {
        // localFieldCount is handed to ViewDataBinding before the views are stored; the
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.ivBg = ivBg;
        this.layoutTagsQuestion = layoutTagsQuestion;
        this.tvQuestion1 = tvQuestion1;
        this.tvQuestion2 = tvQuestion2;
        this.viewBottom = viewBottom;
    }

    public static UiLayoutItemHobbyCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag are passed straight through to the inflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHobbyCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.ui_layout_item_hobby_card, root, attachToRoot, component);
    }

    public static UiLayoutItemHobbyCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHobbyCardBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and a false attach flag give a detached root.
        return inflateInternal(inflater, R.layout.ui_layout_item_hobby_card, null, false, component);
    }

    public static UiLayoutItemHobbyCardBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHobbyCardBinding bind(View root,
        Object component) {
        // Expects root to be inflated from ui_layout_item_hobby_card; any other layout breaks the
        // cast.
        return (UiLayoutItemHobbyCardBinding) bind(component, root, R.layout.ui_layout_item_hobby_card);
    }
}
