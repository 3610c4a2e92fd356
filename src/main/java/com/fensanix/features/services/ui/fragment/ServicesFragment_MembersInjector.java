/*
 * Gives a ServicesFragment its view-model factory. injectMembers takes one factory from the
 * provider on each call and hands it to the static setter, which writes the field directly. The
 * field therefore cannot be private, and it stays unset until injectMembers runs.
 */
package com.fensanix.features.services.ui.fragment;

import com.fensanix.features.services.ui.viewmodel.ServicesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<ServicesViewModel.Factory> viewModelFactoryProvider;

  public ServicesFragment_MembersInjector(Provider<ServicesViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ServicesFragment> create(Provider<ServicesViewModel.Factory> viewModelFactoryProvider) {
    return new ServicesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ServicesFragment instance,
      ServicesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
