/*
 * Supplies a Navigator from an ActivityModule through the a interface. get() passes the stored
 * module to the static provider, which obtains the Navigator from the module, hands it to q_2.g0
 * and returns it. The factory holds no cache, so each get() reaches the module.
 */
package com.selvivex.injection.module;

import com.selvivex.ui.base.navigator.Navigator;

import k.f.d.x.q_2;

import o.a.a;

public final class ActivityModule_ProvideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * Read on every get(). It is not null-checked when stored.
     */
    public final ActivityModule module;

    public ActivityModule_ProvideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Navigator get() {
        return provideNavigator$klzrelaunch_v6_0_6_vc389_liveRelease(this.module);
    }

    public static ActivityModule_ProvideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(ActivityModule module) {
        return new ActivityModule_ProvideNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module);
    }

    /**
     * Shared by get() and by direct static callers, so the q_2.g0 step applies to both.
     */
    public static Navigator provideNavigator$klzrelaunch_v6_0_6_vc389_liveRelease(ActivityModule module) {
        Navigator provideNavigator$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideNavigator$klzrelaunch_v6_0_6_vc389_liveRelease();
        q_2.g0(provideNavigator$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideNavigator$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
