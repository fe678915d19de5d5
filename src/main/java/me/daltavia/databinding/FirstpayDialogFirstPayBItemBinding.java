/*
 * Typed binding of the layout firstpay_dialog_first_pay_b_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FirstpayDialogFirstPayBItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the 45 views of firstpay_dialog_first_pay_b_item as public final fields, filled once
 * through the protected constructor by FirstpayDialogFirstPayBItemBindingImpl. Callers get an
 * instance from the static inflate and bind methods, which go through DataBindingUtil with this
 * layout's resource id. The layout declares no variables, so the binding exposes views and nothing
 * else. Any text, image, page or listener these views show has to be set on the fields by the code
 * that holds the binding.
 */
public abstract class FirstpayDialogFirstPayBItemBinding extends ViewDataBinding {
    /**
     * Several fields have only the type android.view.View: clView, ivRule, ivSkuItemOne,
     * llCheckItem, llSelectItem, llSkuOneItem and vItemBackground. A caller needs a cast to reach
     * subclass methods on them, and the layout may use any view class there.
     */
    public final android.view.View clView;
    /**
     * The fields prefixed one, two, three and four form four parallel groups. Each group has a
     * CheckContent, CheckTitle, Content and Title TextView, plus an Ll and a ViewLl FrameLayout.
     * Renaming or retyping a view in one group means changing its field, constructor parameter and
     * slot in the Impl together.
     */
    public final android.widget.TextView fourCheckContent;
    public final android.widget.TextView fourCheckTitle;
    public final android.widget.TextView fourContent;
    public final android.widget.FrameLayout fourLl;
    public final android.widget.TextView fourTitle;
    public final android.widget.FrameLayout fourViewLl;
    /**
     * ivClose, ivDialogBg and ivTitle are typed as ImageView. The layout must declare an ImageView
     * or a subclass under these ids, or the cast in the Impl fails.
     */
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivDialogBg;
    public final android.view.View ivRule;
    public final android.view.View ivSkuItemOne;
    public final android.widget.ImageView ivTitle;
    public final android.view.View llCheckItem;
    public final android.view.View llSelectItem;
    public final android.view.View llSkuOneItem;
    public final android.widget.TextView oneCheckContent;
    public final android.widget.TextView oneCheckTitle;
    public final android.widget.TextView oneContent;
    public final android.widget.FrameLayout oneLl;
    public final android.widget.TextView oneTitle;
    public final android.widget.FrameLayout oneViewLl;
    public final android.widget.TextView threeCheckContent;
    public final android.widget.TextView threeCheckTitle;
    public final android.widget.TextView threeContent;
    public final android.widget.FrameLayout threeLl;
    public final android.widget.TextView threeTitle;
    public final android.widget.FrameLayout threeViewLl;
    /**
     * Nothing in this binding writes to tvCommit or to the tvContent, tvHours, tvMinute and
     * tvSeconds TextViews. Their text and click handling come entirely from the code that uses the
     * binding.
     */
    public final android.widget.TextView tvCommit;
    public final android.widget.TextView tvContentActive;
    public final android.widget.TextView tvContentHours;
    public final android.widget.TextView tvContentMinute;
    public final android.widget.TextView tvContentSecond;
    public final android.widget.TextView tvHours;
    public final android.widget.TextView tvMinute;
    public final android.widget.TextView tvSeconds;
    public final android.widget.TextView tvSkuOneCheckContent;
    public final android.widget.TextView tvSkuOneTitle;
    public final android.widget.TextView twoCheckContent;
    public final android.widget.TextView twoCheckTitle;
    public final android.widget.TextView twoContent;
    public final android.widget.FrameLayout twoLl;
    public final android.widget.TextView twoTitle;
    public final android.widget.FrameLayout twoViewLl;
    public final android.view.View vItemBackground;
    /**
     * Typed as the androidx ViewPager2. The layout must use that class under vp_view for the
     * Impl's cast to succeed.
     */
    public final androidx.viewpager2.widget.ViewPager2 vpView;

