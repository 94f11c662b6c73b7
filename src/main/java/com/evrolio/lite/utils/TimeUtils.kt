package com.evrolio.lite.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Seconds left as "1d 02:03:04" (days only when there are any); a time already past shows as zero.
 */
fun Long.formatTime(): String {
    val seconds = coerceAtLeast(0)
    val days = seconds / 86400
    val clock = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
    return if (days > 0) "${days}d $clock" else clock
}

/**
 * Epoch seconds, as the backend sends them, in the device's time zone.
 */
fun timestampToFormattedString(timestamp: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(timestamp * 1000))

/**
 * Eight characters of a random UUID, used to make a default user name unique.
 */
fun generateRandomStringWithUUID(): String = UUID.randomUUID().toString().replace("-", "").take(8)
