// Stand-in for the Mobile Wallet Adapter's ConnectionIdentity: the dApp identity shown to a wallet.
package com.solana.mobilewalletadapter.clientlib

import android.net.Uri

data class ConnectionIdentity(
    val identityUri: Uri,
    val iconUri: Uri,
    val identityName: String
)
