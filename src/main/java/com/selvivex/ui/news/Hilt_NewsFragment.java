/*
 * Base fragment layer that injects NewsFragment and gives it a context tied to its component. On
 * attach it wraps the host context once through FragmentComponentManager, then calls inject(),
 * which passes the fragment to NewsFragment_GeneratedInjector a single time. getContext() and the
 * layout inflater both return the wrapped context, so inflated views and lookups see the fragment
 * component. Both onAttach overloads may run on one attach, and the null check and the injected
 * flag make repeat calls do nothing. Reattaching to a different activity is refused.
 */
package com.selvivex.ui.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsFragment extends Fragment implements GeneratedComponentManager {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped before injection, so getContext() already returns the
        // component-backed wrapper.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        boolean sameContext = true;

        // A wrapper from an earlier attach whose activity differs from the new one makes the state
        // check fail, because that wrapper is never replaced.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(
                sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
    /**
     * Built on the first attach and kept afterwards, so a later attach must use the same activity.
     */
    private ContextWrapper componentContext;
    /**
     * Read only once, when the wrapper is first made, so it reflects the context of the first
     * attach.
     */
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // Only the first call wraps the context; later calls keep the wrapper that exists.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public Context getContext() {
        // A detached fragment returns null instead of the stale wrapper, unless the fix is
        // disabled, in which case the old wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper so views inflated by the fragment get the
        // component-aware context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Volatile so the double-checked locking in componentManagerInstance() publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Set on the first inject() so that later onAttach calls do not inject again.
     */
    private boolean injected = false;


    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    public final FragmentComponentManager componentManagerInstance() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two racing threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_NewsFragment() {
        super();
    }

    /**
     * Passes the layout id through to Fragment, which inflates it as the fragment's view.
     */
    public Hilt_NewsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void inject() {
        // The flag is set before the injector call, so a re-entrant call returns at once.
        if (!injected) {
            injected = true;
            ((NewsFragment_GeneratedInjector) generatedComponent())
                    .injectNewsFragment(UnsafeCasts.<NewsFragment>unsafeCast(this));
        }
    }
}
