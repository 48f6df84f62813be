/*
 * Declares the injection method for VideoChatMachineActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface VideoChatMachineActivity_GeneratedInjector {
  void injectVideoChatMachineActivity(VideoChatMachineActivity videoChatMachineActivity);
}
