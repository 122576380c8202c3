package com.ralnevel.cityConstruction.modules.receiver.imageloader;

import android.widget.ImageView;

/**
 * Contract for loading an image from a URL into an ImageView.
 */
public interface ImageLoader {

    /**
     * 加载图片
     *
     * @param imageView 图片控件
     * @param url       图片地址
     */
    void loadImage(ImageView imageView, String url);

    /**
     * 加载图片
     *
     * @param imageView    图片控件
     * @param url          图片地址
     * @param imageOptions 图片参数
     */
    void loadImage(ImageView imageView, String url, ImageLoaderOptions imageOptions);
}
