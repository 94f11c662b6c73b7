/*
 * Makes DataStore reads tolerate I/O failures: an IOException becomes an empty or default value on
 * the flow, while other errors still propagate.
 */
package com.evrolio.lite.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

inline fun DataStore<Preferences>.safeData(): Flow<Preferences> {
    return data.catch { exception ->
        if (exception is IOException) {
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }
}

/**
 * Typed counterpart: after an IOException, defaultValue is emitted once and the flow then
 * completes.
 */
inline fun<reified T : Any> DataStore<T>.safeData(defaultValue: T) =
    data.catch { exception ->
        if (exception is IOException) {
            emit(defaultValue)
        } else {
            throw exception
        }
    }
