/*
 * Helpers that look up string resources, read streams or assets into text, and write debug logs
 * that logE can switch off.
 */
package com.galteria.cloudapp.utils

import android.util.Log
import com.galteria.cloudapp.App
import java.io.ByteArrayOutputStream
import java.io.InputStream

val Int.get: String
    get() = App.getApp().getString(this)

/**
 * Copies the stream in 1024-byte chunks until read returns -1 and always closes it; any failure
 * gives null. available() only sizes the first buffer.
 */
fun read(stream: InputStream?): String? {
    stream ?: return null

    return runCatching {
        stream.use {
            val buffer = ByteArray(1024)
            ByteArrayOutputStream(it.available()).use {
                var len = 0
                while (stream.read(buffer).also { l -> len = l } != -1) {
                    it.write(buffer, 0, len)
                }
                String(it.toByteArray())
            }
        }
    }.getOrNull()
}

fun String.read(): String? {

    // open is outside the try, so a missing asset throws instead of returning null.
    val ins: InputStream = App.getApp().resources.assets.open(this)

    try {

        val length = ins.available()
        val bytes = ByteArray(length)
        ins.read(bytes)

        return String(bytes)
    } catch (e: Exception) {
        Log.e("testtest", e.message ?: "")
    } finally {
        ins.close()
    }

    return null
}

/**
 * Only log and String.log check this; Log.e in String.read ignores it.
 */
var logE: Boolean = true

fun String.log(tag: String = "testtest") {
    if (logE) Log.d(tag, this)
}

@JvmName("logMessage")
fun log(msg: String, tag: String = "testtest") = msg.log(tag)

/**
 * Every read of this property writes a log entry.
 */
val frontPage: String
    get() {
        "frontPage".log("---打点---")
        return "frontPage"
    }
