/*
 * Factory that builds the SharedPreferences-backed repository from a context.
 */
package com.evrolio.lite.datastore

import android.content.Context

fun SharePreferenceRepostory.Factory.build(context: Context): SharePreferenceRepostory =
    SharePreferenceRepostoryImpl(context)
