/*
 * Holds shared UI state, each item a read-only StateFlow with a setter that replaces its value.
 * Only pnhoneNo has no setter, so collectors can observe it but not change it.
 */
package com.evrolio.lite.base

import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.base.model.SnackBarModel
import kotlinx.coroutines.flow.StateFlow

interface EvroLioLiteRepository {
    val snackbar: StateFlow<SnackBarModel>
    fun setSnackBarMessage(msg: String, label: SnackBarLabel)
    val openGiftStatus: StateFlow<Boolean>
    fun setOpenGiftStatus(b: Boolean)
    val openDigGiftStatus: StateFlow<Boolean>
    fun setOpenDigGiftStatus(b: Boolean)
    val openDigGiftMultiple: StateFlow<Int>
    fun setOpenDigGiftMultiple(multiple: Int)

    val pnhoneNo: StateFlow<String>

    companion object Factory
}
