/*
 * Fills an ArticleActivity's injectable fields from four Dagger providers. The Realm, view model
 * and object watcher go through the base activity's static injectors, and the pager adapter is
 * written directly. Providers are stored at construction and are only asked for values when
 * injectMembers runs.
 */
package com.selvivex.ui.article;

import com.selvivex.ui.article.viewpager.ArticlePagerAdapter;
import com.selvivex.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

@SuppressWarnings("all")
public final class ArticleActivity_MembersInjector implements MembersInjector<ArticleActivity> {
  public final Provider<Realm> realmProvider;

  public final Provider<ArticleDetailMvvm.ViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<ArticlePagerAdapter> adapterProvider;

  public ArticleActivity_MembersInjector(Provider<Realm> realmProvider,
      Provider<ArticleDetailMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider, Provider<ArticlePagerAdapter> adapterProvider) {
    this.realmProvider = realmProvider;
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ArticleActivity> create(Provider<Realm> realmProvider,
      Provider<ArticleDetailMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider, Provider<ArticlePagerAdapter> adapterProvider) {
    return new ArticleActivity_MembersInjector(realmProvider, viewModelProvider, objectWatcherProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ArticleActivity instance) {
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static, so a caller holding a ready adapter can set just this field. The plain field write
   * needs ArticleActivity.adapter to be visible from this package.
   */
  public static void injectAdapter(ArticleActivity instance, ArticlePagerAdapter adapter) {
    instance.adapter = adapter;
  }
}
