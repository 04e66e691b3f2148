/*
 * Fills the injectable fields of MoreFeedbackRatingFragment. The view model and object watcher
 * declared by BaseDialogFragment go through that class's members injector, and the fragment's own
 * public navigator field is set directly. Each injectMembers call pulls a value from every
 * provider at that moment. The fragment triggers this from onCreateView, so the fields are
 * populated before its layout is bound.
 */
package com.selvivex.ui.feedback.rating;

import com.selvivex.ui.base.BaseDialogFragment_MembersInjector;
import com.selvivex.ui.base.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class MoreFeedbackRatingFragment_MembersInjector
    implements MembersInjector<MoreFeedbackRatingFragment> {
  public final Provider<MoreFeedbackRatingMvvm.ViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<Navigator> navigatorProvider;

  public MoreFeedbackRatingFragment_MembersInjector(
      Provider<MoreFeedbackRatingMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MoreFeedbackRatingFragment> create(
      Provider<MoreFeedbackRatingMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<Navigator> navigatorProvider) {
    return new MoreFeedbackRatingFragment_MembersInjector(
        viewModelProvider, objectWatcherProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MoreFeedbackRatingFragment instance) {
    // Base-class fields are set first, then the subclass's navigator field.
    BaseDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseDialogFragment_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It is a plain field assignment with
   * no null check.
   */
  public static void injectNavigator(MoreFeedbackRatingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
