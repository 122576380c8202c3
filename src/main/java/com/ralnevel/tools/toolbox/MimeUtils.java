package com.ralnevel.tools.toolbox;

import android.webkit.MimeTypeMap;

public class MimeUtils {

    /** The MIME type of a file extension (without the dot), or null when unknown. */
    public static String guessMimeTypeFromExtension(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
