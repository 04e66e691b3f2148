/*
 * Assigns a view model to a BaseViewHolder after the holder exists; it is generic over the binding
 * and view model types, so one injector class serves every holder subtype.
 */
package com.selvivex.ui.base;

import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewHolder_MembersInjector<B extends ViewDataBinding, VM extends MvvmViewModel<?>> implements MembersInjector<BaseViewHolder<B, VM>> {
  public final Provider<VM> viewModelProvider;

  public BaseViewHolder_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> MembersInjector<BaseViewHolder<B, VM>> create(Provider<VM> viewModelProvider) {
    return new BaseViewHolder_MembersInjector<>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseViewHolder<B, VM> instance) {
    // The view model is taken from the provider at injection time, so each holder gets whatever
    // the provider returns on that call.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> void injectViewModel(
      BaseViewHolder<B, VM> instance, VM viewModel) {
    // Writes the field directly, so viewModel must be visible from this package.
    instance.viewModel = viewModel;
  }
}
