package io.didomi.sdk;

import dagger.MembersInjector;

/**
 * Sets model and uiProvider on VendorDetailsFragment. Neither setter checks for null.
 */
public abstract class UiMembersInjector implements MembersInjector<VendorDetailsFragment> {

    public static void injectEventsListener(VendorDetailsFragment instance, VendorDetailsViewModel model) {
        instance.model = model;
    }

    public static void injectUiProvider(VendorDetailsFragment instance,
            ConsentNoticeState uiProvider) {
        instance.uiProvider = uiProvider;
    }

    @Override
    public abstract void injectMembers(VendorDetailsFragment instance);
}
