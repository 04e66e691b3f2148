/*
 * Static helpers that set the purposesModel and model fields of a DataProcessingDetailFragment2
 * directly from supplied values; injectMembers is left abstract for subclasses.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class UserInjector implements MembersInjector {
  public static void injectPurposesModel(DataProcessingDetailFragment2 instance,
      PurposesViewModel2 purposesModel) {
    instance.purposesModel = purposesModel;
  }

  public static void injectModel(DataProcessingDetailFragment2 instance, PurposeDescriptionText model) {
    instance.model = model;
  }

  @Override
  public abstract void injectMembers(Object instance);
}
