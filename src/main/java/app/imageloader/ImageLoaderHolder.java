/*
 * A static slot for a shared RealImageLoader; it stays null until something assigns it.
 */
package app.imageloader;

public final class ImageLoaderHolder {

    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    public static RealImageLoader loader;
}
