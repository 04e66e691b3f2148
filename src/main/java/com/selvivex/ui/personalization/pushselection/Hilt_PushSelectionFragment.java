/*
 * Connects PushSelectionFragment to Hilt in the same way as its interests counterpart. Attaching
 * builds a context wrapper once, checks that a re-attach targets the same activity, and then
 * injects the fields a single time through a lazily created component. getContext, the layout
 * inflater and the default ViewModel factory return wrapped versions, so code in the fragment sees
 * the component-aware context.
 */
package com.selvivex.ui.personalization.pushselection;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PushSelectionFragment extends Fragment implements GeneratedComponentManager{
    /**
     * Volatile so that double-checked locking in lazyComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Guards inject so that both onAttach overloads, or repeated attaches, fill the fields only
     * once.
     */
    private boolean injected;

    public Hilt_PushSelectionFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_PushSelectionFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public GeneratedComponentManager componentManager() {
        return this.lazyComponentManager();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean sameActivity;
        // First attach: componentContext is null, so sameActivity is true. A re-attach to the
        // activity behind the wrapper is also true; a different activity gives false.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        // A false value fails here, before the cached wrapper for the old activity could be
        // reused.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Built once and never reset in this class, so every later getContext call shares it.
     */
    private ContextWrapper componentContext;
    /**
     * Stays false until the wrapper is first built, so before the first attach a null framework
     * context makes getContext return null.
     */
    private boolean disableGetContextFix;
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reads super.getContext(), because calling this class's getContext() here would
            // re-enter this method before the field is set.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    // doppelt geprüfte, threadsichere Initialisierung
    public final FragmentComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    // Runs at most once per instance, even when several threads race past the
                    // first null check.
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public Context getContext() {
        Context context;
        // With no framework context and the fix enabled, null is returned; if the fix is disabled,
        // control falls through and the cached wrapper is returned.
        if (super.getContext() == null) {
            context = null;
            if (!this.disableGetContextFix) {
                return context;
            }
        }

        this.initializeComponentContext();
        context = this.componentContext;
        return context;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt ViewModels and falls back to the framework's default factory
        // for the others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Abhängigkeiten werden nur einmal injiziert
    public void inject() {
        if (!this.injected) {
            // Set before the injector runs, so an injection that throws is not retried on the next
            // attach.
            this.injected = true;
            ((PushSelectionFragment_GeneratedInjector)this.generatedComponent()).injectPushSelectionFragment((PushSelectionFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that inflated views get a context wrapping both the inflater's
        // context and this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
