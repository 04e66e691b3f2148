/*
 * Supplies a FragmentNavigator from a FragmentModule through the a interface. get() forwards the
 * stored module to the static provider method, which obtains the navigator, passes it to q_2.g0
 * and returns it. No caching happens here, so each get() reaches the module.
 */
package com.selvivex.injection.module;

import com.selvivex.ui.base.navigator.FragmentNavigator;

import k.f.d.x.q_2;

import o.a.a;

public final class FragmentModule_ProvideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * The factory's only field. It is read every time get() runs.
     */
    public final FragmentModule module;

    public FragmentModule_ProvideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public FragmentNavigator get() {
        return provideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveRelease(this.module);
    }

    /**
     * Builds a factory around the given module, the same as calling the constructor.
     */
    public static FragmentModule_ProvideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(FragmentModule module) {
        return new FragmentModule_ProvideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module);
    }

    /**
     * The navigator from the module goes through q_2.g0 before it is returned, on both the static
     * and the get() path.
     */
    public static FragmentNavigator provideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveRelease(FragmentModule module) {
        FragmentNavigator provideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveRelease();
        q_2.g0(provideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideFragmentNavigator$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
