/*
 * Shows the loading dialog as the build chain starts collecting.
 */
package com.fm.toxo.viewmodel

fun VideoChatViewModel.showBuildLoading() {
  postLoadingDialog(true)
}
