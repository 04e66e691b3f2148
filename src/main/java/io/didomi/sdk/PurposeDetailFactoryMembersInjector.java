package io.didomi.sdk;

public abstract class PurposeDetailFactoryMembersInjector implements mg.a_2 {
  public abstract void injectMembers(Object instance);
  public static void injectField(PurposeDetailFactory instance, TvPurposesViewModel field) {
    // Direct field write with no check, so a null field is stored unchanged.
    instance.model=field;
  }
}
