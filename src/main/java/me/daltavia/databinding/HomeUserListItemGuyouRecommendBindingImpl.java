/*
 * Fills the 27 view slots of a list-item layout into the fields of its base binding, and tracks
 * whether a rebind is pending. The static id table tells mapBindings which slot each view with an
 * id goes into. The three-argument constructor then casts the slots into the base constructor,
 * links the album stub and queues a first bind. No variables exist, so a bind pass only clears the
 * dirty flag and runs the album stub's own binding once the stub has been inflated. mDirtyFlags is
 * the only shared state and is read and written under the instance lock.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

public class HomeUserListItemGuyouRecommendBindingImpl extends HomeUserListItemGuyouRecommendBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Slot 0 is never listed because mapBindings stores the root there. The ids fill slots 1
        // to 0x1a (26), which gives the 27 slots requested below.
        sViewsWithIds.put(R.id.layout_avatar, 0x1);
        sViewsWithIds.put(R.id.layout_avatar_bg, 0x2);
        sViewsWithIds.put(R.id.img_avatar, 0x3);
        sViewsWithIds.put(R.id.img_avatar_online_status, 0x4);
        sViewsWithIds.put(R.id.iv_cert, 0x5);
        sViewsWithIds.put(R.id.layout_detail, 0x6);
        sViewsWithIds.put(R.id.cl_name_container, 0x7);
        sViewsWithIds.put(R.id.text_name, 0x8);
        sViewsWithIds.put(R.id.space1, 0x9);
        sViewsWithIds.put(R.id.layout_online_new, 0xa);
        sViewsWithIds.put(R.id.img_online_new, 0xb);
        sViewsWithIds.put(R.id.online_hint, 0xc);
        sViewsWithIds.put(R.id.image_info_vip, 0xd);
        sViewsWithIds.put(R.id.tv_home_auth_icon, 0xe);
        sViewsWithIds.put(R.id.space, 0xf);
        sViewsWithIds.put(R.id.img_avatar_live_status, 0x10);
        sViewsWithIds.put(R.id.lottie_live_status, 0x11);
        sViewsWithIds.put(R.id.text_live_status, 0x12);
        sViewsWithIds.put(R.id.text_sayHi, 0x13);
        sViewsWithIds.put(R.id.tv_labels, 0x14);
        sViewsWithIds.put(R.id.text_tag, 0x15);
        sViewsWithIds.put(R.id.layout_like, 0x16);
        sViewsWithIds.put(R.id.image_liked, 0x17);
        sViewsWithIds.put(R.id.text_monologue, 0x18);
        sViewsWithIds.put(R.id.layout_album, 0x19);
        sViewsWithIds.put(R.id.tv_divide, 0x1a);
    }

    public HomeUserListItemGuyouRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 0x1b must equal the highest index in sViewsWithIds plus one, or mapBindings
        // would have no slot for that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x1b, sIncludes, sViewsWithIds));
    }
    public HomeUserListItemGuyouRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order. For
        // example, the second argument is slot 0xd (image_info_vip), and the root in slot 0x0 is
        // passed thirteenth. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0x7]
            , (ImageView) bindings[0xd]
            , (ImageView) bindings[0x17]
            , (ImageView) bindings[0x3]
            , (RelativeLayout) bindings[0x10]
            , (TextView) bindings[0x4]
            , (ImageView) bindings[0xb]
            , (ImageView) bindings[0x5]
            , new ViewStubProxy((ViewStub) bindings[0x19])
            , (RelativeLayout) bindings[0x1]
            , (RelativeLayout) bindings[0x2]
            , (LinearLayout) bindings[0x6]
            , (ConstraintLayout) bindings[0x0]
            , (LinearLayout) bindings[0x16]
            , (LinearLayout) bindings[0xa]
            , (LiveVideoSvgView) bindings[0x11]
            , (MemberOnlineStatusTextView) bindings[0xc]
            , (Space) bindings[0xf]
            , (Space) bindings[0x9]
            , (LiveStatusTextView) bindings[0x12]
            , (TextView) bindings[0x18]
            , (TextView) bindings[0x8]
            , (TextView) bindings[0x13]
            , (TextView) bindings[0x15]
            , (TextView) bindings[0x1a]
            , (ImageView) bindings[0xe]
            , (TextView) bindings[0x14]
            );
        // Lets the proxy attach the album layout's binding to this one when the stub inflates.
        layoutAlbum.setContainingBinding(this);
        // Clears the tag mapBindings used to spot the root, then stores this binding on the root,
        // which is where a later bind() on that view looks for it.
        layoutItem.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, narrowing the flags to bit 0 and
        // scheduling the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked; work pending in the album stub's binding is
            // not reported here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the work runs, so an invalidateAll arriving during
            // this pass sets the flag again and schedules another pass.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated into a layout with a binding, so
        // nothing is forwarded before then.
        if (layoutAlbum.getBinding() != null) {
            executeBindingsOn(layoutAlbum.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
