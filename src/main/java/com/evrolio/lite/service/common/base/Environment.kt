/*
 * Backend environments; @Keep stops code shrinking from removing or renaming these constants.
 */
package com.evrolio.lite.service.common.base

import androidx.annotation.Keep

@Keep
enum class Environment {
    Dev,
    Beta,
    Prod
}
