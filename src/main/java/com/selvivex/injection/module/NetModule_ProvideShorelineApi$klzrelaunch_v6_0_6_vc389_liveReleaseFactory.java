/*
 * Builds a ShorelineApi from three upstream providers: gson, okHttpClient and pianoAbohubApi.
 * Unlike the module factories in this package, it holds no module instance and calls the shared
 * NetModule.INSTANCE instead. On each get(), the factory resolves the three values in order,
 * passes them to NetModule, sends the result through q_2.g0 and returns it.
 */
package com.selvivex.injection.module;

import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;

import k.f.d.x.q_2;
import k.f.e.j_2;

import o.a.a;

import t.a0;

public final class NetModule_ProvideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseFactory implements a {
    /**
     * Field declaration order differs from constructor order. The constructor and create() both
     * take gson, then okHttpClient, then pianoAbohubApi.
     */
    public final a<j_2> gsonProvider;
    public final a<PianoAbohubApi> pianoAbohubApiProvider;
    /**
     * Queried on every get(), between the gson and pianoAbohubApi providers.
     */
    public final a<a0> okHttpClientProvider;

    /**
     * Callers must pass providers in this order. Swapping the two providers of type a would still
     * compile only if their type arguments allowed it, so the order here is what keeps them
     * matched.
     */
    public NetModule_ProvideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(a<j_2> gsonProvider, a<a0> okHttpClientProvider, a<PianoAbohubApi> pianoAbohubApiProvider) {
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    }

    @Override
    public ShorelineApi get() {
        // Arguments are evaluated left to right: gson, then the client, then the API. If any
        // provider throws, the later ones are not queried and NetModule is not called.
        return provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveRelease(this.gsonProvider.get(), this.okHttpClientProvider.get(), this.pianoAbohubApiProvider.get());
    }

    public static NetModule_ProvideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseFactory create(a<j_2> gsonProvider, a<a0> okHttpClientProvider, a<PianoAbohubApi> pianoAbohubApiProvider) {
        return new NetModule_ProvideShorelineApi$klzrelaunch_v6_0_6_vc389_liveReleaseFactory(gsonProvider, okHttpClientProvider, pianoAbohubApiProvider);
    }

    /**
     * Static path for callers that already hold the three values. It reaches NetModule.INSTANCE
     * directly, so no module needs to be supplied.
     */
    public static ShorelineApi provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveRelease(j_2 gson, a0 okHttpClient, PianoAbohubApi pianoAbohubApi) {
        ShorelineApi provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveRelease = NetModule.INSTANCE.provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveRelease(gson, okHttpClient, pianoAbohubApi);
        q_2.g0(provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveRelease);
        return provideShorelineApi$klzrelaunch_v6_0_6_vc389_liveRelease;
    }
}
