/*
 * Declares the injection method for FeedbackActivity instances.
 */
package com.fm.toxo.ui.activity;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
