/*
 * A Dagger members injector that, for each MainModelHolder, asks the provider for a MainModel and
 * hands it to MembersInjectorUtil.injectMainModel. create is a static factory that does the same
 * as the constructor.
 */
package com.ads.sdk;

import com.quatatec.cleanking.ui.main.model.MainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainModelMembersInjector implements MembersInjector<MainModelHolder> {
  public final Provider<MainModel> mainModelProvider;

  public MainModelMembersInjector(Provider<MainModel> mainModelProvider) {
    this.mainModelProvider = mainModelProvider;
  }

  public static MembersInjector<MainModelHolder> create(Provider<MainModel> mainModelProvider) {
    return new MainModelMembersInjector(mainModelProvider);
  }

  @Override
  public void injectMembers(MainModelHolder instance) {
    // The provider is asked once per injection. Whether it returns a new or a shared MainModel
    // depends on how the provider is bound.
    MembersInjectorUtil.injectMainModel(instance, mainModelProvider.get());
  }
}
