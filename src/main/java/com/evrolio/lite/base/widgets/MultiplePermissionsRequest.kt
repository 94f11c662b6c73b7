package com.evrolio.lite.base.widgets

import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.evrolio.lite.utils.LogUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Permission Layout
 *
 * eg:
 *
MultiplePermissionsRequest(
permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
onPermissionsDenied = {},
onPermissionsGranted = {},
)
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("RememberReturnType")
@Composable
fun MultiplePermissionsRequest(
    description: String = "",
    permissions: Array<String>,
    onPermissionsDenied: () -> Unit,
    onPermissionsGranted: () -> Unit,
) {
    // The state is keyed to the list built here, so the same permissions should be passed on every
    // call.
    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions.toList()
    )
    // Seeded once at first composition and never set back to true, so later grants do not reach
    // this flag.
    val allPermissionsGranted = remember { mutableStateOf(multiplePermissionsState.allPermissionsGranted) }
    val showRequest = remember { mutableStateOf(true) }
    val permissionsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // A null or empty result map (a cancelled or interrupted request) grants nothing.
            if (it.isNullOrEmpty()) {
                showRequest.value = false
                onPermissionsDenied()

            } else {

                it.forEach { item ->
                    LogUtils.e("-------------===========${item.key}")
                    LogUtils.e("-------------===========${item.value}")

                    // stop at the first denied permission
                    if (!item.value) {
                        allPermissionsGranted.value = false
                        onPermissionsDenied()
                        return@rememberLauncherForActivityResult
                    }
                }
                showRequest.value = false
                onPermissionsGranted()

            }
        }


    // After OK the dialog does not come back, even when a permission is refused.
    if (!allPermissionsGranted.value && showRequest.value) {
        PermissionsDialog(description = description) {
            // Hidden before launching so the dialog is not shown behind the system prompt.
            showRequest.value = false
            permissionsLauncher.launch(permissions)
        }
    }

    // Runs as an effect, so the callback fires once when the screen is composed with the
    // permissions already granted, not on every recomposition.
    if (allPermissionsGranted.value) {
        LaunchedEffect(Unit) { onPermissionsGranted() }
    }

}
