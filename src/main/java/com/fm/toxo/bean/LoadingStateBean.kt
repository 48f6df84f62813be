/*
 * Settings for showing loading: the message text, an error toast, a dialog, or an in-layout
 * indicator.
 */
package com.fm.toxo.bean

data class LoadingStateBean(
    var loadingMsg:String="加载中...",
    var isToastError:Boolean?=true,
    var showDialogLoading:Boolean?=false,
    var showLayoutLoading:Boolean?=false,
)
