package com.evrolio.lite.base

import android.content.Context
import androidx.core.content.edit
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.base.model.SnackBarModel
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EvroLioLiteRepositoryImpl(context: Context) : EvroLioLiteRepository {
    companion object {
        // The preferences file SharePreferenceRepostoryImpl keeps the app's other settings in.
        const val PREFS_FILE = "geo-pulse-lite"
        const val PHONE_NO_KEY = "phone_no"
    }

    private val _snackbar = MutableStateFlow(SnackBarModel())
    override val snackbar: StateFlow<SnackBarModel> = _snackbar.asStateFlow()

    override fun setSnackBarMessage(msg: String, label: SnackBarLabel) {
        _snackbar.value = SnackBarModel(msg, label)
    }

    private val _openGiftStatus = MutableStateFlow(false)
    override val openGiftStatus: StateFlow<Boolean> = _openGiftStatus.asStateFlow()

    override fun setOpenGiftStatus(b: Boolean) {
        _openGiftStatus.value = b
    }

    private val _openDigGiftStatus = MutableStateFlow(false)
    override val openDigGiftStatus: StateFlow<Boolean> = _openDigGiftStatus.asStateFlow()

    override fun setOpenDigGiftStatus(b: Boolean) {
        _openDigGiftStatus.value = b
    }

    private val _openDigGiftMultiple = MutableStateFlow(1)
    override val openDigGiftMultiple: StateFlow<Int> = _openDigGiftMultiple.asStateFlow()

    override fun setOpenDigGiftMultiple(multiple: Int) {
        _openDigGiftMultiple.value = multiple
    }

    /**
     * The app has no phone input: the identity sent with every request is a UUID made on the
     * first start and kept in the app's preferences, so it stays the same for the install.
     */
    override val pnhoneNo: StateFlow<String> = MutableStateFlow(
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
            .let { prefs ->
                prefs.getString(PHONE_NO_KEY, null) ?: UUID.randomUUID().toString().also {
                    prefs.edit(commit = true) { putString(PHONE_NO_KEY, it) }
                }
            }
    ).asStateFlow()
}
