package com.selvivex.pianoabohublibandroid.remote;

/**
 * Hands out the AboHub and Piano REST clients (see ApiProviderImpl).
 */
public interface ApiProvider {
    AbohubApi getAbohubApi();

    PianoApi getPianoApi();
}
