/*
 * Builds section adapter managers for dependency injection. create() wraps three providers into a
 * factory. Each get() pulls one tracker, one window size class helper and one shared flow of
 * section item actions from them and passes all three to the manager's constructor through
 * newInstance. Nothing is injected after construction, so the manager receives every dependency up
 * front.
 */
package com.selvivex.ui.sections.manager;

import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * get() builds a new manager each call.
 */
public final class SectionAdapterManager_Factory implements Provider<SectionAdapterManager> {
    public final Provider<Tracker> trackerProvider;

    public final Provider<WindowSizeClassHelper> windowSizeClassHelperProvider;

    /**
     * Whether managers built by successive get() calls share one action flow depends only on what
     * this provider returns.
     */
    public final Provider<MutableSharedFlow<SectionItemAction>> customSectionActionProvider;

    public SectionAdapterManager_Factory(Provider<Tracker> trackerProvider,
            Provider<WindowSizeClassHelper> windowSizeClassHelperProvider,
            Provider<MutableSharedFlow<SectionItemAction>> customSectionActionProvider) {
        this.trackerProvider = trackerProvider;
        this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
        this.customSectionActionProvider = customSectionActionProvider;
    }

    public static SectionAdapterManager_Factory create(Provider<Tracker> trackerProvider,
            Provider<WindowSizeClassHelper> windowSizeClassHelperProvider,
            Provider<MutableSharedFlow<SectionItemAction>> customSectionActionProvider) {
        return new SectionAdapterManager_Factory(trackerProvider, windowSizeClassHelperProvider, customSectionActionProvider);
    }

    /**
     * Takes ready values instead of providers, for callers that already hold them.
     */
    public static SectionAdapterManager newInstance(Tracker tracker, WindowSizeClassHelper windowSizeClassHelper,
            MutableSharedFlow<SectionItemAction> customSectionAction) {
        return new SectionAdapterManager(tracker, windowSizeClassHelper, customSectionAction);
    }

    @Override
    public SectionAdapterManager get() {
        return newInstance(trackerProvider.get(), windowSizeClassHelperProvider.get(), customSectionActionProvider.get());
    }
}
