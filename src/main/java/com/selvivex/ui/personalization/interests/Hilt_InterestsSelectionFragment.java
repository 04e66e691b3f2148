/*
 * Connects InterestsSelectionFragment to Hilt. On attach, it wraps the host context and then fills
 * the fragment's fields through a component that a lazily built FragmentComponentManager supplies.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return versions built
 * around that wrapper or component. Each onAttach overload builds the wrapper before calling
 * inject, and the componentContext and injected checks turn repeat calls into no-ops.
 */
package com.selvivex.ui.personalization.interests;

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

public abstract class Hilt_InterestsSelectionFragment extends Fragment implements GeneratedComponentManager
{
    /**
     * Volatile so that a thread which sees a non-null value in the unlocked first check also sees
     * the fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    
    private final Object componentManagerLock;
    
    /**
     * Set to true before the injector runs, so later calls skip injection even if the first
     * attempt threw.
     */
    private boolean injected;

    /**
     * Created once and never cleared here, so after a detach getContext can still hand back this
     * same wrapper.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    // doppelt geprüfte, threadsichere Initialisierung
    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check stops two threads that both passed the first check from
                // each creating a manager.
                if (componentManager == null) { componentManager = createComponentManager(); }
            }
        }
        return componentManager;
    }
    

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext() would call back into this
            // method before the field is set and recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_InterestsSelectionFragment() {
        super();
        componentManagerLock = new Object();
        injected = false;
    }

    public Hilt_InterestsSelectionFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = componentContext;
        // Passes on the first attach, when there is no wrapper yet, and on a re-attach to the
        // activity the wrapper was built from; a different activity fails the check.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both overloads call inject, and the injected flag keeps the fields from being filled
        // twice.
        this.inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After a detach, super.getContext() is null; with disableGetContextFix false this returns
        // null, and with it true it returns the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt ViewModels and falls back to the framework's default factory
        // for the others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Abhängigkeiten werden nur einmal injiziert
    public void inject() {
        if (!injected) {
            injected = true;
            ((InterestsSelectionFragment_GeneratedInjector)this.generatedComponent()).injectInterestsSelectionFragment((InterestsSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this fragment get a context that wraps
        // both the inflater's context and this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
