/*
 * Binding of the layout ui_layout_item_quest_card_me for the tag "layout/ui_layout_item_quest_card_me_0": finds the views by id (and the included
 * layouts by their tags) and hands them to UiLayoutItemQuestCardMeBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Fills the base fields from the inflated hierarchy; with no variables and no observed fields it
 * only tracks whether a rebind is pending.
 */
public class UiLayoutItemQuestCardMeBindingImpl extends UiLayoutItemQuestCardMeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the included date-time layout, bound by its root tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Include group 0 lives under the view in bindings[0], the root; the name, slot and layout
        // arrays must keep equal lengths.
        sIncludes.setIncludes(0, new String[] {"ui_part_layout_date_time"}, new int[] {1},
                new int[] {R.layout.ui_part_layout_date_time});
        // Slots run 0 root, 1 include, 2 status view, 3 quest card, so the count 4 given to
        // mapBindings must equal the highest slot plus one.
        sViewsWithIds.put(R.id.include_status, 2);
        sViewsWithIds.put(R.id.quest_card, 3);
    }

    /**
     * Starts at -1 (every bit set), so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public UiLayoutItemQuestCardMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns a 4-element array indexed by the slots
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UiLayoutItemQuestCardMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (me.daltavia.databinding.UiPartLayoutDateTimeBinding) bindings[1]
                , (android.view.View) bindings[2]
                , (message.questcard.QuestCardView) bindings[3]);
        // Links the included binding to this one so its rebind requests pass through this parent.
        setContainedBinding(this.includeDateTime);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so getBinding on that view finds it instead of
        // mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit; requestRebind schedules executeBindings for later
            // rather than running it now.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no view values to write, so clearing the flags is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
}
