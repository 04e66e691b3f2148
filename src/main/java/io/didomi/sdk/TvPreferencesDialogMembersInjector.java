/*
 * Fills four fields of a TVPreferencesDialogActivity: a purposes view model, a vendors view model,
 * the ConsentNoticeState and the NoticeDisplayController. Each static setter assigns one field
 * with no null check, and injectMembers stays abstract.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

public abstract class TvPreferencesDialogMembersInjector implements
        MembersInjector<TVPreferencesDialogActivity> {

    public static void injectPreferencesHelper(TVPreferencesDialogActivity instance,
            PurposesViewModel2 purposesModel) {
        // purposesModel takes a PurposesViewModel2, not the PurposesViewModel that
        // ComponentMembersInjector gives to PurposesFragment.
        instance.purposesModel = purposesModel;
    }

    public static void injectDialogRepository(TVPreferencesDialogActivity instance,
            VendorDetailsViewModel vendorsModel) {
        instance.vendorsModel = vendorsModel;
    }

    public static void injectUiProvider(TVPreferencesDialogActivity instance,
            ConsentNoticeState uiProvider) {
        instance.uiProvider = uiProvider;
    }

    public static void injectNavigationManager(TVPreferencesDialogActivity instance,
            NoticeDisplayController navigationManager) {
        instance.navigationManager = navigationManager;
    }

    @Override
    public abstract void injectMembers(TVPreferencesDialogActivity instance);
}
