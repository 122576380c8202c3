package com.ralnevel.tools.toolbox;

import android.text.Html;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Tools {

    /** The time from start to end, both written in format, as "X天X小时X分X秒" without the leading zero units; "" if either can't be read. */
    public static String dateDiff(String start, String end, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        long seconds;
        try {
            seconds = (dateFormat.parse(end).getTime() - dateFormat.parse(start).getTime()) / 1000;
        } catch (ParseException e) {
            return "";
        }
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (text.length() > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        if (text.length() > 0 || minutes > 0) {
            text.append(minutes).append("分");
        }
        return text.append(seconds % 60).append("秒").toString();
    }

    /** A play time in milliseconds as "mm:ss", or "HH:mm:ss" when it reaches an hour or zeroHours is set. */
    public static String generateTime(long time, boolean zeroHours) {
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0 || zeroHours) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** The text of an HTML fragment, without its tags. */
    public static String getHtmlPlainText(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
