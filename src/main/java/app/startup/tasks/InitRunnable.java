/*
 * Runnable that performs one of four startup calls on a stored Context, chosen by kind. Each run()
 * makes exactly one call and returns nothing, and the same call repeats if run() is invoked again.
 */
package app.startup.tasks;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

public final class InitRunnable implements Runnable {
    // Selects which initialization step run() performs.
    public final int kind;

    /**
     * Passed unchanged to whichever AppCompatDelegate or ProfileInstallerInitializer call kind
     * selects.
     */
    public final Context context;

    public InitRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AppCompatDelegate.a(this.context);
                break;
            case 1:
                AppCompatDelegate.b(this.context);
                break;
            case 2:
                ProfileInstallerInitializer.b(this.context);
                break;
            // Kind 3 and any value outside 0 to 2 reach this ProfileInstallerInitializer call.
            default:
                ProfileInstallerInitializer.a(this.context);
                break;
        }
    }
}
