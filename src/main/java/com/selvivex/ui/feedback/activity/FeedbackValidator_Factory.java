/*
 * Builds a FeedbackValidator from Resources supplied through a provider. The Resources are fetched
 * only when get() runs, so each get() call creates a new validator from whatever the provider
 * returns at that moment.
 */
package com.selvivex.ui.feedback.activity;

import android.content.res.Resources;

import javax.inject.Provider;

public final class FeedbackValidator_Factory implements Provider<FeedbackValidator> {
  public final Provider<Resources> resProvider;

  public FeedbackValidator_Factory(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  public static FeedbackValidator_Factory create(Provider<Resources> resProvider) {
    return new FeedbackValidator_Factory(resProvider);
  }

  public static FeedbackValidator newInstance(Resources res) {
    return new FeedbackValidator(res);
  }

  @Override
  public FeedbackValidator get() {
    return newInstance(resProvider.get());
  }
}
