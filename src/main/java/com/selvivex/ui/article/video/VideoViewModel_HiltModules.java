/*
 * Holds two nested module classes for VideoViewModel: KeyModule reports true, and BindsModule
 * declares VideoViewModel as a ViewModel binding.
 */
package com.selvivex.ui.article.video;

import androidx.lifecycle.ViewModel;

public final class VideoViewModel_HiltModules {
  private VideoViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VideoViewModel vm);
  }
}
