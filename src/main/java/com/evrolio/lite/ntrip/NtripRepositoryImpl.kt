package com.evrolio.lite.ntrip

import com.evrolio.lite.ntrip.mode.ConnectStatus
import com.evrolio.lite.ntrip.mode.ConnectStatusModel
import com.evrolio.lite.utils.LogUtils
import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * NTRIP (rev1 request) client for the GEODNET caster: GET /<mountpoint> with Basic auth, then the
 * RTCM stream is read chunk by chunk until the caster closes or disconnectNtrip is called.
 */
class NtripRepositoryImpl(
    private val setting: NtripSetting
) : NtripRepository {

    private val _geodNetConnectStatus = MutableStateFlow(ConnectStatusModel())
    override val geodNetConnectStatus: StateFlow<ConnectStatusModel> = _geodNetConnectStatus.asStateFlow()

    @Volatile
    private var socket: Socket? = null

    /**
     * The description is as short as the Device settings row it shows on; detail goes to the log only.
     */
    private fun onConnectStatusChanged(model: ConnectStatusModel, detail: String = "") {
        LogUtils.d("NTRIP: ${model.connectStatus} ${model.description} $detail")
        _geodNetConnectStatus.value = model
    }

    override suspend fun connectToNtrip(onData: (ByteArray) -> Unit) = withContext(Dispatchers.IO) {
        val client = synchronized(this@NtripRepositoryImpl) {
            // A connection that is being made or already stands is not opened twice.
            if (socket != null) return@withContext
            Socket().also { socket = it }
        }
        val target = "${setting.host}:${setting.port}/${setting.mountpoint}"
        onConnectStatusChanged(ConnectStatusModel(ConnectStatus.CONNECTING, "Connecting"), target)
        try {
            client.connect(InetSocketAddress(setting.host, setting.port), 10_000)
            val credentials = Base64.getEncoder()
                .encodeToString("${setting.user}:${setting.password}".toByteArray())
            val request = "GET /${setting.mountpoint} HTTP/1.0\r\n" +
                "Host: ${setting.host}\r\n" +
                "User-Agent: NTRIP EvroLioLite/1.0\r\n" +
                "Accept: */*\r\n" +
                "Authorization: Basic $credentials\r\n" +
                "Connection: close\r\n\r\n"
            client.getOutputStream().apply {
                write(request.toByteArray())
                flush()
            }
            val input = client.getInputStream()
            val response = readLine(input)
            val httpOk = response.matches(Regex("HTTP/1\\.[01] 200.*"))
            if (!response.startsWith("ICY 200") && !httpOk) {
                closeSocket(client)
                // A caster answers an unknown mountpoint with its source table, else with a status line.
                val reason = when {
                    response.isEmpty() -> "No answer"
                    response.startsWith("SOURCETABLE") -> "No such mountpoint"
                    else -> response.substringAfter(' ')
                }
                onConnectStatusChanged(ConnectStatusModel(ConnectStatus.FAILED, reason), "$target: $response")
                return@withContext
            }
            // An HTTP answer carries headers up to an empty line; an ICY answer goes straight to data.
            if (httpOk) {
                while (readLine(input).isNotEmpty()) Unit
            }
            onConnectStatusChanged(ConnectStatusModel(ConnectStatus.CONNECTED, "Connected"), target)
            val buffer = ByteArray(4096)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                if (count > 0) onData(buffer.copyOf(count))
            }
            if (closeSocket(client)) {
                onConnectStatusChanged(ConnectStatusModel(ConnectStatus.DISCONNECTED, "Disconnected"), "$target closed by the caster")
            }
        } catch (e: IOException) {
            // closeSocket returns false when disconnectNtrip closed it first and already reported.
            if (closeSocket(client)) {
                val reason = if (client.isConnected) "Connection lost" else "Unreachable"
                onConnectStatusChanged(ConnectStatusModel(ConnectStatus.FAILED, reason), "$target: ${e.message}")
            }
        }
    }

    override suspend fun disconnectNtrip() {
        val client = socket ?: return
        if (closeSocket(client)) {
            onConnectStatusChanged(ConnectStatusModel(ConnectStatus.DISCONNECTED, "Disconnected"))
        }
    }

    override fun sendGGA(gga: String) {
        val client = socket ?: return
        if (geodNetConnectStatus.value.connectStatus != ConnectStatus.CONNECTED) return
        try {
            synchronized(client) {
                client.getOutputStream().apply {
                    write("$gga\r\n".toByteArray())
                    flush()
                }
            }
        } catch (e: IOException) {
            LogUtils.e("NTRIP: GGA not sent: ${e.message}")
        }
    }

    /**
     * Returns true only for the call that released this socket.
     */
    private fun closeSocket(client: Socket): Boolean {
        synchronized(this) {
            if (socket !== client) return false
            socket = null
        }
        try {
            client.close()
        } catch (_: IOException) {
        }
        return true
    }

    private fun readLine(input: InputStream): String {
        val line = StringBuilder()
        while (true) {
            val b = input.read()
            if (b < 0 || b == '\n'.code) break
            if (b != '\r'.code) line.append(b.toChar())
        }
        return line.toString()
    }
}
