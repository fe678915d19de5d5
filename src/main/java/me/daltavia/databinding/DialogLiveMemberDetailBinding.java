/*
 * Typed binding of the layout dialog_live_member_detail. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogLiveMemberDetailBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the ten views of the member-detail dialog as public final fields, set once in the
 * constructor, and offers three static factories that return the concrete binding. The two inflate
 * methods pass the layout id and the default component to ViewDataBinding.inflateInternal, and
 * bind does the same for a view that is already inflated. In each case the library picks the
 * subclass from the layout, so callers only ever see this abstract type.
 */
public abstract class DialogLiveMemberDetailBinding extends ViewDataBinding {
    public final android.widget.ImageView nobleIcon;
    public final android.view.View nobleSvga;
    public final android.widget.TextView liveMemberCrystalBox;
    public final android.view.View liveCardPlayWall;
    public final android.view.View liveMemberSyrivelWall;
    public final android.view.View liveMemberFriendWall;
    public final android.view.View liveMemberGiftWall;
    public final android.widget.LinearLayout liveMemberFamilyWall;
    public final android.widget.TextView liveMemberFamilyName;
    public final android.widget.TextView tvInviteFamily;

    /**
     * Only the subclass calls this, passing the views it found. Several parameters share the View
     * type, so swapping two of them would compile but wire the wrong view to a field.
     */
    protected DialogLiveMemberDetailBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView nobleIcon,
            android.view.View nobleSvga,
            android.widget.TextView liveMemberCrystalBox,
            android.view.View liveCardPlayWall,
            android.view.View liveMemberSyrivelWall,
            android.view.View liveMemberFriendWall,
            android.view.View liveMemberGiftWall,
            android.widget.LinearLayout liveMemberFamilyWall,
            android.widget.TextView liveMemberFamilyName,
            android.widget.TextView tvInviteFamily) {
        // localFieldCount goes to the base class unchanged; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.nobleIcon = nobleIcon;
        this.nobleSvga = nobleSvga;
        this.liveMemberCrystalBox = liveMemberCrystalBox;
        this.liveCardPlayWall = liveCardPlayWall;
        this.liveMemberSyrivelWall = liveMemberSyrivelWall;
        this.liveMemberFriendWall = liveMemberFriendWall;
        this.liveMemberGiftWall = liveMemberGiftWall;
        this.liveMemberFamilyWall = liveMemberFamilyWall;
        this.liveMemberFamilyName = liveMemberFamilyName;
        this.tvInviteFamily = tvInviteFamily;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With a null root, the top view's
     * XML layout parameters are not applied.
     */
    public static DialogLiveMemberDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_live_member_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as inflate(inflater, null, false): the view stays detached, and its layout parameters
     * come from whatever later adds it.
     */
    public static DialogLiveMemberDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Reuses a view that is already inflated; the cast relies on the library building the subclass
     * for R.layout.dialog_live_member_detail.
     */
    public static DialogLiveMemberDetailBinding bind(View view) {
        return (DialogLiveMemberDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_live_member_detail);
    }
}
