/*
 * Supplies RegisterInfoModel instances to Dagger: create() returns one shared factory, and each
 * get() builds a new model with the no-argument constructor.
 */
package com.fm.toxo.viewmodel;

import dagger.internal.Factory;

public final class RegisterInfoModel_Factory implements Factory<RegisterInfoModel> {
  @Override
  public RegisterInfoModel get() {
    return newInstance();
  }

  public static RegisterInfoModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterInfoModel newInstance() {
    return new RegisterInfoModel();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the shared factory until create() first reads it.
     */
    private static final RegisterInfoModel_Factory INSTANCE = new RegisterInfoModel_Factory();
  }
}
