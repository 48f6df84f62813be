/*
 * Hides the loading dialog when the build chain completes or fails.
 */
package com.fm.toxo.viewmodel

fun VideoChatViewModel.hideBuildLoading() {
  postLoadingDialog(false)
}
