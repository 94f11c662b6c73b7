/*
 * Serializes kotlinx.serialization values into an in-memory byte list in Borsh layout: fixed-width
 * little-endian primitives, single bytes for booleans, enums and option tags, and length-prefixed
 * strings and collections. Every write goes through encodeByte, so bytes accumulate in call order
 * and getBorshEncodedBytes copies whatever has been written so far. Maps and sets are sorted
 * before the standard serializer walks them, so equal collections encode identically. Nothing
 * resets the list, so reusing an instance appends to earlier output.
 */
package com.elneria.kborsh

import com.elneria.buffer.ByteBuffer
import com.elneria.buffer.ByteOrder
import com.elneria.buffer.allocate
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Borsh-encoder implementation of [kotlinx.serialization.encoding.Encoder] interface.
 */
public class BorshEncoder : AbstractEncoder() {
    /**
     * Only encodeByte appends here; nothing removes or clears entries.
     */
    private val bytes = mutableListOf<Byte>()
    /**
     * Created once per encoder and rethrown by both encodeFloat and encodeDouble whenever the
     * value is NaN.
     */
    private val nanException = SerializationException("Invalid Input: cannot encode NaN")

    override val serializersModule: SerializersModule = EmptySerializersModule()

    /**
     * Each call gets a fresh buffer sized to exactly one primitive; little-endian means Int 1
     * becomes 01 00 00 00.
     */
    private fun byteBuffer(size: Int): ByteBuffer {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
    }

    private fun encodeBytes(bytes: ByteArray) = bytes.forEach { encodeByte(it) }

    private fun getBytes(short: Short): ByteArray {
        return byteBuffer(Short.SIZE_BYTES).putShort(short).array()
    }

    private fun getBytes(int: Int): ByteArray {
        return byteBuffer(Int.SIZE_BYTES).putInt(int).array()
    }

    private fun getBytes(long: Long): ByteArray {
        return byteBuffer(Long.SIZE_BYTES).putLong(long).array()
    }

    private fun getBytes(float: Float): ByteArray {
        return byteBuffer(Float.SIZE_BYTES).putFloat(float).array()
    }

    private fun getBytes(double: Double): ByteArray {
        return byteBuffer(Double.SIZE_BYTES).putDouble(double).array()
    }

    /**
     * Returns the Borsh byte array for the encoded object.
     */
    public fun getBorshEncodedBytes(): ByteArray = bytes.toByteArray()

    /**
     * The element count goes out as a 4-byte Int before any element, so a 3-item list starts with
     * 03 00 00 00; for maps the count is the number of entries.
     */
    override fun beginCollection(
        descriptor: SerialDescriptor,
        collectionSize: Int,
    ): CompositeEncoder {
        encodeInt(collectionSize)
        return super.beginCollection(descriptor, collectionSize)
    }

    override fun encodeBoolean(value: Boolean) = encodeByte(if (value) 1.toByte() else 0.toByte())

    override fun encodeByte(value: Byte) {
        bytes.add(value)
    }

    /**
     * A Char is written as its 16-bit code, taking two little-endian bytes.
     */
    override fun encodeChar(value: Char) = encodeShort(value.toShort())

    override fun encodeDouble(value: Double) {
        if(value.isNaN()) throw nanException
        encodeBytes(getBytes(value))
    }

    /**
     * Only the ordinal's low 8 bits survive, so index 3 is the single byte 03.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) =
        encodeByte(index.toByte())

    override fun encodeFloat(value: Float) {
        if(value.isNaN()) throw nanException
        encodeBytes(getBytes(value))
    }

    override fun encodeInt(value: Int) = encodeBytes(getBytes(value))

    override fun encodeLong(value: Long) = encodeBytes(getBytes(value))

    /**
     * Present nullable values are preceded by a 1 byte, while null is a lone 0 byte.
     */
    override fun encodeNotNullMark() = encodeBoolean(true)

    override fun encodeNull() = encodeByte(0.toByte())

    /**
     * Keys and set elements are cast to Comparable and sorted, so types that are not mutually
     * comparable fail with ClassCastException. For example, the set {3, 1, 2} is passed on as the
     * list [1, 2, 3].
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        when (value) {
            is Map<*, *> -> {
                // This unchecked view lets value[it] look up keys of any type; associateWith keeps
                // the sorted key order.
                value as Map<Any?, Any?>
                super.encodeSerializableValue(
                    serializer,
                    value.keys
                        .sortedBy { it as Comparable<Any> }
                        .associateWith { value[it] } as T
                )
            }
            is Set<*> -> {
                super.encodeSerializableValue(
                    serializer,
                    value.sortedBy { it as Comparable<Any> } as T
                )
            }
            else -> {
                super.encodeSerializableValue(serializer, value)
            }
        }
    }

    override fun encodeShort(value: Short) = encodeBytes(getBytes(value))

    /**
     * The prefix is the UTF-8 byte length, not the character count, so "é" gives 02 00 00 00
     * followed by its two bytes.
     */
    override fun encodeString(value: String) {
        value.encodeToByteArray().let {
            encodeInt(it.size)
            encodeBytes(it)
        }
    }
}
