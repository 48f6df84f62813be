/*
 * Builds VideoChatMachineViewModel objects for Dagger with no dependencies to inject; create()
 * returns a single lazily made factory, and get() returns a new model on every call.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class VideoChatMachineViewModel_Factory implements Factory<VideoChatMachineViewModel> {
  @Override
  public VideoChatMachineViewModel get() {
    return newInstance();
  }

  public static VideoChatMachineViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoChatMachineViewModel newInstance() {
    return new VideoChatMachineViewModel();
  }

  private static final class InstanceHolder {
    private static final VideoChatMachineViewModel_Factory INSTANCE = new VideoChatMachineViewModel_Factory();
  }
}
