/*
 * Supplies an activity Context through the a interface. get() hands the stored ActivityModule to
 * the static provider method, which asks the module for the Context, passes it to q_2.g0 and
 * returns it. Nothing is cached here, so each get() call asks the module again.
 */
package com.selvivex.injection.module;

import android.content.Context;

import k.f.d.x.q_2;

import o.a.a;

public final class ActivityModule_ProvideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * Read on every get(). The constructor stores it without any check.
     */
    public final ActivityModule module;

    public ActivityModule_ProvideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(ActivityModule module) {
        this.module = module;
    }

    /**
     * Delegates to the static method so that instance calls and direct static calls take the same
     * path.
     */
    @Override
    public Context get() {
        return provideActivityContext$klzrelaunch_v6_0_6_vc389_liveRelease(this.module);
    }

    public static ActivityModule_ProvideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(ActivityModule module) {
        return new ActivityModule_ProvideActivityContext$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module);
    }

    /**
     * Can be called without a factory instance. The module's result goes to q_2.g0 before it is
     * returned, on both paths.
     */
    public static Context provideActivityContext$klzrelaunch_v6_0_6_vc389_liveRelease(ActivityModule module) {
        Context provideActivityContext$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideActivityContext$klzrelaunch_v6_0_6_vc389_liveRelease();
        q_2.g0(provideActivityContext$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideActivityContext$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
