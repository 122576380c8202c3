package com.ralnevel.cityConstruction.modules.utils;

/**
 * 下载工具类
 */
public class ApkDownloadUtils {
}
