package com.selvivex.ui.weather.weatherlocation;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseActivity;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import ug.g_2;

/**
 * Base activity for WeatherLocationActivity. It injects members once a context is available and
 * routes the default view-model factory through Hilt.
 */
public abstract class Hilt_WeatherLocationActivity<B extends ViewDataBinding, VM extends MvvmViewModel<?>> extends BaseActivity<B, VM> implements wg.b_2 {
    private volatile ug.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private g_2 savedStateHandleHolder;
    private boolean injected = false;

    public Hilt_WeatherLocationActivity() {
        this._initHiltInternal();
    }

    /**
     * Injection runs from the context-available callback rather than from the constructor.
     */
    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new c.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WeatherLocationActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is set up only when the application implements wg.b_2. Otherwise it stays
        // null, and onDestroy skips it.
        if (this.getApplication() instanceof wg.b_2) {
            this.savedStateHandleHolder = this.getComponentManager().b();
            if (this.savedStateHandleHolder.b()) {
                this.savedStateHandleHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public wg.b_2 componentManager() {
        return this.getComponentManager();
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked read see a fully built
     * manager, and the lock keeps two threads from creating two managers.
     */
    public final ug.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ug.a_2 createComponentManager() {
        return new ug.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory origFactory = super.getDefaultViewModelProviderFactory();
        return tg.a_2.a(this, origFactory);
    }

    /**
     * The flag turns repeated calls into no-ops, so injection happens at most once per instance.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WeatherLocationActivity_GeneratedInjector) this.generatedComponent()).injectWeatherLocationActivity((WeatherLocationActivity) wg.d_2.a(this));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs after super.onCreate, so the holder is set up only once the base activity has been
        // created.
        super.onCreate(savedInstanceState);
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.a();
        }

    }
}
