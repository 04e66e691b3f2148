package com.selvivex.ui.billing;

import com.selvivex.data.provider.EcProvider;

import m.a.a;

public final class EcPurchaseManager_Factory implements a {
    public final a<EcProvider> ecProvider;

    public EcPurchaseManager_Factory(a<EcProvider> ecProvider) {
        this.ecProvider = ecProvider;
    }

    public static EcPurchaseManager_Factory create(a<EcProvider> ecProvider){
        return new EcPurchaseManager_Factory(ecProvider);
    }

    public static EcPurchaseManager newInstance(EcProvider ecProvider){
        return new EcPurchaseManager(ecProvider);
    }

    @Override
    public EcPurchaseManager get() {
        // Each call yields a new EcPurchaseManager built from what the provider returns at that
        // moment; no members are set afterwards.
        return newInstance(ecProvider.get());
    }
}
