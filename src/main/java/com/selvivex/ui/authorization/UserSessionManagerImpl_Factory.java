package com.selvivex.ui.authorization;

import android.content.res.Resources;

import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.provider.EcProvider;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.oauth.OAuth2;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.billing.EcPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import m.a.a;

/**
 * Factory that builds a UserSessionManagerImpl from eight held sources. The same argument order is
 * used in the constructor, create, newInstance and the class constructor.
 */
public final class UserSessionManagerImpl_Factory implements a<UserSessionManagerImpl> {
  public final a<EcProvider> ecProvider;

  public final a<OAuth2> oAuth2Provider;

  public final a<ShorelineApi> shorelineApiProvider;

  public final a<Navigator> navigatorProvider;

  public final a<EcPurchaseManager> ecPurchaseManagerProvider;

  public final a<Tracker> trackerProvider;

  public final a<PrefRepo> prefRepoProvider;

  public final a<Resources> resProvider;

  public UserSessionManagerImpl_Factory(a<EcProvider> ecProvider,
      a<OAuth2> oAuth2Provider, a<ShorelineApi> shorelineApiProvider,
      a<Navigator> navigatorProvider, a<EcPurchaseManager> ecPurchaseManagerProvider,
      a<Tracker> trackerProvider, a<PrefRepo> prefRepoProvider, a<Resources> resProvider) {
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
   * Calls get on every source and builds a new UserSessionManagerImpl on each call. Nothing is
   * cached here.
   */
  @Override
  public UserSessionManagerImpl get() {
    return newInstance(ecProvider.get(), oAuth2Provider.get(), shorelineApiProvider.get(), navigatorProvider.get(), ecPurchaseManagerProvider.get(), trackerProvider.get(), prefRepoProvider.get(), resProvider.get());
  }

  /**
   * Same as the constructor. It only wraps the sources and creates nothing yet.
   */
  public static UserSessionManagerImpl_Factory create(a<EcProvider> ecProvider,
      a<OAuth2> oAuth2Provider, a<ShorelineApi> shorelineApiProvider,
      a<Navigator> navigatorProvider, a<EcPurchaseManager> ecPurchaseManagerProvider,
      a<Tracker> trackerProvider, a<PrefRepo> prefRepoProvider, a<Resources> resProvider) {
    return new UserSessionManagerImpl_Factory(ecProvider, oAuth2Provider, shorelineApiProvider, navigatorProvider, ecPurchaseManagerProvider, trackerProvider, prefRepoProvider, resProvider);
  }

  /**
   * Builds directly from ready values without using any source. The argument order must match
   * UserSessionManagerImpl's constructor.
   */
  public static UserSessionManagerImpl newInstance(EcProvider ecProvider, OAuth2 oAuth2,
      ShorelineApi shorelineApi, Navigator navigator, EcPurchaseManager ecPurchaseManager,
      Tracker tracker, PrefRepo prefRepo, Resources res) {
    return new UserSessionManagerImpl(ecProvider, oAuth2, shorelineApi, navigator, ecPurchaseManager, tracker, prefRepo, res);
  }
}
