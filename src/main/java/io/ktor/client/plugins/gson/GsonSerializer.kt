/*
 * Converts HTTP bodies to and from JSON through a single Gson instance, which is built from the
 * caller's GsonBuilder configuration.
 */
package io.ktor.client.plugins.gson

import com.google.gson.GsonBuilder
import io.ktor.client.plugins.json.JsonSerializer
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.reifiedType
import io.ktor.utils.io.core.readText
import kotlinx.io.Source

/**
 * A [JsonSerializer] implementation using Gson.
 * @param block a lambda to configure [GsonBuilder]
 */
@Deprecated("GsonSerializer is deprecated.")
public class GsonSerializer(block: GsonBuilder.() -> Unit = {}) : JsonSerializer {

    // Built at construction, so the configuration block runs once and every read and write shares
    // the same settings.
    private val backend = GsonBuilder()
        .apply(block)
        .create()

    // Reads the whole body into a string first, then Gson maps that text to the reified type taken
    // from the TypeInfo.
    public override fun read(type: TypeInfo, body: Source): Any {
        val text = body.readText()

        return backend.fromJson<Any>(text, type.reifiedType)
    }

    // The JSON string is sent as TextContent labelled with the content type the caller passed in.
    public override fun write(data: Any, contentType: ContentType): OutgoingContent {
        val text = backend.toJson(data)

        return TextContent(text, contentType)
    }
}
