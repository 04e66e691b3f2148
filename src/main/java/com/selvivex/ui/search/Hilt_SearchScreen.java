/*
 * Wires Hilt dependency injection into the lifecycle of the SearchScreen fragment. On attach it
 * wraps the host context once, then calls inject, which gets the component from a lazily created
 * FragmentComponentManager and passes the fragment to SearchScreen_GeneratedInjector. getContext
 * and onGetLayoutInflater hand out the wrapped context, so code and inflated views resolve
 * dependencies through the fragment component. The injected flag keeps injection to one run per
 * instance, even if attach happens again.
 */
package com.selvivex.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchScreen extends Fragment implements GeneratedComponentManager {
    /**
     * Null until the first attach or getContext call; after that it is kept and never reset for
     * this instance.
     */
    private ContextWrapper componentContext;
    /**
     * Read together with componentContext; when true, getContext keeps returning the wrapper after
     * super.getContext() has become null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so that the unlocked first null check in getComponentManager sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    public Hilt_SearchScreen() {
    }

    /**
     * Passes a layout resource id to Fragment, which inflates it as the fragment's default view.
     */
    public Hilt_SearchScreen(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean attachedToSameActivity = true;
        // The flag turns false only when a wrapper already exists from an earlier attach and FragmentComponentManager.d
        // of it is not this activity, so the first attach always passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        // Fails when this instance is reattached to a different activity, because the cached
        // wrapper and injected fields belong to the first one.
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before inject, so any getContext call made during injection
        // already returns it.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    // Wraps the host context once so the fragment component can be resolved from it.
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached this returns null, as Fragment does, unless the fix is disabled; then the
        // wrapper cached from an earlier attach is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt creates the ViewModels bound through its modules, and the fragment's own default
        // factory handles the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager is set, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // createComponentManager is public and not final, so a subclass can supply a
                    // different manager here.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The component must implement SearchScreen_GeneratedInjector, and the unchecked cast
        // assumes this object is a SearchScreen; the flag is set before injecting, so a reentrant
        // call does nothing.
        if (!this.injected) {
            this.injected = true;
            ((SearchScreen_GeneratedInjector) generatedComponent()).injectSearchScreen((SearchScreen) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the context from FragmentComponentManager.c, not the host inflater's own
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Returns the same lazily created manager, seen through the GeneratedComponentManager
     * interface.
     */
    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }
}
