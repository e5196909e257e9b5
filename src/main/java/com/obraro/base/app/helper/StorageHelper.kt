/*
 * Resolves a "download" directory under the app cache, using the external cache when external
 * storage is mounted, and creates it if absent.
 */
package com.obraro.base.app.helper

import android.content.Context
import android.os.Environment
import com.obraro.base.app.BaseApp
import java.io.File

object StorageHelper {
    /**
     * 下载文件存放路径，外部存储可用时使用外部缓存目录
     */
    fun getDownloadStoragePath(): String {
        BaseApp.context?.let {
            var path = it.cacheDir.absolutePath + "/download"
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                path = it.externalCacheDir!!.absolutePath + "/download"
            }
            File(path).apply {
                if (!exists()) mkdirs()
            }
            return path
        }
        // Returned when BaseApp.context is null; no directory is created then.
        return ""
    }
}
