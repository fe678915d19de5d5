/*
 * Declares typed references to the two buttons of the relation float-action layout: a
 * RelationFloatActionButton and a VestRelationFloatActionButton. The static inflate and bind
 * overloads all resolve to R.layout.fragment_relation_float_action. They pass
 * DataBindingUtil.getDefaultComponent() when no component is given, and cast the result to this
 * type.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtenix.msg.VestRelationFloatActionButton;
import com.daltavia.ui.message.view.RelationFloatActionButton;

import me.daltavia.R;

public abstract class FragmentRelationFloatActionBinding extends ViewDataBinding {
  @NonNull
  public final RelationFloatActionButton relationFloat;

  @NonNull
  public final VestRelationFloatActionButton relationFloatVest;

  /**
   * Stores the two buttons as given. The root view is kept by ViewDataBinding through _root, not
   * by a field here.
   */
  public FragmentRelationFloatActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelationFloatActionButton relationFloat,
      VestRelationFloatActionButton relationFloatVest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relationFloat = relationFloat;
    this.relationFloatVest = relationFloatVest;
  }

  @NonNull
  public static FragmentRelationFloatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelationFloatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not added to any view group. The caller must attach
    // getRoot() itself.
    return ((FragmentRelationFloatActionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_relation_float_action, null, false, component));
  }

  @NonNull
  public static FragmentRelationFloatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as passed and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelationFloatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that this layout id maps to a subclass of this binding.
    return ((FragmentRelationFloatActionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_relation_float_action, root, attachToRoot, component));
  }

  public static FragmentRelationFloatActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelationFloatActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must have been inflated from fragment_relation_float_action, because the layout id
    // decides which binding is made.
    return (FragmentRelationFloatActionBinding)bind(component, view, R.layout.fragment_relation_float_action);
  }
}
