/*
 * Logs an exception from the video chat build chain, with its stack trace.
 */
package com.fm.toxo.viewmodel

/**
 * 出现了异常
 */
fun VideoChatViewModel.handleBuildVideoChatError(e: Throwable) {
  println("catch-> $e")
  e.printStackTrace()
}
