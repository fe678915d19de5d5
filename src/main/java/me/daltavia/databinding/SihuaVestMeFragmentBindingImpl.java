/*
 * Binds a fragment layout of 53 views and binds no data variables. The static table maps 52 view
 * ids to array slots, and mapBindings fills an array from the inflated view tree. The constructor
 * passes those slots to the superclass fields in a fixed order and keeps slot 0 as the root
 * container. dirtyFlags only tracks whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it without writing
 * any view.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

/**
 * Concrete binding for the inflated layout; it only locates views and carries no bound
 * expressions.
 */
public class SihuaVestMeFragmentBindingImpl extends SihuaVestMeFragmentBinding {

    /**
     * There are no included sub-layouts, so mapBindings resolves every view from the one view
     * tree.
     */
    @Nullable
    public static final IncludedLayouts includes = null;
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        // Each id gets a fixed slot from 1 to 52, and slot 0 is left out because the constructor
        // reads the root container from it. For example, R.id.jt maps to 9, and the constructor
        // casts bindings[9] to a LinearLayout. A slot number changed here must also change in the
        // constructor, or the wrong view is cast, giving a ClassCastException or a mis-wired
        // field.
        viewIdIndex.put(R.id.yJ, 1);
        viewIdIndex.put(R.id.srx, 2);
        viewIdIndex.put(R.id.snx, 3);
        viewIdIndex.put(R.id.r3, 4);
        viewIdIndex.put(R.id.oK, 5);
        viewIdIndex.put(R.id.Ui, 6);
        viewIdIndex.put(R.id.sdv, 7);
        viewIdIndex.put(R.id.Ta, 8);
        viewIdIndex.put(R.id.jt, 9);
        viewIdIndex.put(R.id.Ux, 10);
        viewIdIndex.put(R.id.Wa, 11);
        viewIdIndex.put(R.id.Wx, 12);
        viewIdIndex.put(R.id.Qd0, 13);
        viewIdIndex.put(R.id.JP, 14);
        viewIdIndex.put(R.id.xb0, 15);
        viewIdIndex.put(R.id.sik, 16);
        viewIdIndex.put(R.id.yu, 17);
        viewIdIndex.put(R.id.tW, 18);
        viewIdIndex.put(R.id.ze, 19);
        viewIdIndex.put(R.id.Bu, 20);
        viewIdIndex.put(R.id.sbb, 21);
        viewIdIndex.put(R.id.F0, 22);
        viewIdIndex.put(R.id.aw, 23);
        viewIdIndex.put(R.id.Ow, 24);
        viewIdIndex.put(R.id.E30, 25);
        viewIdIndex.put(R.id.Ik, 26);
        viewIdIndex.put(R.id.scy, 27);
        viewIdIndex.put(R.id.Zc0, 28);
        viewIdIndex.put(R.id.G8, 29);
        viewIdIndex.put(R.id.DD, 30);
        viewIdIndex.put(R.id.sax, 31);
        viewIdIndex.put(R.id.sua, 32);
        viewIdIndex.put(R.id.EL, 33);
        viewIdIndex.put(R.id.sbu, 34);
        viewIdIndex.put(R.id.iI, 35);
        viewIdIndex.put(R.id.Hy, 36);
        viewIdIndex.put(R.id.szs, 37);
        viewIdIndex.put(R.id.ED, 38);
        viewIdIndex.put(R.id.xz, 39);
        viewIdIndex.put(R.id.sf, 40);
        viewIdIndex.put(R.id.jA, 41);
        viewIdIndex.put(R.id.b8, 42);
        viewIdIndex.put(R.id.KJ, 43);
        viewIdIndex.put(R.id.srb, 44);
        viewIdIndex.put(R.id.ix, 45);
        viewIdIndex.put(R.id.sa0, 46);
        viewIdIndex.put(R.id.srk, 47);
        viewIdIndex.put(R.id.pD, 48);
        viewIdIndex.put(R.id.sow, 49);
        viewIdIndex.put(R.id.sox, 50);
        viewIdIndex.put(R.id.ww, 51);
        viewIdIndex.put(R.id.ya0, 52);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
    // runtime flags
    public long dirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the view tree under root and returns a 53-element
     * array, one slot for each index from 0 to 52, which the second constructor then unpacks.
     */
    public SihuaVestMeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, includes, viewIdIndex));
    }
    public SihuaVestMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so the
        // slots appear shuffled; the 0 is the count of observed local fields, of which there are
        // none.
        super(bindingComponent, root, 0
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[40]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[31]
            , (android.widget.ImageView) bindings[21]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[34]
            , (com.daltavia.view.common.BannerPagerView) bindings[27]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[7]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[49]
            , (com.daltavia.ui.base.view.CustomPromptBubbleView) bindings[50]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[44]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[32]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[37]
            , (com.galtenix.me.view.VestFriendsCountView) bindings[22]
            , (com.daltavia.ui.me.view.HeadImageView) bindings[4]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[42]
            , (com.google.android.flexbox.FlexboxLayout) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[6]
            , (com.daltavia.ui.me.view.UserLifeMarkLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.daltavia.ui.me.view.LoversView) bindings[23]
            , (com.daltavia.ui.message.view.MaskGuideView) bindings[51]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[36]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[39]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[41]
            , (com.daltavia.ui.me.widget.FragMeLineItem) bindings[48]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[30]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[38]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[35]
            , (android.widget.ScrollView) bindings[1]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[43]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[5]
            , (com.galtenix.me.view.VestFragMeLineItem) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.daltavia.feature.member.tvplay.ui.view.TvPlayLayout) bindings[25]
            , (android.view.View) bindings[46]
            , (com.daltavia.view.ActivityDragView) bindings[52]
            , (com.obrovan.core.uikit.view.memberid.BossMemberIdView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
        );
        // Slot 0 is the layout's top container, held here instead of in the superclass.
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag that mapBindings relied on; setRootTag then records this binding
        // on the root View, so a later bind of the same view can find it.
        this.rootConstraint.setTag(null);
        setRootTag(root);
        // initiate
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock and asks for a rebind; the write is synchronized
     * because executeBindings may clear the flag on another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because dirtyFlags starts at -1
     * and invalidateAll sets it to 1; any nonzero value counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and value and stores nothing, since this binding has no variable
     * fields; it always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only resets dirtyFlags to 0, so hasPendingBindings turns false; no view is written because
     * no expression is bound.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
