/*
 * Fills the fields of an existing FreeHtmlSectionViewHolder from three providers. The view model
 * field belongs to the base view holder and goes through BaseViewHolder_MembersInjector. The
 * navigator and resources are assigned directly here. Every injectMembers call takes one fresh
 * value from each provider.
 */
package com.selvivex.ui.sections.freehtml;

import android.content.res.Resources;

import com.selvivex.ui.base.BaseViewHolder_MembersInjector;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeHtmlSectionViewHolder_MembersInjector implements MembersInjector<FreeHtmlSectionViewHolder> {
  /**
   * The holder receives a NoOpViewModel, so its base view model field is filled with that type
   * rather than a section-specific view model.
   */
  public final Provider<NoOpViewModel> viewModelProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Resources> resourcesProvider;

  public FreeHtmlSectionViewHolder_MembersInjector(Provider<NoOpViewModel> viewModelProvider,
      Provider<Navigator> navigatorProvider, Provider<Resources> resourcesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<FreeHtmlSectionViewHolder> create(
      Provider<NoOpViewModel> viewModelProvider, Provider<Navigator> navigatorProvider,
      Provider<Resources> resourcesProvider) {
    return new FreeHtmlSectionViewHolder_MembersInjector(viewModelProvider, navigatorProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(FreeHtmlSectionViewHolder instance) {
    // The base view holder's field is set first, through its own injector, and the holder's own
    // fields follow.
    BaseViewHolder_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectNavigator(FreeHtmlSectionViewHolder instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Takes the Android framework Resources object and assigns it directly, so the holder's
   * resources field must stay non-private and visible from this package.
   */
  public static void injectResources(FreeHtmlSectionViewHolder instance, Resources resources) {
    instance.resources = resources;
  }
}
