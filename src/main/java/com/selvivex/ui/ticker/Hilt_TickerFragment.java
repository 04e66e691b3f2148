/*
 * Wires Hilt dependency injection into the lifecycle of the TickerFragment. Attaching wraps the
 * host context a single time, then inject gets the component from a lazily built
 * FragmentComponentManager and passes the fragment to TickerFragment_GeneratedInjector. getContext
 * and onGetLayoutInflater return the wrapper, so code and inflated views look up dependencies in
 * the fragment component. Because of the injected flag, injection runs once per instance even
 * across repeated attaches.
 */
package com.selvivex.ui.ticker;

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

public abstract class Hilt_TickerFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Stays null until the first attach or getContext call, then is kept and never cleared for
     * this instance.
     */
    private ContextWrapper componentContext;
    /**
     * Set together with componentContext; when true, getContext still returns the wrapper after
     * super.getContext() turns null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so that the first, unlocked null check in getComponentManager sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    public Hilt_TickerFragment() {
    }

    /**
     * Hands a layout resource id to Fragment, which inflates it as the default view.
     */
    public Hilt_TickerFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean attachedToSameActivity = true;
        // False only when a wrapper exists from an earlier attach and FragmentComponentManager.d of it differs from
        // this activity; a first attach always passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        // Fails if this instance is reattached to another activity, since the cached wrapper and
        // injected fields were made for the first one.
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before inject, so getContext already returns it during injection.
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
        // A detached fragment gets null, as with Fragment, unless the fix is disabled; then the
        // wrapper from an earlier attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt creates ViewModels bound through its modules, and other ViewModels fall back on the
        // fragment's default factory.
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
     * Double-checked locking: once set, the outer check avoids the lock, and the inner check keeps
     * two threads that both saw null from each creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // createComponentManager is public and not final, so a subclass can return
                    // another manager.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The component has to implement TickerFragment_GeneratedInjector, and the unchecked cast
        // assumes this is a TickerFragment; setting the flag first makes a reentrant call a no-op.
        if (!this.injected) {
            this.injected = true;
            ((TickerFragment_GeneratedInjector) generatedComponent()).injectTickerFragment((TickerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive the context from FragmentComponentManager.c rather than the plain
        // host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Returns the same lazily built manager, typed as GeneratedComponentManager.
     */
    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }
}
