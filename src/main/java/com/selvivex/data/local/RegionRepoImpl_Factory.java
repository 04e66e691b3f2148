package com.selvivex.data.local;

import com.selvivex.data.dao.RegionDao;

import xg.e_2;

public final class RegionRepoImpl_Factory implements e_2 {
    private final e_2 regionDaoProvider;

    @Override
    public RegionRepoImpl get() {
        // Every call builds a new RegionRepoImpl; a provider yielding anything but a RegionDao
        // makes the cast throw.
        return newInstance((RegionDao) this.regionDaoProvider.get());
    }

    private RegionRepoImpl_Factory(e_2 regionDaoProvider) {
        this.regionDaoProvider = regionDaoProvider;
    }

    public static RegionRepoImpl_Factory create(e_2 regionDaoProvider) {
        return new RegionRepoImpl_Factory(regionDaoProvider);
    }

    public static RegionRepoImpl newInstance(RegionDao regionDao) {
        return new RegionRepoImpl(regionDao);
    }
}
