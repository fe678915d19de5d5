/*
 * Typed binding of the layout member_detail_about_ta_miyou_vest_fragment. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the MemberDetailAboutTaMiyouVestFragmentBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract typed view of this layout: the Impl finds the view, and callers read it through the
 * public final field.
 */
public abstract class MemberDetailAboutTaMiyouVestFragmentBinding extends ViewDataBinding {
    /**
     * The view with id layout_info, typed as a plain View; it stays null if mapBindings finds no
     * view with that id.
     */
    public final android.view.View layoutInfo;

    protected MemberDetailAboutTaMiyouVestFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View layoutInfo) {
        // localFieldCount sizes the base class's table of watched observables; the Impl passes 0
        // because nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.layoutInfo = layoutInfo;
    }

    /**
     * inflateInternal inflates the layout and returns the binding built for its root tag; with
     * attachToRoot true the inflated view is also added to root.
     */
    public static MemberDetailAboutTaMiyouVestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.member_detail_about_ta_miyou_vest_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent, the root element's layout_ attributes are not applied until the view is
     * added to a parent.
     */
    public static MemberDetailAboutTaMiyouVestFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view already inflated from this layout; passing the layout id lets the mapper pick
     * this layout's binding, so the cast matches.
     */
    public static MemberDetailAboutTaMiyouVestFragmentBinding bind(View view) {
        return (MemberDetailAboutTaMiyouVestFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.member_detail_about_ta_miyou_vest_fragment);
    }
}
