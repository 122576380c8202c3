/*
 * Gives one shared Glide-backed ImageLoader, created by the holder class the first time
 * getInstance reads it.
 */
package com.ralnevel.cityConstruction.modules.receiver.imageloader;

public class ImageLoaderUtils {

    private ImageLoaderUtils() {

    }

    /**
     * 获取Image加载类
     *
     * @return 图片加载类
     */
    public static ImageLoader getInstance() {
        return ImageLoaderUtils.SingletonHolder.instance;
    }

    public static final class SingletonHolder {
        public final static ImageLoader instance = new ImageLoaderGlide();
    }
}
