/*
 * Sets the tracker on an ArticleDetailViewModel built outside its factory. It reuses the base view
 * model's static tracker injector and asks the provider once per injectMembers call.
 */
package com.selvivex.ui.article;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ArticleDetailViewModel_MembersInjector implements MembersInjector<ArticleDetailViewModel> {
  public final Provider<Tracker> trackerProvider;

  public ArticleDetailViewModel_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ArticleDetailViewModel> create(Provider<Tracker> trackerProvider) {
    return new ArticleDetailViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ArticleDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
  }
}
