/*
 * Hosts the Compose UI and routes OAuth redirects back into authentication. onCreate hands a
 * wallet ActivityResultSender, a snackbar state and the shared AuthViewModel to RouteTransfer, and
 * lets the UI store a code verifier. When a new intent arrives whose URI host contains "callback",
 * onNewIntent passes it and the stored verifier to getTwitterAccessToken.
 */
package com.evrolio.lite

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import com.evrolio.lite.modules.account.auth.AuthViewModel
import com.evrolio.lite.modules.main.RouteTransfer
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : ComponentActivity() {

    private val authViewModel: AuthViewModel by viewModel()

    /**
     * Holds the verifier from the UI until the redirect arrives; it starts empty and is not saved
     * across activity recreation.
     */
    private val codeVerifier = MutableStateFlow("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityResultSender = ActivityResultSender(this)

        enableEdgeToEdge()

        setContent {
            val snackbarHostState = remember { SnackbarHostState() }

            RouteTransfer(
                activity = this,
                activityResultSender = activityResultSender,
                snackbarHostState = snackbarHostState,
                authViewModel = authViewModel,
                onSetCodeVerifier = { codeVerifier.value = it }
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // An intent without data or a host evaluates to null here and is ignored.
        if (intent.data?.host?.contains("callback") == true) {
            authViewModel.getTwitterAccessToken(intent, codeVerifier.value)
        }
    }
}
