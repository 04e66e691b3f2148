/*
 * Creates WeatherLocationPagerAdapter objects from two providers, one for a Context and one for a
 * FragmentManager. create stores them, and each get call reads both, casts them and passes them to
 * newInstance, which runs the adapter constructor.
 */
package com.selvivex.ui.weather.weatherlocation;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import javax.inject.Provider;

public final class WeatherLocationPagerAdapter_Factory implements Provider {
  private final Provider ctxProvider;

  private final Provider fmProvider;

  private WeatherLocationPagerAdapter_Factory(Provider ctxProvider,
      Provider fmProvider) {
    this.ctxProvider = ctxProvider;
    this.fmProvider = fmProvider;
  }

  @Override
  public WeatherLocationPagerAdapter get() {
    // The Context is fetched before the FragmentManager, matching the constructor parameter order.
    return newInstance((Context) ctxProvider.get(), (FragmentManager) fmProvider.get());
  }

  public static WeatherLocationPagerAdapter_Factory create(Provider ctxProvider,
      Provider fmProvider) {
    return new WeatherLocationPagerAdapter_Factory(ctxProvider, fmProvider);
  }

  public static WeatherLocationPagerAdapter newInstance(Context ctx, FragmentManager fm) {
    return new WeatherLocationPagerAdapter(ctx, fm);
  }
}
