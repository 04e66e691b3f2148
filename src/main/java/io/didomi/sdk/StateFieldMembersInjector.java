/*
 * Sets the model field of an InfoFragment to a UserInformationViewModel and leaves injectMembers
 * abstract.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class StateFieldMembersInjector implements MembersInjector<InfoFragment> {

    public static void injectState(InfoFragment instance, UserInformationViewModel model) {
        instance.model = model;
    }

    @Override
    public abstract void injectMembers(InfoFragment instance);
}
