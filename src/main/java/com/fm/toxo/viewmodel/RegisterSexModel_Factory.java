/*
 * Hands Dagger new RegisterSexModel objects: get() delegates to newInstance(), which calls the
 * no-argument constructor, while create() always returns the same factory.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class RegisterSexModel_Factory implements Factory<RegisterSexModel> {
  @Override
  public RegisterSexModel get() {
    return newInstance();
  }

  public static RegisterSexModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterSexModel newInstance() {
    return new RegisterSexModel();
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily, when InstanceHolder is first touched.
     */
    private static final RegisterSexModel_Factory INSTANCE = new RegisterSexModel_Factory();
  }
}
