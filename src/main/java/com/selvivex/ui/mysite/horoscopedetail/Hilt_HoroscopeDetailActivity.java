/*
 * Base activity layer that wires dependency injection into the horoscope detail screen. The
 * constructor registers a context-available listener, so inject() runs once the activity has a
 * context. inject() takes the component from the lazily created ActivityComponentManager and
 * passes the activity to HoroscopeDetailActivity_GeneratedInjector. onCreate then fetches the
 * SavedStateHandleHolder from that same manager, and onDestroy clears it. The default ViewModel
 * factory is wrapped by DefaultViewModelFactories, so ViewModels come from the injection graph.
 */
package com.selvivex.ui.mysite.horoscopedetail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseActivity;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HoroscopeDetailActivity<B extends ViewDataBinding, VM extends MvvmViewModel<?>> extends BaseActivity<B,VM> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in componentManagerInstance() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so a second context-available callback cannot inject the fields twice.
     */
    private boolean injected = false;

    /**
     * Stays null if the application is not a GeneratedComponentManager; onDestroy checks for that.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    public final ActivityComponentManager componentManagerInstance() {
        // The first check skips the lock once the manager exists, and the second check stops two
        // racing threads from each creating one.
        if(componentManager == null) {
            synchronized(componentManagerLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public Hilt_HoroscopeDetailActivity() {
        super();
        _initHiltInternal();
    }

    private void initSavedStateHandleHolder() {
        // Without a component-holding application, no holder is fetched and the field stays null.
        if(getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManagerInstance().getSavedStateHandleHolder();

            // Extras are set only while the holder is invalid, so a holder that is already valid
            // keeps the extras it has.
            if(savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reads the field into a local once, so the null check and clear() act on the same
        // reference.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if(savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so ViewModels bound in the injection graph are built through
        // it, while others fall back to the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injector call, so a re-entrant call returns at once.
        if(!injected) {
            injected = true;
            ((HoroscopeDetailActivity_GeneratedInjector) generatedComponent())
                    .injectHoroscopeDetailActivity(UnsafeCasts.<HoroscopeDetailActivity>unsafeCast(this));
        }
    }
}
