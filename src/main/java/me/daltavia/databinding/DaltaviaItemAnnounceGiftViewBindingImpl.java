/*
 * Maps the gift item layout's views into the base holder and runs an empty binding cycle, because
 * the layout has no variables or includes. mapBindings fills a 9-slot array: slot 0 is the root
 * RelativeLayout, and slots 1 to 8 are views found through the id table. The constructor casts
 * each slot into its field, clears the root's tag and queues one rebind that only resets the dirty
 * flags.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.daltavia.ui.gift.widget.RepeatClickView;
import me.daltavia.R;


public class DaltaviaItemAnnounceGiftViewBindingImpl extends DaltaviaItemAnnounceGiftViewBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot that the constructor reads back; for example, slot 8 becomes
    // repeatClickView.
    sViewsWithIds.put(R.id.o8, 1);
    sViewsWithIds.put(R.id.n8, 2);
    sViewsWithIds.put(R.id.VT, 3);
    sViewsWithIds.put(R.id.Y9, 4);
    sViewsWithIds.put(R.id.TT, 5);
    sViewsWithIds.put(R.id.UT, 6);
    sViewsWithIds.put(R.id.WT, 7);
    sViewsWithIds.put(R.id.wE, 8);
  }
  @NonNull
  public final RelativeLayout mboundView0;

  public DaltaviaItemAnnounceGiftViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots cover index 0 for the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public DaltaviaItemAnnounceGiftViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: this binding observes nothing for changes.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[4]
        , (RepeatClickView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then ties the root view to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero flag means a pass is pending; executeBindings only resets it.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Overwritten with 0x1 by invalidateAll before the constructor returns.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
