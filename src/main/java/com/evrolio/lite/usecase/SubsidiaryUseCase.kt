/*
 * Device feedback contract; openVibrate plays one vibration.
 */
package com.evrolio.lite.usecase

interface SubsidiaryUseCase {
    fun openVibrate()

    companion object Factory
}
