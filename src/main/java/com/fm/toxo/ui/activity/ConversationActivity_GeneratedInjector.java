/*
 * Declares the injection method for ConversationActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface ConversationActivity_GeneratedInjector {
  void injectConversationActivity(ConversationActivity conversationActivity);
}
