/*
 * Supplies an o0 realm configuration from an AppModule through the a interface. get() passes the
 * stored module to the static provider method, which calls the module, hands the result to q_2.g0
 * and returns it. This class caches nothing, so each get() reaches the module.
 */
package com.selvivex.injection.module;

import k.f.d.x.q_2;

import n.e.o0;

import o.a.a;

public final class AppModule_ProvideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * Only state, stored once and read on every get().
     */
    public final AppModule module;

    public AppModule_ProvideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public o0 get() {
        return provideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveRelease(this.module);
    }

    public static AppModule_ProvideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(AppModule module) {
        return new AppModule_ProvideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module);
    }

    /**
     * Shared by get() and direct static callers. The module result always passes through q_2.g0
     * first.
     */
    public static o0 provideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveRelease(AppModule module) {
        o0 provideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveRelease();
        q_2.g0(provideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideRealmConfiguration$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
