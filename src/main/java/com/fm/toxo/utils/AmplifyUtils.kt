/*
 * Builds upload keys in the same directory/user id/timestamp form as AWSUtils.getKey, and opens
 * local files as input streams through the content resolver.
 */
package com.fm.toxo.utils

import android.content.Context
import android.net.Uri
import com.fm.toxo.global.UserInfoManage
import java.io.File
import java.io.InputStream

object AmplifyUtils {

    fun getKey(fileDirectory: String, filePath: String): String {
        val file: File = File(filePath)
        val extension = Utils.getExtension(file.path)
        return fileDirectory + "/" + UserInfoManage.getUserInfoBean()?.id + "/" + System.currentTimeMillis()
            .toString() + extension
    }

    /**
     * Any failure, such as a missing or unreadable file, is printed and returns null, so callers
     * must handle a null stream.
     */
    fun getStream(context: Context, filePath: String): InputStream? {
        return try {
            val uri = Uri.fromFile(File(filePath))
            context.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            println(e)
            null
        }
    }
}
