/*
 * Creates AboViewModel instances for dependency injection from seven providers. get() asks six of
 * them for a value, passes those values in a fixed order to the constructor through newInstance,
 * and then sets the Tracker through the base view model's injector. The static create method only
 * stores the providers, so no dependency is resolved until get() is called, and each get() call
 * resolves them all again.
 */
package com.selvivex.ui.authorization.abo;

import android.content.Context;
import android.content.res.Resources;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class AboViewModel_Factory implements Provider<AboViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<KlzPurchaseManager> klzPurchaseManagerProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<ShorelineApi> shorelineApiProvider;

  public final Provider<Tracker> trackerProvider;

  public AboViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<Resources> resourcesProvider, Provider<UserRepo> userRepoProvider,
      Provider<ShorelineApi> shorelineApiProvider, Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.userRepoProvider = userRepoProvider;
    this.shorelineApiProvider = shorelineApiProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AboViewModel get() {
    // Argument order must match the AboViewModel constructor: context, navigator, purchase
    // manager, resources, user repository, API; Context and Resources come from separate
    // providers.
    AboViewModel instance = newInstance(contextProvider.get(), navigatorProvider.get(), klzPurchaseManagerProvider.get(), resourcesProvider.get(), userRepoProvider.get(), shorelineApiProvider.get());
    // The Tracker is injected last, after construction, so it is unavailable inside the
    // AboViewModel constructor.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static AboViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<Resources> resourcesProvider, Provider<UserRepo> userRepoProvider,
      Provider<ShorelineApi> shorelineApiProvider, Provider<Tracker> trackerProvider) {
    return new AboViewModel_Factory(contextProvider, navigatorProvider, klzPurchaseManagerProvider, resourcesProvider, userRepoProvider, shorelineApiProvider, trackerProvider);
  }

  /**
   * Static entry point that skips the providers, letting callers build the view model directly
   * from ready dependencies; the result has no tracker set.
   */
  public static AboViewModel newInstance(Context context, Navigator navigator,
      KlzPurchaseManager klzPurchaseManager, Resources resources, UserRepo userRepo,
      ShorelineApi shorelineApi) {
    return new AboViewModel(context, navigator, klzPurchaseManager, resources, userRepo, shorelineApi);
  }
}
