/*
 * Base class for LiveEmptyCheckFragment that plugs Hilt injection into the fragment's attach
 * lifecycle. On attach it wraps the host context in a component-aware ContextWrapper and injects
 * the fragment once through a lazily built FragmentComponentManager. getContext, the layout
 * inflater and the default ViewModel factory are routed through that component, so views and view
 * models built for this fragment can reach injected objects.
 */
package com.daltavia.ui.live.business.checklive;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.daltavia.ui.live.business.BaseLiveBusinessFragment;

import contextfix.GetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import emptycheckinject.LiveEmptyCheckFragmentInjector;

import hilt.GeneratedComponent;
import hilt.Preconditions;
import hilt.UnsafeCasts;

import viewmodel.ViewModelFactories;

/**
 * Sets up dependency injection for {@link LiveEmptyCheckFragment}.
 */
public abstract class Hilt_LiveEmptyCheckFragment extends BaseLiveBusinessFragment implements GeneratedComponent {
  /**
   * Created on the first initializeComponentContext call and reused afterwards; nothing shown here
   * clears it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile together with the lock in componentManager_2, so that exactly one manager is created
   * even if several threads ask at once.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps injection to a single run.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = GetContextFix.isDisabled(super.getContext());
    }
  }

  public GeneratedComponent componentManager() {
    return componentManager_2();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no host, unless GetContextFix is disabled, in which case
    // the wrapper is returned or built anyway.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((LiveEmptyCheckFragmentInjector) generatedComponent()).injectLiveEmptyCheckFragment(((LiveEmptyCheckFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(
      
        Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(
      
        Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // The fragment may only reattach to the same activity; a different activity fails this state
    // check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a component-aware wrapper so views inflated for this fragment
    // see the Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager_2() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
