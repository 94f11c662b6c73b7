/*
 * Answers ImageDecoder partial-image callbacks by passing the decode exception to
 * StaticImageDecoder.a and returning its boolean.
 */
package app.imageload;

import android.graphics.ImageDecoder;

import coil3.decode.StaticImageDecoder;

public final class PartialImageDecodeListener implements ImageDecoder.OnPartialImageListener {



    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return StaticImageDecoder.a(decodeException);
    }
}
