/*
 * Serializable phone number with a required timestamp; only phoneNo may be omitted.
 */
package com.evrolio.lite.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PhoneNoMode(
    val phoneNo : String = "",
    val timestamp : Long
)
