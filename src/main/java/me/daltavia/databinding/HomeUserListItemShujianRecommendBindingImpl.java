/*
 * Concrete binding for the shujian recommend item. It fills 27 view slots from the inflated tree,
 * hands them to the parent constructor and links the album stub. It keeps a one-bit dirty flag
 * guarded by synchronizing on the instance. Because the layout binds no variables, a binding pass
 * only clears that flag and forwards to the album stub's nested binding once the stub exists.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import me.daltavia.R;

public class HomeUserListItemShujianRecommendBindingImpl extends HomeUserListItemShujianRecommendBinding {

    /**
     * Null because no include layouts are resolved.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view id to slot index. The 26 ids take slots 1 to 26; slot 0 is the root, which needs
     * no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutAvatar, 1);
        sViewsWithIds.put(R.id.layoutAvatarBg, 2);
        sViewsWithIds.put(R.id.imgAvatar, 3);
        sViewsWithIds.put(R.id.imgAvatarOnlineStatus, 4);
        sViewsWithIds.put(R.id.ivCert, 5);
        sViewsWithIds.put(R.id.layoutDetail, 6);
        sViewsWithIds.put(R.id.clNameContainer, 7);
        sViewsWithIds.put(R.id.textName, 8);
        sViewsWithIds.put(R.id.space1, 9);
        sViewsWithIds.put(R.id.layoutOnlineNew, 10);
        sViewsWithIds.put(R.id.imgOnlineNew, 11);
        sViewsWithIds.put(R.id.onlineHint, 12);
        sViewsWithIds.put(R.id.imageInfoVip, 13);
        sViewsWithIds.put(R.id.tvHomeAuthIcon, 14);
        sViewsWithIds.put(R.id.space, 15);
        sViewsWithIds.put(R.id.imgAvatarLiveStatus, 16);
        sViewsWithIds.put(R.id.lottieLiveStatus, 17);
        sViewsWithIds.put(R.id.textLiveStatus, 18);
        sViewsWithIds.put(R.id.tvLabels, 19);
        sViewsWithIds.put(R.id.layoutAlbum, 20);
        sViewsWithIds.put(R.id.tvDivide, 21);
        sViewsWithIds.put(R.id.textTag, 22);
        sViewsWithIds.put(R.id.layoutLike, 23);
        sViewsWithIds.put(R.id.imageLiked, 24);
        sViewsWithIds.put(R.id.textMonologue, 25);
        sViewsWithIds.put(R.id.imageSayHi, 26);
    }
    /**
     * The initial -1L marks every bit dirty. The constructor's invalidateAll replaces it with 1L,
     * and each binding pass resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public HomeUserListItemShujianRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots: the root plus the 26 id entries. This count must stay one more than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public HomeUserListItemShujianRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds. For example, layoutAlbum is registered at 20, so its
        // ViewStub is read from bindings[20] and wrapped in a new ViewStubProxy; layoutItem comes
        // from slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , new ViewStubProxy((android.view.ViewStub) bindings[20])
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (com.daltavia.view.common.LiveVideoSvgView) bindings[17]
            , (com.daltavia.ui.me.view.MemberOnlineStatusTextView) bindings[12]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[9]
            , (com.daltavia.ui.home.recommend.view.LiveStatusTextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        // Must come before any inflation of the stub, so the proxy can bind the stub's layout with
        // this binding's component.
        this.layoutAlbum.setContainingBinding(this);
        // Drops the root's mapping tag; setRootTag then attaches this binding to root.
        this.layoutItem.setTag(null);
        setRootTag(root);
        // invalidate flag = true
        invalidateAll();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * This layout has no variables, so the arguments are ignored and true is returned for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    /**
     * Resetting the flag before forwarding lets an invalidation during the pass schedule another
     * one. The nested album binding runs only when the proxy has one.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (this.layoutAlbum.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.layoutAlbum.getBinding());
        }
    }
}
