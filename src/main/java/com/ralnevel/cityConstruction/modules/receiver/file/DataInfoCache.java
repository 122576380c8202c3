package com.ralnevel.cityConstruction.modules.receiver.file;

import android.content.Context;

import java.util.ArrayList;

/** The document list of the file picker, kept in ACache so a later visit need not scan again. */
public class DataInfoCache {

    public static void saveListCache(Context context, ArrayList<AddFileInfo> list, String key) {
        ACache.get(context).put(key, list);
    }

    /** An empty list when nothing is kept yet. */
    @SuppressWarnings("unchecked")
    public static ArrayList<AddFileInfo> loadListCache(Context context, String key) {
        Object list = ACache.get(context).getAsObject(key);
        return list instanceof ArrayList ? (ArrayList<AddFileInfo>) list : new ArrayList<AddFileInfo>();
    }
}
