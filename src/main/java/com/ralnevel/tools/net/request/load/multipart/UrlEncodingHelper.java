package com.ralnevel.tools.net.request.load.multipart;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncodingHelper {

    /** URL-encodes content as a form value, in charset (UTF-8 when null). */
    public static String encode(final String content, final String charset) {
        try {
            return URLEncoder.encode(content, charset != null ? charset : "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("Encoding not supported: " + charset, e);
        }
    }
}
