/*
 * Wires WeatherLocationActivity into Hilt. The constructor registers a context-available listener,
 * and when the activity receives its context, inject asks the lazily built
 * ActivityComponentManager for the component and hands it the activity cast to
 * WeatherLocationActivity. The injected flag keeps injection to a single run per instance.
 * onCreate then fetches the SavedStateHandleHolder from the same manager and onDestroy clears it,
 * while the default ViewModel factory is wrapped so Hilt view models can be created. The cast in
 * inject requires the runtime class to be WeatherLocationActivity.
 */
package com.selvivex.ui.weather.weatherlocation;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseActivity;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_WeatherLocationActivity<B extends ViewDataBinding, VM extends MvvmViewModel<?>> extends BaseActivity<B, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile together with componentManagerLock gives double-checked locking in
     * getComponentManager, so concurrent first calls still create one manager only.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set before the component is used, so a second onContextAvailable callback skips injection.
     */
    private boolean injected = false;

    public Hilt_WeatherLocationActivity() {
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so the listener is in place before the activity gets its
        // context.
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WeatherLocationActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is set up only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise it stays
        // null, and onDestroy skips it.
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is supplied with the activity's default
            // ViewModel creation extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The unlocked read avoids locking on every call; the second read inside the lock covers
        // another thread having created the manager in the meantime.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Public and non-final so a subclass can supply another manager; getComponentManager calls it
     * at most once per activity.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework factory is wrapped rather than replaced, so view models Hilt does not know
        // about are still created by it.
        ViewModelProvider.Factory origFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, origFactory);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WeatherLocationActivity_GeneratedInjector) this.generatedComponent()).injectWeatherLocationActivity((WeatherLocationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The holder is set up only after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }
}
