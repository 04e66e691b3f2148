/*
 * Supplies HoroscopeRepoImpl instances through the javax.inject Provider contract: create wraps a
 * source of HoroscopeItemDao, and each get call pulls a DAO from it and passes it to newInstance.
 */
package com.selvivex.data.local;

import com.selvivex.data.dao.HoroscopeItemDao;

import javax.inject.Provider;

public final class HoroscopeRepoImpl_Factory implements Provider {
    private final Provider horoscopeItemDaoProvider;

    @Override
    public HoroscopeRepoImpl get() {
        // Nothing is cached, so every get builds a new repository. If the wrapped provider returns
        // anything other than a HoroscopeItemDao, this cast throws ClassCastException.
        return newInstance((HoroscopeItemDao) this.horoscopeItemDaoProvider.get());
    }

    private HoroscopeRepoImpl_Factory(Provider horoscopeItemDaoProvider) {
        this.horoscopeItemDaoProvider = horoscopeItemDaoProvider;
    }

    public static HoroscopeRepoImpl_Factory create(Provider horoscopeItemDaoProvider) {
        return new HoroscopeRepoImpl_Factory(horoscopeItemDaoProvider);
    }

    public static HoroscopeRepoImpl newInstance(HoroscopeItemDao horoscopeItemDao) {
        return new HoroscopeRepoImpl(horoscopeItemDao);
    }
}
