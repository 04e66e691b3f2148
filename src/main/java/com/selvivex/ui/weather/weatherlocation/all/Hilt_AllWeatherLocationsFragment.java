/*
 * Wires AllWeatherLocationsFragment into Hilt. On attach it wraps the host context in a
 * ContextWrapper bound to this fragment and then injects once through the lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapped context, so
 * lookups and inflated views go through the fragment's component. The default ViewModel factory is
 * wrapped for Hilt view models. The wrapper and the injected flag are set on first attach and
 * never reset, which is why re-attaching under a different activity is rejected.
 */
package com.selvivex.ui.weather.weatherlocation.all;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseFragment;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AllWeatherLocationsFragment<B extends ViewDataBinding, VM extends MvvmViewModel<?>> extends BaseFragment<B, VM> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Read from the host context on first attach; when true, getContext goes on to build the
     * wrapper instead of returning null.
     */
    private boolean disableGetContextFix;

    public Hilt_AllWeatherLocationsFragment() {
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext is null; with the fix enabled this returns null like a
        // plain fragment would.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = this.componentContext;
        // The stored wrapper is never replaced, so attaching under a different activity than the
        // one it points to throws; the first attach passes because the wrapper is still null.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads build the wrapper and then inject, and the null check and
        // injected flag turn a second pass into a no-op.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    private void initializeComponentContext() {
        // Built once; later calls reuse the same wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so when both onAttach overloads run, injection still happens
            // once only.
            this.injected = true;
            ((AllWeatherLocationsFragment_GeneratedInjector) this.generatedComponent()).injectAllWeatherLocationsFragment((AllWeatherLocationsFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory origFactory = super.getDefaultViewModelProviderFactory();
        // The framework factory is kept and wrapped, so view models outside Hilt still get created
        // through it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, origFactory);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the context that FragmentComponentManager.c returns for this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
