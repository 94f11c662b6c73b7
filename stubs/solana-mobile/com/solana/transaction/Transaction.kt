// Replacement for web3-solana's Transaction (signature slots then the message, Solana wire form), which no registry here serves.
package com.solana.transaction

import java.io.ByteArrayOutputStream

class Transaction(
    val signatures: List<ByteArray>,
    val message: Message
) {
    /** An unsigned transaction: one zeroed 64-byte slot per required signature. */
    constructor(message: Message) : this(List(message.signatureCount) { ByteArray(SIGNATURE_LENGTH) }, message)

    fun serialize(): ByteArray = ByteArrayOutputStream().apply {
        writeCompactU16(signatures.size)
        signatures.forEach { write(it) }
        write(message.serialize())
    }.toByteArray()

    companion object {
        const val SIGNATURE_LENGTH = 64
    }
}
