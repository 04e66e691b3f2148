package io.didomi.sdk;

public abstract class TVDataProcessingFragmentMembersInjector implements mg.a_2 {
  public abstract void injectMembers(Object instance);
  public static void injectField(TVDataProcessingFragment instance, VendorDetailsViewModel field) {
    // Direct field write with no check, so null is stored as is.
    instance.model=field;
  }
}
