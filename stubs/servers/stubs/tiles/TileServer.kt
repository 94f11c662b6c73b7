// Stand-in for the OpenStreetMap tile server: answers every GET /{z}/{x}/{y}.png on 127.0.0.1 with a plain 256 px PNG tile.
package stubs.tiles

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Collections
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class TileServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Paths of the tiles asked for, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

    /** The value for the app's tile setting (evrolio.tile.url). */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val valid = exchange.requestMethod == "GET" && TILE_PATH.matches(path)
            if (valid) requests.add(path)
            val body = if (valid) TILE else "no such tile".toByteArray()
            exchange.responseHeaders.add("Content-Type", if (valid) "image/png" else "text/plain")
            exchange.sendResponseHeaders(if (valid) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start(): TileServer = apply { server.start() }

    override fun close() = server.stop(0)

    companion object {
        private val TILE_PATH = Regex("/\\d+/\\d+/\\d+\\.png")

        /** 256 x 256 light land colour with a darker 1 px border, so tile edges show on the map. */
        val TILE: ByteArray = png(256) { x, y ->
            if (x == 0 || y == 0) intArrayOf(0xC8, 0xC4, 0xBC) else intArrayOf(0xF2, 0xEF, 0xE9)
        }

        /** A [size] x [size] 8-bit RGB PNG; [pixel] gives each pixel's red, green and blue. */
        fun png(size: Int, pixel: (Int, Int) -> IntArray): ByteArray {
            val raw = ByteArrayOutputStream()
            for (y in 0 until size) {
                raw.write(0) // filter: none
                for (x in 0 until size) pixel(x, y).forEach { raw.write(it) }
            }
            val idat = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }
            val ihdr = ByteArrayOutputStream().apply {
                writeInt(size); writeInt(size); write(8); write(2); write(0); write(0); write(0) // 8-bit RGB
            }
            return ByteArrayOutputStream().apply {
                write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
                chunk("IHDR", ihdr.toByteArray())
                chunk("IDAT", idat.toByteArray())
                chunk("IEND", ByteArray(0))
            }.toByteArray()
        }

        private fun ByteArrayOutputStream.writeInt(v: Int) {
            write(v ushr 24); write(v ushr 16); write(v ushr 8); write(v)
        }

        private fun ByteArrayOutputStream.chunk(type: String, data: ByteArray) {
            writeInt(data.size)
            val typed = type.toByteArray() + data
            write(typed)
            writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
    }
}
