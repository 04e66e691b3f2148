package com.selvivex.data.local;

import com.selvivex.data.dao.WeatherLocationDao;

import javax.inject.Provider;

/**
 * Supplies WeatherLocationRepoImpl instances through the javax.inject Provider contract: create
 * wraps a WeatherLocationDao source, and each get pulls a DAO from it and constructs a new
 * repository with newInstance.
 */
public final class WeatherLocationRepoImpl_Factory implements Provider {
    private final Provider weatherLocationDaoProvider;

    @Override
    public WeatherLocationRepoImpl get() {
        // The DAO is fetched on every call instead of once, so whatever scoping the wrapped
        // provider applies decides whether repositories share a DAO.
        return newInstance((WeatherLocationDao) this.weatherLocationDaoProvider.get());
    }

    private WeatherLocationRepoImpl_Factory(Provider weatherLocationDaoProvider) {
        this.weatherLocationDaoProvider = weatherLocationDaoProvider;
    }

    public static WeatherLocationRepoImpl_Factory create(Provider weatherLocationDaoProvider) {
        return new WeatherLocationRepoImpl_Factory(weatherLocationDaoProvider);
    }

    public static WeatherLocationRepoImpl newInstance(WeatherLocationDao weatherLocationDao) {
        return new WeatherLocationRepoImpl(weatherLocationDao);
    }
}
