/*
 * Fills the base holder from the moment image layout and runs an empty binding cycle, since the
 * layout has no variables. mapBindings places the root LinearLayout in slot 0 and five views found
 * by id in slots 1 to 5. The constructor casts them into fields, clears the root tag and queues
 * one rebind that only clears the dirty flags.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import me.daltavia.R;


public class DaltaviaItemCreatMomentAddImgBindingImpl extends DaltaviaItemCreatMomentAddImgBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, the id put with slot 2 is read back as cardView and cast to CardView.
    sViewsWithIds.put(R.id.Kl, 1);
    sViewsWithIds.put(R.id.slj, 2);
    sViewsWithIds.put(R.id.w7, 3);
    sViewsWithIds.put(R.id.AC, 4);
    sViewsWithIds.put(R.id.p7, 5);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public DaltaviaItemCreatMomentAddImgBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public DaltaviaItemCreatMomentAddImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, so nothing is observed for changes.
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[1]
        , (ImageView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and requests the first pass.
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
    // Clearing the flags is the whole pass. hasPendingBindings then stays false until the next
    // invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
