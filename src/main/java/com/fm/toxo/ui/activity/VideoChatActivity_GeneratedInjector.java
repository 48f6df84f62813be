/*
 * Declares the injection method for VideoChatActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface VideoChatActivity_GeneratedInjector {
  void injectVideoChatActivity(VideoChatActivity videoChatActivity);
}
