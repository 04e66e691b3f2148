/*
 * Builds a UrlHandler from an ActivityModule and a Navigator obtained from an upstream provider.
 * On each get(), the factory asks navigatorProvider for a Navigator, passes it to the module's
 * UrlHandler method, runs the result through q_2.g0 and returns it. The Navigator is fetched per
 * call and not stored here.
 */
package com.selvivex.injection.module;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.util.UrlHandler;

import k.f.d.x.q_2;

import o.a.a;

public final class ActivityModule_ProvideUrlHandler$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * Queried on every get(). Whatever it returns goes straight to the module.
     */
    public final a<Navigator> navigatorProvider;
    public final ActivityModule module;

    /**
     * Arguments are the module first, then the Navigator provider. create() uses the same order.
     */
    public ActivityModule_ProvideUrlHandler$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(ActivityModule module, a<Navigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public UrlHandler get() {
        // The Navigator is resolved before the module is called. If navigatorProvider.get()
        // throws, no UrlHandler is built.
        return provideUrlHandler$klzrelaunch_v6_0_6_vc389_liveRelease(this.module, this.navigatorProvider.get());
    }

    public static ActivityModule_ProvideUrlHandler$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(ActivityModule module, a<Navigator> navigatorProvider) {
        return new ActivityModule_ProvideUrlHandler$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module, navigatorProvider);
    }

    /**
     * Takes a resolved Navigator, so this path can be used without any provider.
     */
    public static UrlHandler provideUrlHandler$klzrelaunch_v6_0_6_vc389_liveRelease(ActivityModule module, Navigator navigator) {
        UrlHandler provideUrlHandler$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideUrlHandler$klzrelaunch_v6_0_6_vc389_liveRelease(navigator);
        q_2.g0(provideUrlHandler$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideUrlHandler$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
