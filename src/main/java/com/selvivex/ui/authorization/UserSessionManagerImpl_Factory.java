/*
 * Supplies UserSessionManagerImpl instances for dependency injection. The factory keeps eight
 * javax.inject Providers, and each get call asks every provider for a value in constructor order,
 * then passes the values to newInstance. The providers are read only when get is called, not when
 * the factory is built. The static create method is an alternative to the constructor, and
 * newInstance builds the manager directly from dependencies that are already resolved.
 */
package com.selvivex.ui.authorization;

import android.content.res.Resources;

import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.provider.EcProvider;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.oauth.OAuth2;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.billing.EcPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class UserSessionManagerImpl_Factory implements Provider<UserSessionManagerImpl> {
  public final Provider<EcProvider> ecProvider;

  public final Provider<OAuth2> oAuth2Provider;

  public final Provider<ShorelineApi> shorelineApiProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<EcPurchaseManager> ecPurchaseManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<PrefRepo> prefRepoProvider;

  public final Provider<Resources> resProvider;

  public UserSessionManagerImpl_Factory(Provider<EcProvider> ecProvider,
      Provider<OAuth2> oAuth2Provider, Provider<ShorelineApi> shorelineApiProvider,
      Provider<Navigator> navigatorProvider, Provider<EcPurchaseManager> ecPurchaseManagerProvider,
      Provider<Tracker> trackerProvider, Provider<PrefRepo> prefRepoProvider, Provider<Resources> resProvider) {
    this.ecProvider = ecProvider;
    this.oAuth2Provider = oAuth2Provider;
    this.shorelineApiProvider = shorelineApiProvider;
    this.navigatorProvider = navigatorProvider;
    this.ecPurchaseManagerProvider = ecPurchaseManagerProvider;
    this.trackerProvider = trackerProvider;
    this.prefRepoProvider = prefRepoProvider;
    this.resProvider = resProvider;
  }

  /**
   * Nothing is cached: each call constructs a new UserSessionManagerImpl from whatever the
   * providers return at that moment.
   */
  @Override
  public UserSessionManagerImpl get() {
    return newInstance(ecProvider.get(), oAuth2Provider.get(), shorelineApiProvider.get(), navigatorProvider.get(), ecPurchaseManagerProvider.get(), trackerProvider.get(), prefRepoProvider.get(), resProvider.get());
  }

  public static UserSessionManagerImpl_Factory create(Provider<EcProvider> ecProvider,
      Provider<OAuth2> oAuth2Provider, Provider<ShorelineApi> shorelineApiProvider,
      Provider<Navigator> navigatorProvider, Provider<EcPurchaseManager> ecPurchaseManagerProvider,
      Provider<Tracker> trackerProvider, Provider<PrefRepo> prefRepoProvider, Provider<Resources> resProvider) {
    return new UserSessionManagerImpl_Factory(ecProvider, oAuth2Provider, shorelineApiProvider, navigatorProvider, ecPurchaseManagerProvider, trackerProvider, prefRepoProvider, resProvider);
  }

  /**
   * The parameter order matches both the call in get and the UserSessionManagerImpl constructor.
   * Reordering the parameters means updating all three places together.
   */
  public static UserSessionManagerImpl newInstance(EcProvider ecProvider, OAuth2 oAuth2,
      ShorelineApi shorelineApi, Navigator navigator, EcPurchaseManager ecPurchaseManager,
      Tracker tracker, PrefRepo prefRepo, Resources res) {
    return new UserSessionManagerImpl(ecProvider, oAuth2, shorelineApi, navigator, ecPurchaseManager, tracker, prefRepo, res);
  }
}
