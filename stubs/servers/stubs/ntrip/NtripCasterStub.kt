// Stand-in for the GEODNET NTRIP caster (GUIDE decision 5): an NTRIP rev1 caster on 127.0.0.1 that checks the mountpoint and Basic credentials, then streams RTCM3 1005 frames of its base station and keeps the GGA lines the rover sends.
package stubs.ntrip

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class NtripCasterStub(
    val mountpoint: String,
    val user: String,
    val password: String,
    private val stationLatitude: Double = 52.52,
    private val stationLongitude: Double = 13.405,
    private val intervalMs: Long = 1000,
) : Closeable {

    /**
     * Listens only on loopback, on a free port, with a backlog of 16, whereas a real caster takes
     * rovers from other hosts.
     */
    private val server = ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"))
    private val clients = CopyOnWriteArrayList<Socket>()

    val port: Int get() = server.localPort

    /**
     * GGA sentences the rover sent upstream.
     */
    val receivedGGA = CopyOnWriteArrayList<String>()

    fun start(): NtripCasterStub {
        thread(isDaemon = true, name = "ntrip-caster-stub") {
            while (!server.isClosed) {
                val socket = try {
                    server.accept()
                } catch (e: IOException) {
                    break
                }
                clients.add(socket)
                thread(isDaemon = true, name = "ntrip-caster-client") { serve(socket) }
            }
        }
        return this
    }

    /**
     * Points the app's NtripSetting at this caster.
     */
    fun applyToSystemProperties() {
        System.setProperty("ntrip.host", "127.0.0.1")
        System.setProperty("ntrip.port", port.toString())
        System.setProperty("ntrip.mountpoint", mountpoint)
        System.setProperty("ntrip.user", user)
        System.setProperty("ntrip.password", password)
    }

    override fun close() {
        server.close()
        clients.forEach { runCatching { it.close() } }
    }

    private fun serve(socket: Socket) {
        try {
            val input = socket.getInputStream()
            val output = socket.getOutputStream()
            val requestLine = readLine(input) ?: ""
            val headers = generateSequence { readLine(input)?.takeIf { it.isNotEmpty() } }.toList()
            val path = Regex("GET /(\\S*) HTTP/1\\.[01]").matchEntire(requestLine)?.groupValues?.get(1)
            val authorization = headers.firstOrNull { it.startsWith("Authorization:", ignoreCase = true) }
                ?.substringAfter(':')?.trim()
            val expected = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())
            val refusal = when {
                path == null -> "HTTP/1.0 400 Bad Request\r\n\r\n"
                // An unknown mountpoint gets the source table, as rev1 casters answer.
                path != mountpoint -> "SOURCETABLE 200 OK\r\nContent-Type: text/plain\r\n\r\n" +
                    "STR;$mountpoint;$mountpoint;RTCM 3.2;1005(1);2;GPS;GEODNET;;" +
                    "$stationLatitude;$stationLongitude;1;0;stub;none;B;N;0;\r\nENDSOURCETABLE\r\n"
                authorization != expected -> "HTTP/1.0 401 Unauthorized\r\nWWW-Authenticate: Basic realm=\"/$mountpoint\"\r\n\r\n"
                else -> null
            }
            if (refusal != null) {
                output.write(refusal.toByteArray())
                output.flush()
                return
            }
            output.write("ICY 200 OK\r\n".toByteArray())
            output.flush()
            thread(isDaemon = true, name = "ntrip-caster-gga") {
                try {
                    while (true) {
                        val line = readLine(input, eofAsNull = true) ?: break
                        // GGA lines are only stored in receivedGGA and never change what is
                        // streamed back.
                        if (line.startsWith("$") && line.contains("GGA")) receivedGGA.add(line)
                    }
                } catch (_: IOException) {
                }
            }
            // Every client gets this one fixed 1005 frame (station position only), repeated every
            // intervalMs, and no observation messages, unlike a real caster, which relays the base
            // station's full RTCM stream as it arrives.
            val frame = rtcm1005()
            while (!socket.isClosed) {
                output.write(frame)
                output.flush()
                Thread.sleep(intervalMs)
            }
        } catch (_: IOException) {
        } catch (_: InterruptedException) {
        } finally {
            runCatching { socket.close() }
            clients.remove(socket)
        }
    }

    /**
     * RTCM3 message 1005 (station antenna reference point, ECEF in 0.1 mm) in its D3 frame with
     * CRC-24Q.
     */
    private fun rtcm1005(): ByteArray {
        val (x, y, z) = ecef(stationLatitude, stationLongitude, 0.0)
        val payload = ByteArray(19)
        var position = 0
        fun put(bits: Int, value: Long) {
            for (i in bits - 1 downTo 0) {
                if ((value shr i) and 1L == 1L) {
                    payload[position / 8] = (payload[position / 8].toInt() or (0x80 ushr (position % 8))).toByte()
                }
                position++
            }
        }
        put(12, 1005); put(12, 0); put(6, 0)
        put(1, 1); put(1, 0); put(1, 0); put(1, 1)
        put(38, (x * 10000).roundToLong()); put(1, 0); put(1, 0)
        put(38, (y * 10000).roundToLong()); put(2, 0)
        put(38, (z * 10000).roundToLong())
        val frame = ByteArray(3 + payload.size + 3)
        frame[0] = 0xD3.toByte()
        frame[1] = (payload.size shr 8).toByte()
        frame[2] = payload.size.toByte()
        payload.copyInto(frame, 3)
        val crc = crc24q(frame, 3 + payload.size)
        frame[frame.size - 3] = (crc shr 16).toByte()
        frame[frame.size - 2] = (crc shr 8).toByte()
        frame[frame.size - 1] = crc.toByte()
        return frame
    }

    private fun ecef(latitude: Double, longitude: Double, height: Double): Triple<Double, Double, Double> {
        val a = 6378137.0
        val e2 = 6.69437999014e-3
        val lat = Math.toRadians(latitude)
        val lon = Math.toRadians(longitude)
        val n = a / sqrt(1 - e2 * sin(lat) * sin(lat))
        return Triple(
            (n + height) * cos(lat) * cos(lon),
            (n + height) * cos(lat) * sin(lon),
            (n * (1 - e2) + height) * sin(lat)
        )
    }

    private fun readLine(input: InputStream, eofAsNull: Boolean = false): String? {
        val line = StringBuilder()
        while (true) {
            val b = input.read()
            if (b < 0) return if (eofAsNull && line.isEmpty()) null else line.toString()
            if (b == '\n'.code) return line.toString()
            if (b != '\r'.code) line.append(b.toChar())
        }
    }

    private fun crc24q(data: ByteArray, length: Int): Int {
        var crc = 0
        for (i in 0 until length) {
            crc = crc xor ((data[i].toInt() and 0xFF) shl 16)
            repeat(8) {
                crc = crc shl 1
                if (crc and 0x1000000 != 0) crc = crc xor 0x1864CFB
            }
        }
        return crc and 0xFFFFFF
    }
}
