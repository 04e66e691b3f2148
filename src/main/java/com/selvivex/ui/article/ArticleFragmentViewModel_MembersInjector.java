/*
 * Sets the tracker on an ArticleFragmentViewModel built outside its factory. It delegates to the
 * base view model's static tracker injector and asks the provider for a tracker once per
 * injectMembers call.
 */
package com.selvivex.ui.article;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ArticleFragmentViewModel_MembersInjector implements MembersInjector<ArticleFragmentViewModel> {
  public final Provider<Tracker> trackerProvider;

  public ArticleFragmentViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ArticleFragmentViewModel> create(Provider<Tracker> trackerProvider) {
    return new ArticleFragmentViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ArticleFragmentViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
