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

import qg.a_2;

import ug.f_2;

import wg.b_2;
import wg.c_2;
import wg.d_2;

/**
 * Base fragment that injects AllWeatherLocationsFragment on attach and hands out a wrapped
 * component context instead of the raw one.
 */
public abstract class Hilt_AllWeatherLocationsFragment<B extends ViewDataBinding, VM extends MvvmViewModel<?>> extends BaseFragment<B, VM> implements b_2 {
    private ContextWrapper componentContext;
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean disableGetContextFix;

    public Hilt_AllWeatherLocationsFragment() {
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public b_2 componentManager() {
        return this.getComponentManager();
    }

    /**
     * Same double-checked locking as the activity: the volatile field plus the lock yield exactly
     * one manager.
     */
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless disableGetContextFix was set. In that case the
        // previously wrapped context is returned.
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
        // Fails if the fragment is attached again to an activity other than the one behind the
        // existing wrapper. A first attach always passes because the wrapper is still null.
        c_2.c(wrappedActivity == null || f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The wrapper is built only once. Later attaches reuse the first wrapper and keep the
        // first flag value.
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.getContext(), this);
            this.disableGetContextFix = a_2.a(super.getContext());
        }

    }

    /**
     * The flag ensures that both onAttach overloads together inject only once.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AllWeatherLocationsFragment_GeneratedInjector) this.generatedComponent()).injectAllWeatherLocationsFragment((AllWeatherLocationsFragment) d_2.a(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory origFactory = super.getDefaultViewModelProviderFactory();
        return tg.a_2.b(this, origFactory);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the context that f_2.c returns for this fragment.
        return result.cloneInContext(f_2.c(result, this));
    }
}
