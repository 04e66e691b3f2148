/*
 * Supplies an EventsRepository by reading it from the holder's getEventsRepository on every get,
 * with Dagger's precondition check turning a null result into a NullPointerException.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NoticeDataProviderFactory implements Provider {
  private final EventsRepositoryHolder provider;
  public NoticeDataProviderFactory(EventsRepositoryHolder provider) {
    this.provider = provider;
  }
  @Override
  public EventsRepository get() {
    return provideInstance(provider);
  }
  public static NoticeDataProviderFactory create(EventsRepositoryHolder provider) {
    return new NoticeDataProviderFactory(provider);
  }
  public static EventsRepository provideInstance(EventsRepositoryHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getEventsRepository());
  }
}
