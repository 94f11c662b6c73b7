/*
 * Runs one of two fixed static calls, passing the stored target and int value. Kind 0 casts target
 * to SideSheetBehavior, and every other kind casts it to ResourcesCompat.FontCallback.
 */
package callbacks;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Runnable shared by several call sites; kind selects which one runs.
public final class SwitchedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public SwitchedRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // The cast happens only when run executes, so a non-null target of the wrong type for its
        // kind fails then with ClassCastException, not at construction.
        switch (kind) {
            case 0:
                SideSheetBehavior.b((SideSheetBehavior) target, value);
                break;
            default:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) target, value);
                break;
        }
    }
}
