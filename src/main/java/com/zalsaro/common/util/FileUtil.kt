package com.zalsaro.common.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUtil {
    /**
     * A file path for a picked or captured picture: the path of a file: URI, the media store's
     * file of a content: URI, or else a copy of the content in the cache directory.
     */
    @JvmStatic
    fun getPath(context: Context?, uri: Uri?): String {
        if (context == null || uri == null) return ""
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path ?: ""
        @Suppress("DEPRECATION")
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            val column = it.getColumnIndex(MediaStore.Images.Media.DATA)
            if (column >= 0 && it.moveToFirst() && !it.getString(column).isNullOrEmpty()) {
                return it.getString(column)
            }
        }
        val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis())
        context.contentResolver.openInputStream(uri)?.use { input ->
            copy.outputStream().use { input.copyTo(it) }
        } ?: return ""
        return copy.path
    }
}
