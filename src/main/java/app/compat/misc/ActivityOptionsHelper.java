/*
 * Sets the PendingIntent background activity start mode to allowed on the given options and
 * returns the setter's result.
 */
package app.compat.misc;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
    public static ActivityOptions allowBackgroundStart(ActivityOptions activityOptions) {
        ActivityOptions opts = activityOptions.
                setPendingIntentBackgroundActivityStartMode(
                        ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                );
        return opts;
    }
}
