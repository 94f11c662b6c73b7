// Stand-in for the Mobile Wallet Adapter client's result types (authorization and sign-and-send results).
package com.solana.mobilewalletadapter.clientlib.protocol

class MobileWalletAdapterClient private constructor() {
    class AuthorizedAccount(val publicKey: ByteArray, val accountLabel: String?)

    class AuthorizationResult(
        val authToken: String,
        val publicKey: ByteArray,
        val accountLabel: String?,
        val accounts: Array<AuthorizedAccount>
    )

    class SignAndSendTransactionsResult(val signatures: Array<ByteArray>)
}
