package com.selvivex.data.local;

import com.selvivex.data.dao.RegionDao;

import javax.inject.Provider;

/**
 * Supplies RegionRepoImpl instances through the javax.inject Provider contract: create wraps a
 * RegionDao source, and every get fetches a DAO from it and builds a new repository via
 * newInstance.
 */
public final class RegionRepoImpl_Factory implements Provider {
    private final Provider regionDaoProvider;

    @Override
    public RegionRepoImpl get() {
        // A provider yielding a non-RegionDao object throws ClassCastException here rather than at
        // creation time.
        return newInstance((RegionDao) this.regionDaoProvider.get());
    }

    private RegionRepoImpl_Factory(Provider regionDaoProvider) {
        this.regionDaoProvider = regionDaoProvider;
    }

    public static RegionRepoImpl_Factory create(Provider regionDaoProvider) {
        return new RegionRepoImpl_Factory(regionDaoProvider);
    }

    public static RegionRepoImpl newInstance(RegionDao regionDao) {
        return new RegionRepoImpl(regionDao);
    }
}
