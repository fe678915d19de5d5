/*
 * Fills the 27 view slots of the orange-meet list item into the fields of its base binding, and
 * keeps a dirty flag for pending rebinds. The static table assigns each view with an id a slot,
 * mapBindings fills the slots, and the three-argument constructor casts them into the base
 * constructor. It then links the album stub and queues a first bind. With no variables declared, a
 * bind pass only clears the flag and runs the album stub's binding once that stub exists.
 * mDirtyFlags is shared between these methods and is guarded by the instance lock.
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

public class HomeUserListItemOrangeMeetRecommendBindingImpl extends HomeUserListItemOrangeMeetRecommendBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Slot 0 is reserved for the root. The ids take slots 1 to 0x1a, so text_sayHi, listed
        // last, sits at 26.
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
        sViewsWithIds.put(R.id.tv_labels, 0x13);
        sViewsWithIds.put(R.id.text_tag, 0x14);
        sViewsWithIds.put(R.id.layout_like, 0x15);
        sViewsWithIds.put(R.id.image_liked, 0x16);
        sViewsWithIds.put(R.id.text_monologue, 0x17);
        sViewsWithIds.put(R.id.layout_album, 0x18);
        sViewsWithIds.put(R.id.tv_divide, 0x19);
        sViewsWithIds.put(R.id.text_sayHi, 0x1a);
    }

    public HomeUserListItemOrangeMeetRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 0x1b is one more than the highest index in sViewsWithIds, so every listed view has a
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x1b, sIncludes, sViewsWithIds));
    }
    public HomeUserListItemOrangeMeetRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: textSayHi is the 23rd and reads slot
        // 0x1a, and the root in slot 0x0 is the 13th. The leading 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0x7]
            , (ImageView) bindings[0xd]
            , (ImageView) bindings[0x16]
            , (ImageView) bindings[0x3]
            , (RelativeLayout) bindings[0x10]
            , (TextView) bindings[0x4]
            , (ImageView) bindings[0xb]
            , (ImageView) bindings[0x5]
            , new ViewStubProxy((ViewStub) bindings[0x18])
            , (RelativeLayout) bindings[0x1]
            , (RelativeLayout) bindings[0x2]
            , (LinearLayout) bindings[0x6]
            , (ConstraintLayout) bindings[0x0]
            , (LinearLayout) bindings[0x15]
            , (LinearLayout) bindings[0xa]
            , (LiveVideoSvgView) bindings[0x11]
            , (MemberOnlineStatusTextView) bindings[0xc]
            , (Space) bindings[0xf]
            , (Space) bindings[0x9]
            , (LiveStatusTextView) bindings[0x12]
            , (TextView) bindings[0x17]
            , (TextView) bindings[0x8]
            , (TextView) bindings[0x1a]
            , (TextView) bindings[0x14]
            , (TextView) bindings[0x19]
            , (ImageView) bindings[0xe]
            , (TextView) bindings[0x13]
            );
        // Lets the proxy attach the album layout's binding to this one once the stub inflates.
        layoutAlbum.setContainingBinding(this);
        // Clears the tag mapBindings read from the root, then records this binding on the root so
        // bind() on that view finds it.
        layoutItem.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; this narrows the flags to bit 0 and
        // schedules the first pass.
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
            // Only this binding's flag counts; pending work inside the album stub's binding is not
            // reported.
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
            // Reset under the lock before any work, so an invalidateAll made during the pass marks
            // the binding dirty again instead of being dropped.
            mDirtyFlags = 0;
        }
        // Null until the stub has been inflated into a layout with a binding, so nothing is
        // forwarded before that.
        if (layoutAlbum.getBinding() != null) {
            executeBindingsOn(layoutAlbum.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
