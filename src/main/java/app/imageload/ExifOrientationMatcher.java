/*
 * Implements ExifOrientationStrategy by picking one of three static checks on
 * ExifOrientationStrategy from the kind fixed at construction.
 */
package app.imageload;

import coil3.decode.ExifOrientationStrategy;

import okio.BufferedSource;

public final class ExifOrientationMatcher implements ExifOrientationStrategy {

    public final int kind;

    public ExifOrientationMatcher(int i) {
        this.kind = i;
    }



    @Override
    public final boolean supports(String str, BufferedSource bufferedSource) {
        // Kind 0 uses b and kind 1 uses c; any other value, including negatives, falls through to
        // a.
        switch (this.kind){
            case 0:
                return ExifOrientationStrategy.b(str, bufferedSource);
            case 1:
                return ExifOrientationStrategy.c(str, bufferedSource);
            default:
                return ExifOrientationStrategy.a(str, bufferedSource);
        }
    }
}
