/*
 * Marks one view as important for autofill via the platform setter.
 */
package app.autofill;

import android.view.View;

public abstract class AutofillHelper {

    public static void markImportantForAutofill(View view) {
        view.setImportantForAutofill(1);
    }
}
