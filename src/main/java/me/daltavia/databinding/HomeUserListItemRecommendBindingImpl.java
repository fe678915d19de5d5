/*
 * Concrete binding for the recommend list item. It maps the inflated view tree into the 34 slots
 * its parent's fields need and links the two album stubs to itself. Its binding pass has no
 * variables of its own and only forwards to whatever layouts the stubs have inflated. Construction
 * marks everything dirty and requests a rebind. executeBindings later clears the flag under the
 * same lock that hasPendingBindings and invalidateAll use.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import me.daltavia.R;

public class HomeUserListItemRecommendBindingImpl extends HomeUserListItemRecommendBinding {

    /**
     * Null because the layout pulls in no include layouts that need their own bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, which is found without an id, so the ids fill slots 1 to 33.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iconLiving, 1);
        sViewsWithIds.put(R.id.layoutAvatar, 2);
        sViewsWithIds.put(R.id.layoutAvatarBg, 3);
        sViewsWithIds.put(R.id.imgAvatar, 4);
        sViewsWithIds.put(R.id.uavWreath, 5);
        sViewsWithIds.put(R.id.imgAvatarOnlineStatus, 6);
        sViewsWithIds.put(R.id.imgAvatarLiveStatus, 7);
        sViewsWithIds.put(R.id.lottieLiveStatus, 8);
        sViewsWithIds.put(R.id.ivCert, 9);
        sViewsWithIds.put(R.id.layoutDetail, 10);
        sViewsWithIds.put(R.id.clNameContainer, 11);
        sViewsWithIds.put(R.id.textName, 12);
        sViewsWithIds.put(R.id.space1, 13);
        sViewsWithIds.put(R.id.layoutOnlineNew, 14);
        sViewsWithIds.put(R.id.imgOnlineNew, 15);
        sViewsWithIds.put(R.id.onlineHint, 16);
        sViewsWithIds.put(R.id.imageInfoVip, 17);
        sViewsWithIds.put(R.id.tvHomeAuthIcon, 18);
        sViewsWithIds.put(R.id.space, 19);
        sViewsWithIds.put(R.id.textLiveStatus, 20);
        sViewsWithIds.put(R.id.imageSayHi, 21);
        sViewsWithIds.put(R.id.tvLabels, 22);
        sViewsWithIds.put(R.id.textTag, 23);
        sViewsWithIds.put(R.id.layoutLike, 24);
        sViewsWithIds.put(R.id.imageLiked, 25);
        sViewsWithIds.put(R.id.textMonologue, 26);
        sViewsWithIds.put(R.id.layoutAlbumNew, 27);
        sViewsWithIds.put(R.id.layoutAlbum, 28);
        sViewsWithIds.put(R.id.tvDivide, 29);
        sViewsWithIds.put(R.id.layoutVestSayHi, 30);
        sViewsWithIds.put(R.id.imageVestSayHi, 31);
        sViewsWithIds.put(R.id.textVestSayHi, 32);
        sViewsWithIds.put(R.id.viewVestSayHiCoverBg, 33);
    }
    /**
     * Starts at -1L, with all bits set, so hasPendingBindings reports true from the moment the
     * object exists. invalidateAll then narrows it to 1L, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public HomeUserListItemRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 is the slot count: the root in slot 0 plus the 33 id entries. It must grow with any
        // new entry in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public HomeUserListItemRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded in sViewsWithIds; for example, clNameContainer is
        // registered at 11, so it comes from bindings[11]. The stub slots are wrapped in new
        // ViewStubProxy objects, and the leading 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.obrovan.core.uikit.view.UiKitWaveView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (com.daltavia.ui.home.recommend.view.LiveStatusTextView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , new ViewStubProxy((android.view.ViewStub) bindings[28])
            , new ViewStubProxy((android.view.ViewStub) bindings[27])
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (com.daltavia.view.common.LiveVideoSvgView) bindings[8]
            , (com.daltavia.ui.me.view.MemberOnlineStatusTextView) bindings[16]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[13]
            , (com.daltavia.ui.home.recommend.view.LiveStatusTextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (com.obrovan.core.uikit.view.avatar.UikitAvatarView) bindings[5]
            , (android.view.View) bindings[33]
            );
        // Links both proxies to this binding so that, when a stub inflates, its layout can be
        // bound with this binding's component. This must happen before either stub is inflated.
        this.layoutAlbum.setContainingBinding(this);
        this.layoutAlbumNew.setContainingBinding(this);
        // Clears the tag the root carried for mapBindings before setRootTag stores this binding on
        // root.
        this.layoutItem.setTag(null);
        setRootTag(root);
        // invalidate flag = true
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the single dirty bit under the lock, then asks for a rebind, which schedules
     * executeBindings instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so the arguments are not used and the result is always
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    /**
     * Clears the flags first, so a change that arrives during the pass marks the binding dirty
     * again. It then runs each stub's nested binding only if that stub has been inflated; an
     * uninflated stub gives null and is skipped.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (this.layoutAlbum.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.layoutAlbum.getBinding());
        }
        if (this.layoutAlbumNew.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.layoutAlbumNew.getBinding());
        }
    }
}