    /**
     * The parameters follow the alphabetical order of the field names, and the Impl gives slots 1
     * to 45 in that same order. Keeping the order means a newly added view shifts the slot number
     * of every view after it.
     */
    protected FirstpayDialogFirstPayBItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View clView,
            android.widget.TextView fourCheckContent,
            android.widget.TextView fourCheckTitle,
            android.widget.TextView fourContent,
            android.widget.FrameLayout fourLl,
            android.widget.TextView fourTitle,
            android.widget.FrameLayout fourViewLl,
            android.widget.ImageView ivClose,
            android.widget.ImageView ivDialogBg,
            android.view.View ivRule,
            android.view.View ivSkuItemOne,
            android.widget.ImageView ivTitle,
            android.view.View llCheckItem,
            android.view.View llSelectItem,
            android.view.View llSkuOneItem,
            android.widget.TextView oneCheckContent,
            android.widget.TextView oneCheckTitle,
            android.widget.TextView oneContent,
            android.widget.FrameLayout oneLl,
            android.widget.TextView oneTitle,
            android.widget.FrameLayout oneViewLl,
            android.widget.TextView threeCheckContent,
            android.widget.TextView threeCheckTitle,
            android.widget.TextView threeContent,
            android.widget.FrameLayout threeLl,
            android.widget.TextView threeTitle,
            android.widget.FrameLayout threeViewLl,
            android.widget.TextView tvCommit,
            android.widget.TextView tvContentActive,
            android.widget.TextView tvContentHours,
            android.widget.TextView tvContentMinute,
            android.widget.TextView tvContentSecond,
            android.widget.TextView tvHours,
            android.widget.TextView tvMinute,
            android.widget.TextView tvSeconds,
            android.widget.TextView tvSkuOneCheckContent,
            android.widget.TextView tvSkuOneTitle,
            android.widget.TextView twoCheckContent,
            android.widget.TextView twoCheckTitle,
            android.widget.TextView twoContent,
            android.widget.FrameLayout twoLl,
            android.widget.TextView twoTitle,
            android.widget.FrameLayout twoViewLl,
            android.view.View vItemBackground,
            androidx.viewpager2.widget.ViewPager2 vpView) {
        // localFieldCount is the number of observable fields the base class tracks. The Impl
        // passes 0 because this layout observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.clView = clView;
        this.fourCheckContent = fourCheckContent;
        this.fourCheckTitle = fourCheckTitle;
        this.fourContent = fourContent;
        this.fourLl = fourLl;
        this.fourTitle = fourTitle;
        this.fourViewLl = fourViewLl;
        this.ivClose = ivClose;
        this.ivDialogBg = ivDialogBg;
        this.ivRule = ivRule;
        this.ivSkuItemOne = ivSkuItemOne;
        this.ivTitle = ivTitle;
        this.llCheckItem = llCheckItem;
        this.llSelectItem = llSelectItem;
        this.llSkuOneItem = llSkuOneItem;
        this.oneCheckContent = oneCheckContent;
        this.oneCheckTitle = oneCheckTitle;
        this.oneContent = oneContent;
        this.oneLl = oneLl;
        this.oneTitle = oneTitle;
        this.oneViewLl = oneViewLl;
        this.threeCheckContent = threeCheckContent;
        this.threeCheckTitle = threeCheckTitle;
        this.threeContent = threeContent;
        this.threeLl = threeLl;
        this.threeTitle = threeTitle;
        this.threeViewLl = threeViewLl;
        this.tvCommit = tvCommit;
        this.tvContentActive = tvContentActive;
        this.tvContentHours = tvContentHours;
        this.tvContentMinute = tvContentMinute;
        this.tvContentSecond = tvContentSecond;
        this.tvHours = tvHours;
        this.tvMinute = tvMinute;
        this.tvSeconds = tvSeconds;
        this.tvSkuOneCheckContent = tvSkuOneCheckContent;
        this.tvSkuOneTitle = tvSkuOneTitle;
        this.twoCheckContent = twoCheckContent;
        this.twoCheckTitle = twoCheckTitle;
        this.twoContent = twoContent;
        this.twoLl = twoLl;
        this.twoTitle = twoTitle;
        this.twoViewLl = twoViewLl;
        this.vItemBackground = vItemBackground;
        this.vpView = vpView;
    }

    /**
     * Passes the default DataBindingComponent, so a component installed with
     * DataBindingUtil.setDefaultComponent reaches the binding. The generic inflateInternal infers
     * the return type, so this method needs no cast.
     */
    public static FirstpayDialogFirstPayBItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.firstpay_dialog_first_pay_b_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
     * parent and the caller must attach it.
     */
    public static FirstpayDialogFirstPayBItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from firstpay_dialog_first_pay_b_item. The cast is required
     * because ViewDataBinding.bind returns the base ViewDataBinding.
     */
    public static FirstpayDialogFirstPayBItemBinding bind(View view) {
        return (FirstpayDialogFirstPayBItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.firstpay_dialog_first_pay_b_item);
    }
}
