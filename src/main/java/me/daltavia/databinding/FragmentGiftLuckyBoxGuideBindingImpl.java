/*
 * Maps the guide layout's views into the abstract binding's fields and provides minimal rebind
 * bookkeeping, since the layout has no variables. The root is a FrameLayout that doubles as the
 * flGuide field, so no separate rootLayout field is needed. Construction maps views into nine
 * slots, casts them, clears the root tag, registers the binding on the root and marks it dirty.
 * executeBindings later only resets the flag.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.live.business.quadelio.ui.guide.GuideBackgroundView;

import me.daltavia.R;

public class FragmentGiftLuckyBoxGuideBindingImpl extends FragmentGiftLuckyBoxGuideBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slot numbers for each id. Slot 0 is the root, so the guide views occupy 1 to 8.
     */
    @Nullable
        public static final SparseIntArray viewIdIndexes;
    static {
        includedLayouts = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.background, 1);
        viewIdIndexes.put(R.id.ll_tip, 2);
        viewIdIndexes.put(R.id.rl_tip, 3);
        viewIdIndexes.put(R.id.tv_title, 4);
        viewIdIndexes.put(R.id.tv_content, 5);
        viewIdIndexes.put(R.id.tv_next, 6);
        viewIdIndexes.put(R.id.tv_get, 7);
        viewIdIndexes.put(R.id.iv_arrow, 8);
    }
    /**
     * All bits are set from the start, so a freshly built binding counts as pending until it
     * executes.
     */
    public long dirtyFlags = -1L;

    public FragmentGiftLuckyBoxGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the FrameLayout root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndexes));
    }
    public FragmentGiftLuckyBoxGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, flGuide,
        // the second parameter, receives bindings[0], and ivArrow, the third, receives
        // bindings[8].
        super(bindingComponent, root, 0
            , (GuideBackgroundView) bindings[1]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // The root is reached through flGuide because slot 0 is that field. Clearing its tag
        // removes the layout marker before setRootTag stores this binding there.
        this.flGuide.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so resetting the flag under the lock is the whole rebind.
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either the initial -1 or the value 1 from invalidateAll is still set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling does not hold the binding's monitor.
        requestRebind();
    }

    /**
     * The layout declares no variables, so the argument is discarded and true is returned for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
