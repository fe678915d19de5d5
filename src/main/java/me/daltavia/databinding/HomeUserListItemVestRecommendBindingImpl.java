/*
 * Concrete binding for the vest list item. It finds every view in one pass over the inflated tree,
 * hands them to the abstract parent, and runs the rebind cycle. A static table maps each view id
 * to a slot in the array that mapBindings fills, and the three-argument constructor reads those
 * slots back in the parent's parameter order. The binding sets no view properties of its own, so a
 * rebind only clears the dirty state and forwards execution to the album stub's binding once that
 * stub has been inflated.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import me.daltavia.R;

public class HomeUserListItemVestRecommendBindingImpl extends HomeUserListItemVestRecommendBinding {

    /**
     * No included layouts are registered, so mapBindings builds no nested bindings for this item.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the array built by mapBindings. The root layoutItem takes slot
     * 0 and is not listed here, so the ids use 1 to 25 and the array needs 26 entries.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    // Non-zero while a rebind is pending.
    public long dirtyFlags = (long) (-1);

    static {
        // Example: layout_album is given slot 19, so the constructor wraps bindings[19] in a
        // ViewStubProxy. A slot changed here must be changed in the constructor too, or the casts
        // there fail or pick the wrong view.
        indexByViewId.put(R.id.layout_avatar, 1);
        indexByViewId.put(R.id.layout_avatar_bg, 2);
        indexByViewId.put(R.id.img_avatar, 3);
        indexByViewId.put(R.id.layout_online_new, 4);
        indexByViewId.put(R.id.online_hint, 5);
        indexByViewId.put(R.id.iv_cert, 6);
        indexByViewId.put(R.id.layout_detail, 7);
        indexByViewId.put(R.id.cl_name_container, 8);
        indexByViewId.put(R.id.text_name, 9);
        indexByViewId.put(R.id.space1, 10);
        indexByViewId.put(R.id.image_info_vip, 11);
        indexByViewId.put(R.id.tv_home_auth_icon, 12);
        indexByViewId.put(R.id.space, 13);
        indexByViewId.put(R.id.img_avatar_live_status, 14);
        indexByViewId.put(R.id.lottie_live_status, 15);
        indexByViewId.put(R.id.text_live_status, 16);
        indexByViewId.put(R.id.image_say_hi, 17);
        indexByViewId.put(R.id.tv_labels, 18);
        indexByViewId.put(R.id.layout_album, 19);
        indexByViewId.put(R.id.barrier_avatar_detail_bottom, 20);
        indexByViewId.put(R.id.layout_info, 21);
        indexByViewId.put(R.id.text_tag, 22);
        indexByViewId.put(R.id.layout_like, 23);
        indexByViewId.put(R.id.image_liked, 24);
        indexByViewId.put(R.id.text_monologue, 25);
    }

    /**
     * Walks the inflated tree once, filling a 26-slot array through indexByViewId, and then hands
     * that array to the constructor below.
     */
    public HomeUserListItemVestRecommendBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 26, includes, indexByViewId));
    }

    /**
     * Reads dirtyFlags under the same lock that invalidateAll and executeBindings use. Both the
     * starting value of -1 and the 1 set by invalidateAll count as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != (long) 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks everything dirty under the lock, then asks ViewDataBinding to schedule a rebind; the
     * request is made after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clears the flags before doing any work, so an invalidateAll that arrives during
        // execution sets them again and is not lost.
        synchronized (this) {
            dirtyFlags = 0;

        }
        // The album stub has a binding only after it has been inflated, so it is rebound only in
        // that case.
        if (layoutAlbum.getBinding() != null){
            executeBindingsOn(layoutAlbum.getBinding());
        }
    }

    /**
     * Takes the views out of the mapped array in the parent's parameter order, for example
     * bindings[20] for the barrier and bindings[0] for the root. A local field count of 0 means no
     * observable fields are tracked. Afterwards it links the album stub back to this binding so
     * the stub's binding is tied to this one.
     */
    public HomeUserListItemVestRecommendBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , new ViewStubProxy((ViewStub) bindings[19])
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.obrovan.core.uikit.view.stateview.StateLinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (com.daltavia.view.common.LiveVideoSvgView) bindings[15]
            , (com.daltavia.ui.me.view.MemberOnlineStatusTextView) bindings[5]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[10]
            , (com.daltavia.ui.home.recommend.view.LiveStatusTextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        // Initialize
        layoutAlbum.setContainingBinding(this);
        // Clears the root's tag now that the views have been mapped.
        this.layoutItem.setTag(null);
        // Stores this binding on the root view, which lets a later bind on that same view find it.
        setRootTag(root);
        // Schedules the first executeBindings pass, so a new item starts out pending.
        invalidateAll();
    }

}
