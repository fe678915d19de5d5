/*
 * Looks up every view of the youyu recommended item by id, stores each in the base class fields
 * and keeps a single dirty flag for the data-binding runtime. The root CardView is found at slot 0
 * and kept here as an extra field, because the base class has none for it. Rebinding does nothing
 * to these views itself. It only passes the call on to the album stub's nested binding after that
 * stub is inflated.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;
import me.daltavia.R;


public class HomeUserListItemYouyuRecommendBindingImpl extends HomeUserListItemYouyuRecommendBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Eighteen ids fill slots 1 to 18, leaving slot 0 for the root, which is why the array has 19
     * slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Root view of the layout, held only by this subclass.
     */
    public final CardView cardView;
    /**
     * Set to 1 by invalidateAll and reset to 0 by executeBindings, always while holding the lock
     * on this object.
     */
    public long mDirtyFlags;

    static {
        // view id -> index in the bindings array
        viewsWithIds.put(R.id.layout_item, 1);
        viewsWithIds.put(R.id.layout_avatar, 2);
        viewsWithIds.put(R.id.img_avatar, 3);
        viewsWithIds.put(R.id.layout_title, 4);
        viewsWithIds.put(R.id.tv_home_auth_icon, 5);
        viewsWithIds.put(R.id.image_info_vip, 6);
        viewsWithIds.put(R.id.layout_online_new, 7);
        viewsWithIds.put(R.id.tv_labels, 8);
        viewsWithIds.put(R.id.layout_top_gradient, 9);
        viewsWithIds.put(R.id.layout_name, 10);
        viewsWithIds.put(R.id.text_name, 11);
        viewsWithIds.put(R.id.text_age, 12);
        viewsWithIds.put(R.id.text_monologue, 13);
        viewsWithIds.put(R.id.image_say_hi, 14);
        viewsWithIds.put(R.id.img_avatar_live_status, 15);
        viewsWithIds.put(R.id.lottie_live_status, 16);
        viewsWithIds.put(R.id.text_live_status, 17);
        viewsWithIds.put(R.id.layout_album, 18);
    }

    public HomeUserListItemYouyuRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // layout_album has the highest slot, 18, so 19 slots are needed. That slot is later
        // wrapped in the ViewStubProxy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    public HomeUserListItemYouyuRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. For example, image_info_vip sits in slot 6 but is
        // the first view argument, and layout_item in slot 1 fills the layoutItem parameter.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[14], (ImageView) bindings[3], (RelativeLayout) bindings[15], new ViewStubProxy((ViewStub) bindings[18]), (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (LinearLayout) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[4], (View) bindings[9], (LiveVideoSvgView) bindings[16], (TextView) bindings[12], (LiveStatusTextView) bindings[17], (TextView) bindings[13], (TextView) bindings[11], (ImageView) bindings[5], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        // Makes this binding the stub's owner, so the nested binding created on inflation is
        // reachable from executeBindings.
        this.layoutAlbum.setContainingBinding(this);
        this.cardView = (CardView) bindings[0];
        // Clears the tag mapBindings used to identify the root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for any id, as this binding has no variable fields.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before running, so a rebind requested while this runs is not lost.
            this.mDirtyFlags = 0;
        }
        // Skipped until the ViewStub has inflated and the proxy holds a binding.
        if (this.layoutAlbum.getBinding() != null) {
            executeBindingsOn(this.layoutAlbum.getBinding());
        }
    }
}
