/*
 * Loads a URL into an ImageView through Glide, with a placeholder, an error image, a center crop,
 * and an optional size and transformation taken from ImageLoaderOptions. Each load asks
 * ImageLoaderLogic for the final URL string, builds the Glide request from it, then hands the
 * request back to ImageLoaderLogic to put into the view, so one logic object serves both steps.
 */
package com.ralnevel.cityConstruction.modules.receiver.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class ImageLoaderGlide implements ImageLoader {

    ImageLoaderLogic mImageLoaderLogic;

    public ImageLoaderGlide(ImageLoaderLogic imageLoaderLogic) {
        mImageLoaderLogic = imageLoaderLogic;
    }

    public ImageLoaderGlide() {
        this(new ImageLoaderLogic());
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        // Callers without options get the shared default options object.
        loadImage(imageView, url, ImageLoaderOptions.sDefaultImageLoaderOptions);
    }

    @Override
    public void loadImage(ImageView imageView, String url, ImageLoaderOptions options) {
        DrawableRequestBuilder requestBuilder = buildDrawableRequestBuilder(imageView.getContext(),
                null, mImageLoaderLogic.generateImageUrl(imageView.getContext(), url, options), options);
        mImageLoaderLogic.intoImageView(imageView, requestBuilder, options);
    }

    private DrawableRequestBuilder buildDrawableRequestBuilder(Context context, Uri uri, String url,
                                                               ImageLoaderOptions options) {
        DrawableTypeRequest drawableTypeRequest;
        // The Uri branch runs only when a non-null Uri is passed; loadImage passes null, so Glide
        // loads the URL string.
        if (uri != null) {
            drawableTypeRequest = Glide.with(context).load(uri);
        } else {
            drawableTypeRequest = Glide.with(context).load(url);
        }
        DrawableRequestBuilder drawableRequestBuilder = drawableTypeRequest
                .placeholder(options.getLoadingResId())
                .error(options.getLoadErrorResId())
                .centerCrop();
        // Both dimensions must be non-zero to override the size; for example, 200 by 0 keeps
        // Glide's own sizing.
        if (options.getWidth() != 0 && options.getHeight() != 0) {
            drawableRequestBuilder.override(options.getWidth(), options.getHeight());
        }
        if (options.getBitmapTransformation() != null) {
            drawableRequestBuilder.transform(options.getBitmapTransformation());
        }
        return drawableTypeRequest;
    }
}
