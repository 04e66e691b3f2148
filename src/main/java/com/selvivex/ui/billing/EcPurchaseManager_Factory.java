/*
 * Creates a new EcPurchaseManager on each get call, wrapping whatever EcProvider the held provider
 * returns at that moment.
 */
package com.selvivex.ui.billing;

import com.selvivex.data.provider.EcProvider;

import javax.inject.Provider;

public final class EcPurchaseManager_Factory implements Provider {
    public final Provider<EcProvider> ecProvider;

    public EcPurchaseManager_Factory(Provider<EcProvider> ecProvider) {
        this.ecProvider = ecProvider;
    }

    public static EcPurchaseManager_Factory create(Provider<EcProvider> ecProvider){
        return new EcPurchaseManager_Factory(ecProvider);
    }

    /**
     * Direct construction path for callers that already hold an EcProvider.
     */
    public static EcPurchaseManager newInstance(EcProvider ecProvider){
        return new EcPurchaseManager(ecProvider);
    }

    @Override
    public EcPurchaseManager get() {
        return newInstance(ecProvider.get());
    }
}
