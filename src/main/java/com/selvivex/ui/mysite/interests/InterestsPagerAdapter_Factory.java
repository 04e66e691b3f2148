/*
 * Creates an InterestsPagerAdapter from a FragmentManager and a Context, reading both from their
 * providers on each get() call so that each call builds a new adapter.
 */
package com.selvivex.ui.mysite.interests;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import javax.inject.Provider;

public final class InterestsPagerAdapter_Factory implements Provider<InterestsPagerAdapter> {
  public final Provider<FragmentManager> fmProvider;

  public final Provider<Context> ctxProvider;

  public InterestsPagerAdapter_Factory(
      Provider<FragmentManager> fmProvider,
      Provider<Context> ctxProvider) {
    this.fmProvider = fmProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public InterestsPagerAdapter get() {
    return newInstance(fmProvider.get(), ctxProvider.get());
  }

  public static InterestsPagerAdapter_Factory create(
      Provider<FragmentManager> fmProvider,
      Provider<Context> ctxProvider) {
    return new InterestsPagerAdapter_Factory(fmProvider, ctxProvider);
  }

  /**
   * Takes dependencies that are already resolved, so an adapter can be built without providers;
   * the manager comes first, as in the constructor.
   */
  public static InterestsPagerAdapter newInstance(FragmentManager manager, Context context) {
    return new InterestsPagerAdapter(manager, context);
  }
}
