/*
 * Streams an OkHttp response body into a file in the download storage directory, reporting bytes
 * read after each 2048-byte chunk. Both overloads print and rethrow any exception and close
 * streams in finally. The second overload takes a file name, deletes the file on failure and
 * passes its absolute path to a completion callback.
 */
package com.obraro.base.extra

import android.os.SystemClock

import com.obraro.base.app.helper.StorageHelper

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

fun ResponseBody.handleInputStream(callback: (contentLength: Long, readLength: Long) -> Unit) {
    // contentLength() may be -1 when the length is unknown, and callbacks receive it unchanged.
    val contentLength = this.contentLength()
    var len = 0L
    var output: FileOutputStream? = null
    var input: InputStream? = null
    try {
        // The name comes from uptime in milliseconds, so two calls in the same millisecond write
        // the same file.
        val outputFile = File(
            StorageHelper.getDownloadStoragePath() + "/" +
                SystemClock.uptimeMillis().toString() + ".exe"
        )
        output = outputFile.outputStream()
        input = this.byteStream()
        val bytes = ByteArray(2048)
        var c = 0
        // Each chunk is written before the callback sees the new total, e.g. 2048 and then 4096
        // after two full reads.
        while (input.read(bytes).also { c = it } != -1) {
            output.write(bytes, 0, c)
            len += c
            callback.invoke(contentLength, len)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    } finally {
        try {
            output?.flush()
            output?.close()
            input?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}


fun ResponseBody.handleInputStream(
    fileName: String = SystemClock.uptimeMillis().toString(),
    progress: (contentLength: Long, readLength: Long) -> Unit,
    complete: (outputPath: String) -> Unit
) {
    val contentLength = this.contentLength()
    var len = 0L
    var output: FileOutputStream? = null
    var input: BufferedInputStream? = null
    val outputFile = File(StorageHelper.getDownloadStoragePath(), fileName)
    try {
        // An existing file is kept here and then truncated by outputStream().
        if (!outputFile.exists()) outputFile.createNewFile()
        output = outputFile.outputStream()
        input = this.byteStream().buffered()
        val bytes = ByteArray(2048)
        var c = input.read(bytes)
        while (c != -1) {
            output.write(bytes, 0, c)
            len += c
            progress.invoke(contentLength, len)
            c = input.read(bytes)
        }
        output.flush()
        // This runs only after every byte is written and flushed; an exception thrown by the
        // callback also deletes the file.
        complete.invoke(outputFile.absolutePath)
    } catch (e: Exception) {
        e.printStackTrace()
        outputFile.delete()
        throw e
    } finally {
        try {
            output?.close()
            input?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
