/*
 * Supplies a FragmentManager from an ActivityModule through the a interface. get() forwards the
 * stored module to the static provider method, which calls the module, runs the result through
 * q_2.g0 and returns it. No instance is kept between calls, so repeated get() calls reach the
 * module each time.
 */
package com.selvivex.injection.module;

import androidx.fragment.app.FragmentManager;

import k.f.d.x.q_2;

import o.a.a;

public final class ActivityModule_ProvideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * The only state. It is set once in the constructor and read by each get().
     */
    public final ActivityModule module;

    public ActivityModule_ProvideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public FragmentManager get() {
        return provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease(this.module);
    }

    /**
     * Static creation point, equivalent to calling the constructor with the same module.
     */
    public static ActivityModule_ProvideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(ActivityModule module) {
        return new ActivityModule_ProvideFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module);
    }

    /**
     * The module's FragmentManager is passed to q_2.g0 before it is returned. Callers of this
     * static path and of get() see the same result handling.
     */
    public static FragmentManager provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease(ActivityModule module) {
        FragmentManager provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease();
        q_2.g0(provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
