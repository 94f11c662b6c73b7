/*
 * Plays a short haptic pattern on the device vibrator, picking the system service by API level.
 */
package com.evrolio.lite.usecase

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * Phone feedback: a double pulse when a gift pack is created in a new cell.
 */
class SubsidiaryUseCaseImpl(private val context: Context) : SubsidiaryUseCase {

    /**
     * A getter, so the service is looked up on each access; API 31 and up go through
     * VibratorManager.
     */
    private val vibrator: Vibrator
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    override fun openVibrate() {
        val vibrator = vibrator
        if (!vibrator.hasVibrator()) return
        // Waveform: 0 ms off, 200 ms on at amplitude 255, 150 ms off, 200 ms on; repeat -1 plays
        // it once.
        vibrator.vibrate(
            VibrationEffect.createWaveform(
                longArrayOf(0, 200, 150, 200),
                intArrayOf(0, 255, 0, 255),
                -1
            )
        )
    }
}
