/*
 * Builds TargetStringFormatter instances from three providers for status, region and the
 * PianoAbohubApi. create() only stores the providers and fetches nothing; get() calls each
 * provider once per invocation and hands the results to newInstance in constructor order.
 */
package com.selvivex.ui.advertisement;

import com.selvivex.data.provider.RegionProviderImpl;
import com.selvivex.data.provider.StatusProviderImpl;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;

import javax.inject.Provider;

public final class TargetStringFormatter_Factory implements Provider {
  private final Provider statusProvider;

  private final Provider regionProvider;

  private final Provider pianoAbohubApiProvider;

  @Override
  public TargetStringFormatter get() {
    // The casts to the concrete StatusProviderImpl and RegionProviderImpl mean the providers given
    // to create() must yield those classes, or get() throws ClassCastException.
    return newInstance((StatusProviderImpl) statusProvider.get(), (RegionProviderImpl) regionProvider.get(),
        (PianoAbohubApi) pianoAbohubApiProvider.get());
  }

  private TargetStringFormatter_Factory(Provider statusProvider,
      Provider regionProvider, Provider pianoAbohubApiProvider) {
    this.statusProvider = statusProvider;
    this.regionProvider = regionProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
  }

  public static TargetStringFormatter_Factory create(Provider statusProvider,
      Provider regionProvider, Provider pianoAbohubApiProvider) {
    return new TargetStringFormatter_Factory(statusProvider, regionProvider, pianoAbohubApiProvider);
  }

  public static TargetStringFormatter newInstance(StatusProviderImpl statusProvider,
      RegionProviderImpl regionProvider, PianoAbohubApi pianoAbohubApi) {
    return new TargetStringFormatter(statusProvider, regionProvider, pianoAbohubApi);
  }
}
