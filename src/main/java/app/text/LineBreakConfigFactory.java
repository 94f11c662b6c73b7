/*
 * Each call returns a separate builder, so settings made on one builder never reach another.
 */
package app.text;

import android.graphics.text.LineBreakConfig;

/* Creates a new LineBreakConfig.Builder. */
public abstract class LineBreakConfigFactory {
    public static LineBreakConfig.Builder createBuilder() {
        return new LineBreakConfig.Builder();
    }
}
