/*
 * Assigns a VendorDetailsViewModel and a ConsentNoticeState to a TvPreferencesDialogFragment;
 * these are the same two types also injected into TVPreferencesDialogActivity. injectMembers is
 * left abstract.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

/**
 * Sets model and uiProvider on TvPreferencesDialogFragment. Neither setter checks for null.
 */
public abstract class UiMembersInjector implements MembersInjector<TvPreferencesDialogFragment> {

    public static void injectEventsListener(TvPreferencesDialogFragment instance, VendorDetailsViewModel model) {
        instance.model = model;
    }

    public static void injectUiProvider(TvPreferencesDialogFragment instance,
            ConsentNoticeState uiProvider) {
        instance.uiProvider = uiProvider;
    }

    @Override
    public abstract void injectMembers(TvPreferencesDialogFragment instance);
}
