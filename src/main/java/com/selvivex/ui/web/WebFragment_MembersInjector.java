/*
 * Fills WebFragment's pianoAbohubApi field. injectMembers takes a value from the held provider and
 * passes it to the static injectPianoAbohubApi, which callers can also use directly.
 */
package com.selvivex.ui.web;

import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider pianoAbohubApiProvider;

  @Override
  public void injectMembers(WebFragment instance) {
    injectPianoAbohubApi(instance, (PianoAbohubApi) pianoAbohubApiProvider.get());
  }

  public static MembersInjector<WebFragment> create(Provider pianoAbohubApiProvider) {
    return new WebFragment_MembersInjector(pianoAbohubApiProvider);
  }

  public static void injectPianoAbohubApi(WebFragment instance, PianoAbohubApi pianoAbohubApi) {
    // Assigns the field directly, so the field must stay visible within this package.
    instance.pianoAbohubApi = pianoAbohubApi;
  }

  private WebFragment_MembersInjector(Provider pianoAbohubApiProvider) {
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
  }
}
