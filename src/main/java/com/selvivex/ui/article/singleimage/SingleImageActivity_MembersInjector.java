/*
 * Injects three fields of SingleImageActivity: Resources, ContentItemManager and
 * WindowSizeClassHelper. create wraps the three providers. injectMembers pulls one instance from
 * each, in the order res, content item manager, window size class helper, and hands it to the
 * matching static setter, which other code can also call directly.
 */
package com.selvivex.ui.article.singleimage;

import android.content.res.Resources;

import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleImageActivity_MembersInjector implements MembersInjector<SingleImageActivity> {
  // Raw Provider types, so each get() result is cast to its field type in injectMembers; a
  // provider of the wrong type fails there with ClassCastException.
  private final Provider resProvider;

  private final Provider contentItemManagerProvider;

  private final Provider windowSizeClassHelperProvider;

  private SingleImageActivity_MembersInjector(Provider resProvider,
      Provider contentItemManagerProvider,
      Provider windowSizeClassHelperProvider) {
    this.resProvider = resProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
  }

  public static MembersInjector<SingleImageActivity> create(Provider resProvider,
      Provider contentItemManagerProvider,
      Provider windowSizeClassHelperProvider) {
    return new SingleImageActivity_MembersInjector(resProvider, contentItemManagerProvider, windowSizeClassHelperProvider);
  }

  @Override
  public void injectMembers(SingleImageActivity instance) {
    // Each call asks its provider again, so whether instances are shared depends on how that
    // provider is scoped.
    injectRes(instance, (Resources) resProvider.get());
    injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
    injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
  }

  // Static so the field can be set without a provider; it writes straight into the non-private
  // field.
  public static void injectRes(SingleImageActivity instance, Resources res) {
    instance.res = res;
  }

  public static void injectContentItemManager(SingleImageActivity instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }

  public static void injectWindowSizeClassHelper(SingleImageActivity instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }
}
