/*
 * Supplies VideoChatViewModel instances through Dagger's Factory: the shared factory comes from
 * create(), and get() and newInstance() each construct a new model.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class VideoChatViewModel_Factory implements Factory<VideoChatViewModel> {
  @Override
  public VideoChatViewModel get() {
    return newInstance();
  }

  public static VideoChatViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoChatViewModel newInstance() {
    return new VideoChatViewModel();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when the holder class is first initialized.
     */
    private static final VideoChatViewModel_Factory INSTANCE = new VideoChatViewModel_Factory();
  }
}
