/*
 * Immutable value read by the image loader. Each getter returns its constructor argument
 * unchanged, and one shared default instance serves callers that set no options.
 */
package com.ralnevel.cityConstruction.modules.receiver.imageloader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ralnevel.cityConstruction.R;

/**
 * How a picture is loaded: the images shown while loading and on failure, an optional size
 * (0 keeps the view's) and an optional bitmap transformation.
 */
public class ImageLoaderOptions {

    /**
     * Uses the launcher icon for both the loading and the error image, with no size override and
     * no transformation.
     */
    public static final ImageLoaderOptions sDefaultImageLoaderOptions =
            new ImageLoaderOptions(R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0, null);

    /**
     * Drawable resource ids from R, one shown while loading and one shown on failure.
     */
    private final int loadingResId;
    private final int loadErrorResId;
    /**
     * Both width and height are 0 in the default instance.
     */
    private final int width;
    private final int height;
    /**
     * May be null, as it is in the default instance.
     */
    private final BitmapTransformation bitmapTransformation;

    public ImageLoaderOptions(int loadingResId, int loadErrorResId, int width, int height,
                              BitmapTransformation bitmapTransformation) {
        this.loadingResId = loadingResId;
        this.loadErrorResId = loadErrorResId;
        this.width = width;
        this.height = height;
        this.bitmapTransformation = bitmapTransformation;
    }

    public int getLoadingResId() {
        return loadingResId;
    }

    public int getLoadErrorResId() {
        return loadErrorResId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public BitmapTransformation getBitmapTransformation() {
        return bitmapTransformation;
    }
}
