/*
 * Produces an l0 value from an AppModule and an o0 realm configuration obtained from an upstream
 * provider. On each get(), the factory fetches a configuration, passes it to the module, sends the
 * module's result through q_2.g0 and returns it. The o0 input type matches what
 * AppModule_ProvideRealmConfiguration in this package returns.
 */
package com.selvivex.injection.module;

import k.f.d.x.q_2;

import n.e.l0;
import n.e.o0;

import o.a.a;

public final class AppModule_ProvideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * Queried on every get(), so each l0 request also asks this provider for a configuration.
     */
    public final a<o0> realmConfigurationProvider;
    public final AppModule module;

    public AppModule_ProvideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(AppModule module, a<o0> realmConfigurationProvider) {
        this.module = module;
        this.realmConfigurationProvider = realmConfigurationProvider;
    }

    @Override
    public l0 get() {
        // The configuration is resolved before the module runs. A failure in the provider stops
        // the call before provideRealm is reached.
        return provideRealm$klzrelaunch_v6_0_6_vc389_liveRelease(this.module, this.realmConfigurationProvider.get());
    }

    public static AppModule_ProvideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(AppModule module, a<o0> realmConfigurationProvider) {
        return new AppModule_ProvideRealm$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module, realmConfigurationProvider);
    }

    /**
     * Takes an already-resolved o0, letting callers supply a configuration directly instead of a
     * provider.
     */
    public static l0 provideRealm$klzrelaunch_v6_0_6_vc389_liveRelease(AppModule module, o0 realmConfiguration) {
        l0 provideRealm$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideRealm$klzrelaunch_v6_0_6_vc389_liveRelease(realmConfiguration);
        q_2.g0(provideRealm$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideRealm$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
