package com.evrolio.lite.ntrip

/**
 * Where the GEODNET NTRIP caster is and how to log in. Read in this one place from the system
 * properties ntrip.host, ntrip.port, ntrip.mountpoint, ntrip.user and ntrip.password, so a run or a
 * test points the app at its own caster.
 */
data class NtripSetting(
    val host: String = System.getProperty("ntrip.host", "127.0.0.1"),
    val port: Int = System.getProperty("ntrip.port", "2101").toInt(),
    val mountpoint: String = System.getProperty("ntrip.mountpoint", "AUTO"),
    val user: String = System.getProperty("ntrip.user", ""),
    val password: String = System.getProperty("ntrip.password", "")
)
