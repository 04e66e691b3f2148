/*
 * Fills the injectable fields of an existing TopNewsFragment. The view model and the LeakCanary
 * ObjectWatcher go through BaseFragment_MembersInjector, while the TargetStringFormatter is
 * assigned here directly to the fragment's targetStringFormatter field. Since this runs on a live
 * instance, it sets the fields after the fragment is constructed.
 */
package com.selvivex.ui.topnews;

import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class TopNewsFragment_MembersInjector implements MembersInjector<TopNewsFragment> {
  /**
   * Typed to the TopNewsMvvm.ViewModel interface, so the fragment receives whatever binding that
   * interface has, not necessarily TopNewsViewModel.
   */
  public final Provider<TopNewsMvvm.ViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<TargetStringFormatter> targetStringFormatterProvider;

  public TopNewsFragment_MembersInjector(Provider<TopNewsMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<TargetStringFormatter> targetStringFormatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.targetStringFormatterProvider = targetStringFormatterProvider;
  }

  @Override
  public void injectMembers(TopNewsFragment instance) {
    // The base class fields are set before the subclass field; if a provider throws partway
    // through, the later fields stay unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectTargetStringFormatter(instance, targetStringFormatterProvider.get());
  }

  public static MembersInjector<TopNewsFragment> create(Provider<TopNewsMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<TargetStringFormatter> targetStringFormatterProvider) {
    return new TopNewsFragment_MembersInjector(viewModelProvider, objectWatcherProvider, targetStringFormatterProvider);
  }

  /**
   * Writes the field directly, so targetStringFormatter must be reachable from this package, and
   * the value is stored as given, null included.
   */
  public static void injectTargetStringFormatter(TopNewsFragment instance,
      TargetStringFormatter targetStringFormatter) {
    instance.targetStringFormatter = targetStringFormatter;
  }
}
