/*
 * Supplies a child FragmentManager from a FragmentModule through the a interface. get() passes the
 * stored module to the static provider, which asks the module for the manager, runs it through
 * q_2.g0 and returns it. Whether repeated calls return the same manager is up to the module,
 * because this factory stores nothing else.
 */
package com.selvivex.injection.module;

import androidx.fragment.app.FragmentManager;

import k.f.d.x.q_2;

import o.a.a;

public final class FragmentModule_ProvideChildFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * Set in the constructor without checks and read by each get().
     */
    public final FragmentModule module;

    public FragmentModule_ProvideChildFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public FragmentManager get() {
        return provideChildFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease(this.module);
    }

    /**
     * Equivalent to the constructor. It exists so callers can build the factory from a module in
     * one static call.
     */
    public static FragmentModule_ProvideChildFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(FragmentModule module) {
        return new FragmentModule_ProvideChildFragmentManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module);
    }

    /**
     * Callable without a factory. The returned manager is the module's own value after q_2.g0 has
     * been applied.
     */
    public static FragmentManager provideChildFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease(FragmentModule module) {
        FragmentManager provideChildFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideChildFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease();
        q_2.g0(provideChildFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideChildFragmentManager$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
