/*
 * Connects the activity to Hilt dependency injection and keeps its saved-state holder tied to the
 * activity lifecycle. Injection is triggered by a context-available listener, so it runs inside
 * the framework's onCreate before any subclass code that follows super.onCreate. Both injection
 * and the ViewModel factory go through one lazily created ActivityComponentManager. The
 * saved-state holder is fetched in onCreate and cleared in onDestroy.
 */
package com.daltavia.ui.container.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injection.ActivityInjector;

public abstract class Hilt_BaseContainerActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Guards only the first creation of componentManager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that the unlocked null check in getComponentManagerInternal sees a fully built
     * manager created on another thread.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before injecting, so a repeated inject() call does nothing.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_BaseContainerActivity() {
        _initHiltInternal();
    }

    public Hilt_BaseContainerActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Context-available listeners fire during the framework's onCreate, so fields are injected
        // before onCreate in this class reaches initSavedStateHandleHolder.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_BaseContainerActivity.this.inject();
            }
        });
    }

    /**
     * An invalid holder is given the default creation extras, so ViewModels created through the
     * Hilt factory can get a SavedStateHandle.
     */
    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder holder = getComponentManagerInternal().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager<Object> componentManager() {
        return getComponentManagerInternal();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory, so ViewModels with no Hilt binding are still created
        // by the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).injectBaseContainerActivity((BaseContainerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point injection has already happened through the
        // listener.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null if onCreate never ran, hence the check.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManagerInternal() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
