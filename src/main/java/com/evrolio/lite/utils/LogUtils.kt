package com.evrolio.lite.utils

import android.util.Log

/**
 * The app's log wrapper. Errors are always written; debug and info lines only after init(true).
 */
object LogUtils {
    private const val TAG = "EvroLioLite"
    private var debug = false

    fun init(debug: Boolean) {
        this.debug = debug
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun d(msg: String) {
        if (debug) Log.d(TAG, msg)
    }

    fun i(msg: String) {
        if (debug) Log.i(TAG, msg)
    }
}
