package com.ralnevel.cityConstruction.modules.receiver.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;

/** The loader's two steps around Glide: which URL to fetch, and putting the request into the view. */
public class ImageLoaderLogic {

    /** The URL as the server gave it; a missing one makes Glide show the error image. */
    public String generateImageUrl(Context context, String url, ImageLoaderOptions options) {
        return url;
    }

    public void intoImageView(ImageView imageView, DrawableRequestBuilder requestBuilder, ImageLoaderOptions options) {
        requestBuilder.into(imageView);
    }
}
