package com.selvivex.data.local;

import com.selvivex.data.dao.InterestItemDao;

import xg.e_2;

public final class InterestsRepoImpl_Factory implements e_2 {
    private final e_2 interestItemDaoProvider;

    @Override
    public InterestsRepoImpl get() {
        // Each call makes a new repo; the cast throws ClassCastException unless the provider
        // yields an InterestItemDao.
        return newInstance((InterestItemDao) this.interestItemDaoProvider.get());
    }

    private InterestsRepoImpl_Factory(e_2 interestItemDaoProvider) {
        this.interestItemDaoProvider = interestItemDaoProvider;
    }

    public static InterestsRepoImpl_Factory create(e_2 interestItemDaoProvider) {
        return new InterestsRepoImpl_Factory(interestItemDaoProvider);
    }

    /**
     * Builds the repo straight from a DAO, with no provider involved.
     */
    public static InterestsRepoImpl newInstance(InterestItemDao interestItemDao) {
        return new InterestsRepoImpl(interestItemDao);
    }
}
