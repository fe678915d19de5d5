/*
 * Builds the fixed-live-room conversation item binding from a view tree with no included layouts
 * and no variables. Fifteen ids fill slots 1 to 15 of a sixteen-slot array, and slot 0 is the
 * root. The constructor casts each slot into the matching superclass field. Dirty flags are
 * tracked, but executeBindings writes to no view.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public class UiLayoutItemConversationFixLiveRoomBindingImpl extends UiLayoutItemConversationFixLiveRoomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings places views only through the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots by id, traced through the constructor: gk 1 layoutHead, Sc0 2 viewWave, Mi 3
        // layoutAvatarBg, yF 4 rlAvatarBg, hd 5 ivHead, Im 6 layoutStatus, dN 7 svgLiveStatus, wk
        // 8 layoutInformation, o20 9 tvName, PZ 10 tvInfo, eu 11 llTags, K30 12 tvPreview, eX 13
        // tvDate, bU 14 tvLiveStatus, w2 15 groupEnd.
        sViewsWithIds.put(R.id.gk, 1);
        sViewsWithIds.put(R.id.Sc0, 2);
        sViewsWithIds.put(R.id.Mi, 3);
        sViewsWithIds.put(R.id.yF, 4);
        sViewsWithIds.put(R.id.hd, 5);
        sViewsWithIds.put(R.id.Im, 6);
        sViewsWithIds.put(R.id.dN, 7);
        sViewsWithIds.put(R.id.wk, 8);
        sViewsWithIds.put(R.id.o20, 9);
        sViewsWithIds.put(R.id.PZ, 10);
        sViewsWithIds.put(R.id.eu, 11);
        sViewsWithIds.put(R.id.K30, 12);
        sViewsWithIds.put(R.id.eX, 13);
        sViewsWithIds.put(R.id.bU, 14);
        sViewsWithIds.put(R.id.w2, 15);
    }

    public UiLayoutItemConversationFixLiveRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is fifteen id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public UiLayoutItemConversationFixLiveRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. Arguments follow the superclass order, not slot order:
        // slot 15 comes first as groupEnd and slot 0 second as itemLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.daltavia.view.common.LiveVideoSvgView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.obrovan.core.uikit.emoji.view.UiKitEmojiconTextView) bindings[12]
            , (com.obrovan.core.uikit.view.UiKitWaveView) bindings[2]
            );
        // itemLayout is the root, so its tag is cleared before setRootTag marks root with this
        // binding.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags change, and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
