// Stand-in for the Mobile Wallet Adapter's ActivityResultSender: it only holds the activity, since no wallet app is launched here.
package com.solana.mobilewalletadapter.clientlib

import androidx.activity.ComponentActivity

class ActivityResultSender(val rootActivity: ComponentActivity)
