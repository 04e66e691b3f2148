/*
 * Assembles a UserSyncManager from seven dependencies held as Providers: get() resolves each one,
 * then the static method passes them with the stored AppModule to the module's method and rejects
 * a null result. Because Providers are kept rather than instances, nothing is resolved until get()
 * runs, and every get() resolves all seven again. create(), the constructor and both methods take
 * the dependencies in one fixed order; each has a distinct type, so a reordering mismatch shows up
 * as a compile error rather than a silent swap.
 */
package com.selvivex.injection.module;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.provider.UserProvider;
import com.selvivex.data.provider.WeatherProvider;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.UserSyncManager;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_UserSyncManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<UserSyncManager> {
  private final AppModule module;

  private final Provider<InterestProvider> interestProvider;

  private final Provider<RegionProvider> regionProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<WeatherProvider> weatherProvider;

  private final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  /**
   * The fields are final and set only here, so a factory keeps the same dependency Providers for
   * its whole life.
   */
  private AppModule_UserSyncManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(AppModule module,
      Provider<InterestProvider> interestProvider, Provider<RegionProvider> regionProvider,
      Provider<UserProvider> userProvider, Provider<Tracker> trackerProvider,
      Provider<UserRepo> userRepoProvider, Provider<WeatherProvider> weatherProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider) {
    this.module = module;
    this.interestProvider = interestProvider;
    this.regionProvider = regionProvider;
    this.userProvider = userProvider;
    this.trackerProvider = trackerProvider;
    this.userRepoProvider = userRepoProvider;
    this.weatherProvider = weatherProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
  }

  @Override
  public UserSyncManager get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // interest, region, user, tracker, userRepo, weather, pianoAbohubApi; an exception from one
    // leaves the later ones unrequested and the module uncalled.
    return userSyncManager$klzrelaunch_v10_6_3_vc714_liveRelease(module, interestProvider.get(), regionProvider.get(), userProvider.get(), trackerProvider.get(), userRepoProvider.get(), weatherProvider.get(), pianoAbohubApiProvider.get());
  }

  public static AppModule_UserSyncManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, Provider<InterestProvider> interestProvider,
      Provider<RegionProvider> regionProvider, Provider<UserProvider> userProvider,
      Provider<Tracker> trackerProvider, Provider<UserRepo> userRepoProvider,
      Provider<WeatherProvider> weatherProvider, Provider<PianoAbohubApi> pianoAbohubApiProvider) {
    return new AppModule_UserSyncManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, interestProvider, regionProvider, userProvider, trackerProvider, userRepoProvider, weatherProvider, pianoAbohubApiProvider);
  }

  public static UserSyncManager userSyncManager$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule instance, InterestProvider interestProvider, RegionProvider regionProvider,
      UserProvider userProvider, Tracker tracker, UserRepo userRepo,
      WeatherProvider weatherProvider, PianoAbohubApi pianoAbohubApi) {
    // Here the AppModule is the receiver rather than an argument, so the module method takes seven
    // parameters; a null return becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.userSyncManager$klzrelaunch_v10_6_3_vc714_liveRelease(interestProvider, regionProvider, userProvider, tracker, userRepo, weatherProvider, pianoAbohubApi));
  }
}
