/*
 * Typed binding of the layout activity_charm_leve_upgrade_dialog_layout. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ActivityCharmLeveUpgradeDialogLayoutBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * The seven final fields expose the upgrade dialog's views: a confirm button, a level image and
 * text, a content container, and content, description and title texts.
 */
public abstract class ActivityCharmLeveUpgradeDialogLayoutBinding extends ViewDataBinding {
    /**
     * btnConfirm is typed as StateButton, so that class's own methods are reachable without a
     * cast.
     */
    public final com.daltavia.view.stateview.StateButton btnConfirm;
    public final android.widget.ImageView ivLevel;
    public final android.widget.LinearLayout llContent;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvDesc;
    public final android.widget.TextView tvLevel;
    public final android.widget.TextView tvTitle;

    /**
     * The arguments follow the fields' order, from btnConfirm to tvTitle. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityCharmLeveUpgradeDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.view.stateview.StateButton btnConfirm,
            android.widget.ImageView ivLevel,
            android.widget.LinearLayout llContent,
            android.widget.TextView tvContent,
            android.widget.TextView tvDesc,
            android.widget.TextView tvLevel,
            android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivLevel = ivLevel;
        this.llContent = llContent;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates activity_charm_leve_upgrade_dialog_layout. root supplies the layout params, and
     * attachToRoot decides whether the tree is added to it.
     */
    public static ActivityCharmLeveUpgradeDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_charm_leve_upgrade_dialog_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload passes no parent, so the tree comes back detached.
     */
    public static ActivityCharmLeveUpgradeDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view has to be the root of an inflated layout of this name. Its tag picks the binding class
     * that the cast expects.
     */
    public static ActivityCharmLeveUpgradeDialogLayoutBinding bind(View view) {
        return (ActivityCharmLeveUpgradeDialogLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_charm_leve_upgrade_dialog_layout);
    }
}
