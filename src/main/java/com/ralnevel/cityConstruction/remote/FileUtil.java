/*
 * Two static helpers: one streams an app asset out to a file path, the other takes the last path
 * segment of a URL.
 */
package com.ralnevel.cityConstruction.remote;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 将 assets中的文件拷贝到路径中
     * @param content  上下文
     * @param dstPath 路径必带路径
     */
    public static boolean copyAsset(Context content, @NonNull String resPath, @NonNull String dstPath) throws IOException {
        //创建流
        InputStream inputStream= content.getAssets().open(resPath);
        // Copies in 1024-byte chunks until read returns -1. The nested finally blocks close the
        // output and then the input even when a write throws, and the IOException still
        // propagates, so true is returned only after a full copy.
        try {
            //目标路径等于路径/名字
            new File(dstPath).createNewFile();
            OutputStream outputStream=new FileOutputStream(new File(dstPath));
            try {
                //缓存属性，是真正开辟一个空间
                byte[] buffer=new byte[1024];
                int length;
                while ((length=inputStream.read(buffer))!=-1){
                    outputStream.write(buffer,0,length);
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return  true;
    }

    public static String  extractFileNameFromURL(String url){
        // For "a/b/c.png" this yields "c.png"; with no slash lastIndexOf gives -1, so the whole
        // string comes back, and a trailing slash yields an empty string.
        return url.substring(url.lastIndexOf('/')+1);
    }

}
