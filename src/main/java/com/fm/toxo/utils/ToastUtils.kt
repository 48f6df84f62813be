/*
 * Shows a short toast with the message; a null context returns before any Toast is created.
 */
package com.fm.toxo.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun show(context: Context?,message:String?){
        Toast.makeText(context ?: return,message,Toast.LENGTH_SHORT).show()
    }
}
