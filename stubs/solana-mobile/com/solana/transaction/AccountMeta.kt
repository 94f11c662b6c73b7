// Replacement for web3-solana's AccountMeta (an instruction's account with its signer/writable flags), which no registry here serves.
package com.solana.transaction

import com.solana.publickey.SolanaPublicKey

data class AccountMeta(
    val publicKey: SolanaPublicKey,
    val isSigner: Boolean,
    val isWritable: Boolean
)
