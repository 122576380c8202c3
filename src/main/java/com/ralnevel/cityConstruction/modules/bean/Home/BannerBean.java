/*
 * A read-only holder with a nested extension object. Every code is a string, so bannerType and
 * bannerInType are compared as text, for example "1", not as numbers.
 */
package com.ralnevel.cityConstruction.modules.bean.Home;

/**
 * One home page banner. bannerType "1" opens a screen picked by bannerInType with bannerInKey;
 * any other type opens bannerOutUrl.
 */
public class BannerBean {
    private String bannerUrl;
    private String bannerType;
    private String bannerInType;
    private String bannerInKey;
    private String bannerOutUrl;
    private String bannerName;
    private BannerExtendBean bannerExtend;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getBannerInType() {
        return bannerInType;
    }

    public String getBannerInKey() {
        return bannerInKey;
    }

    public String getBannerOutUrl() {
        return bannerOutUrl;
    }

    public String getBannerName() {
        return bannerName;
    }

    public BannerExtendBean getBannerExtend() {
        return bannerExtend;
    }

    /**
     * The extra payload of a banner: a name in packageName and its text in packageContent, both
     * read-only.
     */
    public static class BannerExtendBean {
        private String packageName;
        private String packageContent;

        public String getPackageName() {
            return packageName;
        }

        public String getPackageContent() {
            return packageContent;
        }
    }
}
