// Replacement for web3-solana's SolanaPublicKey (32-byte Ed25519 key, Base58 text form), which no registry here serves.
package com.solana.publickey

import com.solana.mobilewalletadapter.common.util.Base58

class SolanaPublicKey(val bytes: ByteArray) {
    init {
        require(bytes.size == PUBLIC_KEY_LENGTH) { "A Solana public key has $PUBLIC_KEY_LENGTH bytes, got ${bytes.size}" }
    }

    fun base58(): String = Base58.encode(bytes)

    override fun equals(other: Any?): Boolean = other is SolanaPublicKey && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = base58()

    companion object {
        const val PUBLIC_KEY_LENGTH = 32

        fun from(base58: String): SolanaPublicKey = SolanaPublicKey(Base58.decode(base58))
    }
}
