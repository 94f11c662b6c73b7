/*
 * Serves as coil's singleton loader factory by building a new ImageLoader from the given Context
 * through SingletonImageLoaderKt.
 */
package app.image;

import android.content.Context;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.SingletonImageLoaderKt;

public final class SingletonImageLoaderFactory implements SingletonImageLoader.Factory {
    @Override
    public final ImageLoader newImageLoader(Context context) {
        return SingletonImageLoaderKt.a(context);
    }
}
