// Replacement for web3-solana's legacy Message and its Builder (account ordering, header, compact-u16 wire form), which no registry here serves.
package com.solana.transaction

import com.solana.mobilewalletadapter.common.util.Base58
import com.solana.publickey.SolanaPublicKey
import java.io.ByteArrayOutputStream

class Message(
    val signatureCount: Int,
    val readOnlySignedCount: Int,
    val readOnlyUnsignedCount: Int,
    val accounts: List<SolanaPublicKey>,
    val recentBlockhash: String,
    val instructions: List<TransactionInstruction>
) {
    /**
     * Legacy wire form: header (3 bytes), compact-u16 key count and keys, recent blockhash, then
     * each instruction as program index, compact-u16 account indices and compact-u16 data.
     */
    fun serialize(): ByteArray = ByteArrayOutputStream().apply {
        write(signatureCount)
        write(readOnlySignedCount)
        write(readOnlyUnsignedCount)
        writeCompactU16(accounts.size)
        accounts.forEach { write(it.bytes) }
        write(Base58.decode(recentBlockhash).also { require(it.size == 32) { "A blockhash has 32 bytes" } })
        writeCompactU16(instructions.size)
        instructions.forEach { ix ->
            write(accounts.indexOf(ix.programId))
            writeCompactU16(ix.accounts.size)
            ix.accounts.forEach { write(accounts.indexOf(it.publicKey)) }
            writeCompactU16(ix.data.size)
            write(ix.data)
        }
    }.toByteArray()

    class Builder {
        private val instructions = mutableListOf<TransactionInstruction>()
        private var recentBlockhash: String? = null

        fun addInstruction(instruction: TransactionInstruction) = apply { instructions.add(instruction) }

        fun setRecentBlockhash(blockhash: String) = apply { recentBlockhash = blockhash }

        fun build(): Message {
            val blockhash = checkNotNull(recentBlockhash) { "recent blockhash not set" }
            // Merge every account by key (flags OR-ed), programs as read-only non-signers.
            val metas = LinkedHashMap<SolanaPublicKey, AccountMeta>()
            fun add(meta: AccountMeta) {
                val old = metas[meta.publicKey]
                metas[meta.publicKey] = if (old == null) meta else
                    AccountMeta(meta.publicKey, old.isSigner || meta.isSigner, old.isWritable || meta.isWritable)
            }
            instructions.forEach { ix ->
                ix.accounts.forEach(::add)
                add(AccountMeta(ix.programId, isSigner = false, isWritable = false))
            }
            // The fee payer is the first writable signer; it comes first.
            val payer = metas.values.firstOrNull { it.isSigner && it.isWritable }?.publicKey
            checkNotNull(payer) { "no fee payer" }
            add(AccountMeta(payer, isSigner = true, isWritable = true))
            val rest = metas.values.filter { it.publicKey != payer }
            val ordered = listOf(metas.getValue(payer)) +
                rest.filter { it.isSigner && it.isWritable } +
                rest.filter { it.isSigner && !it.isWritable } +
                rest.filter { !it.isSigner && it.isWritable } +
                rest.filter { !it.isSigner && !it.isWritable }
            return Message(
                signatureCount = ordered.count { it.isSigner },
                readOnlySignedCount = ordered.count { it.isSigner && !it.isWritable },
                readOnlyUnsignedCount = ordered.count { !it.isSigner && !it.isWritable },
                accounts = ordered.map { it.publicKey },
                recentBlockhash = blockhash,
                instructions = instructions.toList()
            )
        }
    }
}

/** Solana's compact-u16: 7 bits a byte, low bits first, high bit set while more follow. */
internal fun ByteArrayOutputStream.writeCompactU16(value: Int) {
    var rest = value
    while (true) {
        val low = rest and 0x7f
        rest = rest ushr 7
        if (rest == 0) {
            write(low)
            return
        }
        write(low or 0x80)
    }
}
