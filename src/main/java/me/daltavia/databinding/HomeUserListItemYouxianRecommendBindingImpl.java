/*
 * Finds each view of one recommended-user list item layout by id and keeps a single dirty flag so
 * the data-binding runtime knows when to rebind. The static table gives each view id its slot in
 * the array that mapBindings fills from the root view. The second constructor then casts those
 * slots in the order the base class constructor expects. The only binding work is passing a rebind
 * on to the album ViewStub's nested binding, once that stub has been inflated.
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


public class HomeUserListItemYouxianRecommendBindingImpl extends HomeUserListItemYouxianRecommendBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
     * mapBindings finds by its tag, so 26 ids plus the root need 27 slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a pending rebind. invalidateAll sets it and executeBindings clears it, both
     * while holding the lock on this object.
     */
    public long mDirtyFlags;

    static {
        // view id -> index in the bindings array
        viewsWithIds.put(R.id.layout_avatar, 1);
        viewsWithIds.put(R.id.layout_avatar_bg, 2);
        viewsWithIds.put(R.id.img_avatar, 3);
        viewsWithIds.put(R.id.text_name, 4);
        viewsWithIds.put(R.id.tv_labels, 5);
        viewsWithIds.put(R.id.layout_online_new, 6);
        viewsWithIds.put(R.id.online_hint, 7);
        viewsWithIds.put(R.id.tv_home_auth_icon, 8);
        viewsWithIds.put(R.id.image_info_vip, 9);
        viewsWithIds.put(R.id.iv_cert, 10);
        viewsWithIds.put(R.id.layout_detail, 11);
        viewsWithIds.put(R.id.layout_like, 12);
        viewsWithIds.put(R.id.image_liked, 13);
        viewsWithIds.put(R.id.text_monologue, 14);
        viewsWithIds.put(R.id.image_say_hi, 15);
        viewsWithIds.put(R.id.img_avatar_live_status, 16);
        viewsWithIds.put(R.id.lottie_live_status, 17);
        viewsWithIds.put(R.id.text_live_status, 18);
        viewsWithIds.put(R.id.cl_name_container, 19);
        viewsWithIds.put(R.id.space1, 20);
        viewsWithIds.put(R.id.text_status, 21);
        viewsWithIds.put(R.id.space, 22);
        viewsWithIds.put(R.id.layout_album, 23);
        viewsWithIds.put(R.id.layout_info, 24);
        viewsWithIds.put(R.id.text_tag, 25);
        viewsWithIds.put(R.id.barrier_avatar_detail_bottom, 26);
    }

    public HomeUserListItemYouxianRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 27 must be greater than the highest slot in viewsWithIds. For example,
        // barrier_avatar_detail_bottom lands in bindings[26] and is then passed first to super as
        // the Barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }

    public HomeUserListItemYouxianRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so a wrong
        // index would throw ClassCastException or store the wrong view. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (Barrier) bindings[26], (ConstraintLayout) bindings[19], (ImageView) bindings[9], (ImageView) bindings[13], (ImageView) bindings[15], (ImageView) bindings[3], (RelativeLayout) bindings[16], (ImageView) bindings[10], new ViewStubProxy((ViewStub) bindings[23]), (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (LinearLayout) bindings[11], (StateLinearLayout) bindings[24], (ConstraintLayout) bindings[0], (LinearLayout) bindings[12], (LinearLayout) bindings[6], (LiveVideoSvgView) bindings[17], (MemberOnlineStatusTextView) bindings[7], (Space) bindings[22], (Space) bindings[20], (LiveStatusTextView) bindings[18], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[21], (TextView) bindings[25], (ImageView) bindings[8], (TextView) bindings[5]);
        // -1L marks every bit dirty until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        // Registers this binding as the stub's owner, so the album layout gets a nested binding
        // that executeBindings can reach once the stub is inflated.
        this.layoutAlbum.setContainingBinding(this);
        // Clears the layout tag that mapBindings used to locate the root in slot 0.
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
        // Stores nothing and reports true for any id, because this binding declares no variable
        // fields.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the work runs, so a rebind requested during execution marks
            // the binding dirty again.
            this.mDirtyFlags = 0;
        }
        // getBinding stays null until the ViewStub inflates, and before that there is no nested
        // binding to run.
        if (this.layoutAlbum.getBinding() != null) {
            executeBindingsOn(this.layoutAlbum.getBinding());
        }
    }
}
