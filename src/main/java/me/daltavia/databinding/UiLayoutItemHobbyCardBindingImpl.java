/*
 * Binds the hobby card item layout to its typed fields without a separate root field: the root
 * view itself becomes layoutTagsQuestion. The constructor maps five slots, casts them into the
 * base fields, then invalidates. Since nothing is included, the dirty flag alone tracks pending
 * work.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * An implementation of {@link UiLayoutItemHobbyCardBinding}
 */
public class UiLayoutItemHobbyCardBindingImpl extends UiLayoutItemHobbyCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_question1, 2);
        sViewsWithIds.put(R.id.tv_question2, 3);
        // The ids fill slots 1 to 4; slot 0 is the root, which has no id entry.
        sViewsWithIds.put(R.id.view_bottom, 4);
    }

    public long mDirtyFlags = -1L;
    public UiLayoutItemHobbyCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public UiLayoutItemHobbyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed as layoutTagsQuestion, so the root and that field are the same
        // view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.daltavia.ui.message.view.TagsQuestionTextView) bindings[2]
            , (com.daltavia.ui.message.view.TagsQuestionTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the root's tag after mapping, through the base field because no rootLayout field
        // exists.
        this.layoutTagsQuestion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no local fields, so the invalidation bit is 1 << 0 = 1.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
