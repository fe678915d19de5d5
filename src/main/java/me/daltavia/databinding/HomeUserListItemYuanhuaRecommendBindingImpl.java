/*
 * Finds each view of the yuanhua recommended item by id, hands them to the base class and tracks
 * one dirty flag for the data-binding runtime. mapBindings fills an array from the root view using
 * the id-to-slot table, and the constructor casts each slot in the order the base class expects.
 * The root is the ConstraintLayout in slot 0, stored as layoutItem. Rebinding only reaches the
 * album stub's nested binding, and only after that stub has been inflated.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;
import me.daltavia.R;


public class HomeUserListItemYuanhuaRecommendBindingImpl extends HomeUserListItemYuanhuaRecommendBinding {

    /**
     * Null because no included layouts need resolving.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Twenty-five ids take slots 1 to 25, and slot 0 is the tagged root, so the array needs 26
     * slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means a rebind is pending, and every access holds the lock on this object.
     */
    public long mDirtyFlags;

    static {
        // view id -> index in the bindings array
        viewsWithIds.put(R.id.layout_avatar, 1);
        viewsWithIds.put(R.id.layout_avatar_bg, 2);
        viewsWithIds.put(R.id.img_avatar, 3);
        viewsWithIds.put(R.id.layout_online_new, 4);
        viewsWithIds.put(R.id.online_hint, 5);
        viewsWithIds.put(R.id.iv_cert, 6);
        viewsWithIds.put(R.id.layout_detail, 7);
        viewsWithIds.put(R.id.cl_name_container, 8);
        viewsWithIds.put(R.id.text_name, 9);
        viewsWithIds.put(R.id.space1, 10);
        viewsWithIds.put(R.id.image_info_vip, 11);
        viewsWithIds.put(R.id.tv_home_auth_icon, 12);
        viewsWithIds.put(R.id.space, 13);
        viewsWithIds.put(R.id.img_avatar_live_status, 14);
        viewsWithIds.put(R.id.lottie_live_status, 15);
        viewsWithIds.put(R.id.text_live_status, 16);
        viewsWithIds.put(R.id.image_say_hi, 17);
        viewsWithIds.put(R.id.tv_labels, 18);
        viewsWithIds.put(R.id.layout_album, 19);
        viewsWithIds.put(R.id.barrier_avatar_detail_bottom, 20);
        viewsWithIds.put(R.id.layout_info, 21);
        viewsWithIds.put(R.id.text_tag, 22);
        viewsWithIds.put(R.id.layout_like, 23);
        viewsWithIds.put(R.id.image_liked, 24);
        viewsWithIds.put(R.id.text_monologue, 25);
    }

    public HomeUserListItemYuanhuaRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Example: text_monologue has the top slot, 25, so 26 slots are needed. That slot is later
        // passed as the textMonologue argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    public HomeUserListItemYuanhuaRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the Barrier in slot 20 comes first and
        // the root in slot 0 fills layoutItem. A mismatched index would throw ClassCastException
        // or store the wrong view.
        super(bindingComponent, root, 0, (Barrier) bindings[20], (ConstraintLayout) bindings[8], (ImageView) bindings[11], (ImageView) bindings[24], (ImageView) bindings[17], (ImageView) bindings[3], (RelativeLayout) bindings[14], (ImageView) bindings[6], new ViewStubProxy((ViewStub) bindings[19]), (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (LinearLayout) bindings[7], (StateLinearLayout) bindings[21], (ConstraintLayout) bindings[0], (LinearLayout) bindings[23], (LinearLayout) bindings[4], (LiveVideoSvgView) bindings[15], (MemberOnlineStatusTextView) bindings[5], (Space) bindings[13], (Space) bindings[10], (LiveStatusTextView) bindings[16], (TextView) bindings[25], (TextView) bindings[9], (TextView) bindings[22], (ImageView) bindings[12], (TextView) bindings[18]);
        // Every bit is marked dirty until invalidateAll below sets the flag to 1.
        this.mDirtyFlags = -1L;
        // Registers this binding as the stub's owner, so the inflated album gets a nested binding
        // that executeBindings can run.
        this.layoutAlbum.setContainingBinding(this);
        // Removes the tag that mapBindings used to find the root.
        this.layoutItem.setTag(null);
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
        // Stores nothing and reports true for any id, since no variable fields exist here.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the nested work, so a rebind request made during it sets the flag
            // again.
            this.mDirtyFlags = 0;
        }
        // The proxy holds no binding until the ViewStub inflates.
        if (this.layoutAlbum.getBinding() != null) {
            executeBindingsOn(this.layoutAlbum.getBinding());
        }
    }
}
