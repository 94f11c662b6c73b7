/*
 * NTRIP connection states that ConnectStatusModel carries to the settings row.
 */
package com.evrolio.lite.ntrip.mode

enum class ConnectStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    FAILED
}
