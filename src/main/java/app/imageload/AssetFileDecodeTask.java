/*
 * Wraps an asset file descriptor as a Callable whose call hands it to StaticImageDecoderKt.a and
 * returns that result unchanged.
 */
package app.imageload;

import android.content.res.AssetFileDescriptor;

import coil3.decode.StaticImageDecoderKt;

import java.util.concurrent.Callable;

public final class AssetFileDecodeTask implements Callable {

    /**
     * Set once in the constructor, so every call passes the same descriptor.
     */
    public final AssetFileDescriptor descriptor;

    public AssetFileDecodeTask(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }



    @Override
    public final Object call() {
        AssetFileDescriptor asset = this.descriptor;
        return StaticImageDecoderKt.a(asset);
    }
}
