/*
 * Assigns a PurposesViewModel and a ThemeProvider straight into the model and themeProvider fields
 * of a PurposesFragment, and leaves the whole-instance injectMembers to subclasses.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class ComponentMembersInjector implements MembersInjector<PurposesFragment> {

    public static void injectEventsRepository(PurposesFragment instance, PurposesViewModel model) {
        instance.model = model;
    }

    public static void injectStatusRepository(PurposesFragment instance, ThemeProvider themeProvider) {
        instance.themeProvider = themeProvider;
    }

    @Override
    public abstract void injectMembers(PurposesFragment instance);
}
