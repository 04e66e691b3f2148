/*
 * Supplies a ProgressDialogManager from an ActivityModule through the a interface. get() defers to
 * the static provider, which asks the module for the manager, passes it to q_2.g0 and returns it.
 * Because this class stores only the module, whether repeated get() calls return the same manager
 * depends entirely on the module.
 */
package com.selvivex.injection.module;

import com.selvivex.ui.base.feedback.ProgressDialogManager;

import k.f.d.x.q_2;

import o.a.a;

public final class ActivityModule_ProvideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * Set once by the constructor and used by each get().
     */
    public final ActivityModule module;

    public ActivityModule_ProvideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public ProgressDialogManager get() {
        return provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveRelease(this.module);
    }

    /**
     * Same result as calling the constructor directly with this module.
     */
    public static ActivityModule_ProvideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(ActivityModule module) {
        return new ActivityModule_ProvideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module);
    }

    /**
     * Static path that callers holding a module can use without a factory. The value still goes
     * through q_2.g0 before it is returned.
     */
    public static ProgressDialogManager provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveRelease(ActivityModule module) {
        ProgressDialogManager provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveRelease();
        q_2.g0(provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideProgressDialogManager$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
