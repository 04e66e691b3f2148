/*
 * Builds a KlzPurchaseManager through the a interface from an ActivityModule and two upstream
 * providers. On each get(), the factory pulls a PianoAbohubApi and then a gson value from those
 * providers, passes both to the module, sends the result through q_2.g0 and returns it. Nothing is
 * cached, so each call fetches fresh dependency values from the providers.
 */
package com.selvivex.injection.module;

import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.billing.KlzPurchaseManager;

import k.f.d.x.q_2;
import k.f.e.j_2;

import o.a.a;

public final class ActivityModule_ProvideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * Queried on every get(), after pianoAbohubApiProvider.
     */
    public final a<j_2> gsonProvider;
    public final a<PianoAbohubApi> pianoAbohubApiProvider;
    public final ActivityModule module;

    /**
     * Parameter order here is module, API provider, gson provider, which differs from the field
     * declaration order. Callers must follow this order.
     */
    public ActivityModule_ProvideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(ActivityModule module, a<PianoAbohubApi> pianoAbohubApiProvider, a<j_2> gsonProvider) {
        this.module = module;
        this.pianoAbohubApiProvider = pianoAbohubApiProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public KlzPurchaseManager get() {
        // Java evaluates arguments left to right, so pianoAbohubApiProvider.get() runs before
        // gsonProvider.get(). If either provider throws, the module is never called.
        return provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveRelease(this.module, this.pianoAbohubApiProvider.get(), this.gsonProvider.get());
    }

    public static ActivityModule_ProvideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(ActivityModule module, a<PianoAbohubApi> pianoAbohubApiProvider, a<j_2> gsonProvider) {
        return new ActivityModule_ProvideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(module, pianoAbohubApiProvider, gsonProvider);
    }

    /**
     * Takes already-resolved values instead of providers. This lets callers that hold the
     * dependencies skip the factory.
     */
    public static KlzPurchaseManager provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveRelease(ActivityModule module, PianoAbohubApi pianoAbohubApi, j_2 gson) {
        KlzPurchaseManager provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveRelease = module.provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveRelease(pianoAbohubApi, gson);
        q_2.g0(provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideKlzPurchaseManager$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
