/*
 * Supplies an application Context from an AppModule through the a interface. get() forwards the
 * stored module to the static provider method, which calls the module, passes the Context to
 * q_2.g0 and returns it. The factory keeps no copy of the Context between calls.
 */
package com.selvivex.injection.module;

import android.content.Context;

import k.f.d.x.q_2;

import o.a.a;

public final class AppModule_ProvideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * The module is the single source of the Context. It is stored at construction and read by
     * each get().
     */
    public final AppModule module;

    public AppModule_ProvideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveRelease(this.module);
    }

    public static AppModule_ProvideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(AppModule module) {
        return new AppModule_ProvideApplicationContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module);
    }

    /**
     * Both get() and direct static callers go through here, so both share the q_2.g0 step.
     */
    public static Context provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveRelease(AppModule module) {
        Context provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveRelease();
        q_2.g0(provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideApplicationContext$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
