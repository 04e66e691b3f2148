/*
 * Fills the five dependency fields declared on BaseActivity, for any binding type B and view model
 * type VM. Its static setters are the shared path for those fields. injectMembers here calls them
 * for a bare BaseActivity, and subclass injectors such as AuthActivity_MembersInjector call them
 * directly for inherited fields before setting their own. Each injectMembers call pulls one value
 * from each provider at that moment.
 */
package com.selvivex.ui.base;

import androidx.databinding.ViewDataBinding;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.UserProvider;
import com.selvivex.ui.base.feedback.ActivityProgressDialogManager;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<B extends ViewDataBinding, VM extends MvvmViewModel<?>> implements MembersInjector<BaseActivity<B, VM>> {
  private final Provider<ActivityProgressDialogManager> mProgressDialogManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<KlzPurchaseManager> klzPurchaseManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<UserProvider> userProvider;

  /**
   * Stores the providers unresolved; the type parameters only make the injector match
   * BaseActivity<B, VM> and play no part in what is injected.
   */
  private BaseActivity_MembersInjector(
      Provider<ActivityProgressDialogManager> mProgressDialogManagerProvider,
      Provider<Tracker> trackerProvider, Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<UserRepo> userRepoProvider, Provider<UserProvider> userProvider) {
    this.mProgressDialogManagerProvider = mProgressDialogManagerProvider;
    this.trackerProvider = trackerProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.userProvider = userProvider;
  }

  /**
   * Generic factory, so one injector class serves every BaseActivity parameterization; B and VM
   * are inferred from the call site.
   */
  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> MembersInjector<BaseActivity<B, VM>> create(
      Provider<ActivityProgressDialogManager> mProgressDialogManagerProvider,
      Provider<Tracker> trackerProvider, Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<UserRepo> userRepoProvider, Provider<UserProvider> userProvider) {
    return new BaseActivity_MembersInjector<B, VM>(mProgressDialogManagerProvider, trackerProvider, klzPurchaseManagerProvider, userRepoProvider, userProvider);
  }

  @Override
  public void injectMembers(BaseActivity<B, VM> instance) {
    // Each setter only assigns its own field and reads no other, so the order of these five calls
    // does not change the resulting field values.
    injectMProgressDialogManager(instance, mProgressDialogManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectKlzPurchaseManager(instance, klzPurchaseManagerProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectUserProvider(instance, userProvider.get());
  }

  /**
   * Static and generic so subclass injectors can set this field without an instance of this
   * injector; the field must stay visible in this package.
   */
  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> void injectMProgressDialogManager(
      BaseActivity<B, VM> instance, ActivityProgressDialogManager mProgressDialogManager) {
    instance.mProgressDialogManager = mProgressDialogManager;
  }

  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> void injectTracker(
      BaseActivity<B, VM> instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> void injectKlzPurchaseManager(
      BaseActivity<B, VM> instance, KlzPurchaseManager klzPurchaseManager) {
    instance.klzPurchaseManager = klzPurchaseManager;
  }

  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> void injectUserRepo(
      BaseActivity<B, VM> instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  /**
   * The field and the parameter share the name userProvider, while the injector's own field of the
   * same name is the Provider wrapper, not the value written here.
   */
  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> void injectUserProvider(
      BaseActivity<B, VM> instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }
}
