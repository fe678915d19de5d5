/*
 * Concrete binding for the xianban list item. It locates every view of the layout in one
 * traversal, passes them to the abstract parent, and carries the dirty-flag rebind cycle. The
 * static id table assigns each view a slot in the array that mapBindings returns, and the array
 * constructor reads those slots in the parent's parameter order. It sets no view properties
 * itself, so executeBindings only resets the flags and forwards to the album stub's binding when
 * that stub has been inflated.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import me.daltavia.R;

public class HomeUserListItemXianbanRecommendBindingImpl extends HomeUserListItemXianbanRecommendBinding {

    /**
     * With no included layouts registered, mapBindings makes no nested bindings here.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the mapped array. The root layoutItem takes slot 0 and is
     * not listed here, so the ids take 1 to 26 and the array has 27 entries.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    // Non-zero while a rebind is pending.
    public long dirtyFlags = (long) (-1);

    static {
        // Example: layout_album gets slot 25 and tv_divide gets 26, so the constructor wraps
        // bindings[25] in a ViewStubProxy and passes bindings[26] as tvDivide. Renumbering here
        // means renumbering there.
        indexByViewId.put(R.id.layout_avatar, 1);
        indexByViewId.put(R.id.layout_avatar_bg, 2);
        indexByViewId.put(R.id.img_avatar, 3);
        indexByViewId.put(R.id.img_avatar_online_status, 4);
        indexByViewId.put(R.id.iv_cert, 5);
        indexByViewId.put(R.id.layout_detail, 6);
        indexByViewId.put(R.id.cl_name_container, 7);
        indexByViewId.put(R.id.text_name, 8);
        indexByViewId.put(R.id.space1, 9);
        indexByViewId.put(R.id.layout_online_new, 10);
        indexByViewId.put(R.id.img_online_new, 11);
        indexByViewId.put(R.id.online_hint, 12);
        indexByViewId.put(R.id.image_info_vip, 13);
        indexByViewId.put(R.id.tv_home_auth_icon, 14);
        indexByViewId.put(R.id.space, 15);
        indexByViewId.put(R.id.img_avatar_live_status, 16);
        indexByViewId.put(R.id.lottie_live_status, 17);
        indexByViewId.put(R.id.text_live_status, 18);
        indexByViewId.put(R.id.text_say_hi, 19);
        indexByViewId.put(R.id.tv_labels, 20);
        indexByViewId.put(R.id.text_tag, 21);
        indexByViewId.put(R.id.layout_like, 22);
        indexByViewId.put(R.id.image_liked, 23);
        indexByViewId.put(R.id.text_monologue, 24);
        indexByViewId.put(R.id.layout_album, 25);
        indexByViewId.put(R.id.tv_divide, 26);
    }

    /**
     * Collects the views into a 27-slot array with one pass over the tree through indexByViewId,
     * then delegates to the array constructor.
     */
    public HomeUserListItemXianbanRecommendBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 27, includes, indexByViewId));
    }

    /**
     * Reads dirtyFlags under the lock shared with invalidateAll and executeBindings. The initial
     * -1 and the 1 from invalidateAll both mean a rebind is pending.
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
     * Sets the flag under the lock, then requests a rebind from ViewDataBinding after releasing
     * it.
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
        // Resets the flags first, so an invalidation that arrives while this method runs marks the
        // binding dirty again instead of being swallowed.
        synchronized (this) {
            dirtyFlags = 0;

        }
        // The stub yields a binding only after inflation; before that there is nothing to rebind.
        if (layoutAlbum.getBinding() != null){
            executeBindingsOn(layoutAlbum.getBinding());
        }
    }

    /**
     * Casts each slot to its view type in the parent's parameter order, for instance bindings[7]
     * for clNameContainer and bindings[0] for the root. A local field count of 0 means nothing
     * observable is tracked. It then links the album stub back to this binding.
     */
    public HomeUserListItemXianbanRecommendBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[25])
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (com.daltavia.view.common.LiveVideoSvgView) bindings[17]
            , (com.daltavia.ui.me.view.MemberOnlineStatusTextView) bindings[12]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[9]
            , (com.daltavia.ui.home.recommend.view.LiveStatusTextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[20]
            );
        // Initialize
        layoutAlbum.setContainingBinding(this);
        // Removes the root's tag once the views have been mapped.
        this.layoutItem.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns it.
        setRootTag(root);
        // Queues the first executeBindings pass, so a new item starts out dirty.
        invalidateAll();
    }

}
