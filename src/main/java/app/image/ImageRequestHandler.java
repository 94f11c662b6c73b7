/*
 * Holds a coil Image and a selector. On invoke it passes the image and the incoming argument to
 * one of six builder helpers chosen by the selector and returns that helper's result. Every branch
 * requires the argument to be an ImageRequest. Kinds 0 to 2 go to ImageLoader.Builder; kinds 3, 4
 * and all other values go to ImageRequest.Builder.
 */
package app.image;

import coil3.Image;
import coil3.ImageLoader;
import coil3.request.ImageRequest;

import kotlin.jvm.functions.Function1;

public final class ImageRequestHandler implements Function1 {

    public final int kind;
    public final Image image;

    public ImageRequestHandler(Image image, int i) {
        this.kind = i;
        this.image = image;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ImageLoader.Builder.b(this.image, (ImageRequest) obj);
            case 1:
                return ImageLoader.Builder.c(this.image, (ImageRequest) obj);
            case 2:
                return ImageLoader.Builder.a(this.image, (ImageRequest) obj);
            case 3:
                return ImageRequest.Builder.a(this.image, (ImageRequest) obj);
            case 4:
                return ImageRequest.Builder.c(this.image, (ImageRequest) obj);
            default:
                return ImageRequest.Builder.b(this.image, (ImageRequest) obj);
        }
    }
}
