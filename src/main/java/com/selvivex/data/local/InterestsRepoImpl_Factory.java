package com.selvivex.data.local;

import com.selvivex.data.dao.InterestItemDao;

import javax.inject.Provider;

/**
 * Supplies InterestsRepoImpl instances through the javax.inject Provider contract: create wraps a
 * source of InterestItemDao, and each get call asks it for a DAO and hands that to newInstance.
 */
public final class InterestsRepoImpl_Factory implements Provider {
    private final Provider interestItemDaoProvider;

    @Override
    public InterestsRepoImpl get() {
        // Each call constructs a fresh repository. Because the provider is raw, a wrong element
        // type only shows up here as ClassCastException.
        return newInstance((InterestItemDao) this.interestItemDaoProvider.get());
    }

    private InterestsRepoImpl_Factory(Provider interestItemDaoProvider) {
        this.interestItemDaoProvider = interestItemDaoProvider;
    }

    public static InterestsRepoImpl_Factory create(Provider interestItemDaoProvider) {
        return new InterestsRepoImpl_Factory(interestItemDaoProvider);
    }

    public static InterestsRepoImpl newInstance(InterestItemDao interestItemDao) {
        return new InterestsRepoImpl(interestItemDao);
    }
}
